package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 二氧化碳功能Message
 */
public class SensorCollectorCO2 extends SensorBase {

    /**
     * Instantiates a new Sensor collector co2.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorCollectorCO2(byte address, byte[] data) {
        super(SensorType.COLLECTOR_CO2, address, data);
    }

    /**
     * Bytes 0 and 1 as read, with no scaling.
     */
    public int getCO2() {
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]});
    }

    @Override
    public String getSensorData() {
        return "CO2浓度" + ":" + getCO2() + "ppm";
    }
}
