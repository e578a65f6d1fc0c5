/*
 * Decodes air temperature and humidity from a four-byte payload. Bytes 0–1 give the temperature
 * and bytes 2–3 give the humidity, each scaled by 1/100. Both values are then formatted into a
 * display string.
 */
package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 空气温湿度功能Message
 */
public class SensorCollectorATH extends SensorBase {

    /**
     * Instantiates a new Sensor collector ath.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorCollectorATH(byte address, byte[] data) {
        super(SensorType.COLLECTOR_ATH, address, data);
    }

    public double getAirTemperature() {
        // If bytesToInt returns 2534, the temperature is 25.34 °C; the 1.0 factor forces
        // floating-point division.
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]}) * 1.0 / 100.0;
    }

    public double getAirHumidity() {
        return CodeUtils.bytesToInt(new byte[]{getData()[2], getData()[3]}) * 1.0 / 100.0;
    }

    @Override
    public String getSensorData() {
        return "空气温度" + ":" + getAirTemperature() + "℃" + ", 空气湿度" + ":" + getAirHumidity() + "%";
    }
}
