package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * PM2.5功能Message
 */
public class SensorPM25 extends SensorBase {

    /**
     * Instantiates a new Sensor pm 25.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorPM25(byte address, byte[] data) {
        super(SensorType.PM25, address, data);
    }

    /**
     * Bytes 0 and 1 as read, with no scaling.
     */
    public int getPM() {
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]});
    }

    @Override
    public String getSensorData() {
        return "PM2.5浓度:" + getPM() + "ug/m³";
    }
}
