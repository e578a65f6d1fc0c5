/*
 * Decodes soil temperature and humidity from a four-byte payload. Bytes 0–1 give the temperature
 * and bytes 2–3 give the humidity, each scaled by 1/100. Both values are then formatted into a
 * display string.
 */
package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 土壤温湿度功能Message
 */
public class SensorCollectorSTH extends SensorBase {

    /**
     * Instantiates a new Sensor collector sth.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorCollectorSTH(byte address, byte[] data) {
        super(SensorType.COLLECTOR_STH, address, data);
    }

    public double getSoilTemperature() {
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]}) * 1.0 / 100.0;
    }

    public double getSoilHumidity() {
        // If bytes 2–3 convert to 4075, the soil humidity is 40.75 percent.
        return CodeUtils.bytesToInt(new byte[]{getData()[2], getData()[3]}) * 1.0 / 100.0;
    }

    @Override
    public String getSensorData() {
        return "土壤温度" + ":" + getSoilTemperature() + "℃" + ", 土壤湿度" + ":" + getSoilHumidity() + "%";
    }
}
