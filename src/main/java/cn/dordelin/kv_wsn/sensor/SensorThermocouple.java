package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 热电偶功能Message
 */
public class SensorThermocouple extends SensorBase {

    /**
     * Instantiates a new Sensor thermocouple.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorThermocouple(byte address, byte[] data) {
        super(SensorType.THERMOCOUPLE, address, data);
    }

    /**
     * Bytes 2-3 in hundredths, e.g. a raw value of 3250 gives 32.5.
     */
    public double getValue() {
        return CodeUtils.bytesToInt(new byte[]{getData()[2], getData()[3]}) * 1.0 / 100.0;
    }

    @Override
    public String getSensorData() {
        return "热偶温度值:" + getValue() + "℃";
    }
}
