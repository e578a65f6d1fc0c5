package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 转速功能Message
 */
public class SensorRevolution extends SensorBase {

    /**
     * Instantiates a new Sensor revolution.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorRevolution(byte address, byte[] data) {
        super(SensorType.REVOLUTION, address, data);
    }

    /**
     * Bytes 0 and 1 as read, with no scaling.
     */
    public int getRotatingSpeed() {
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]});
    }

    @Override
    public String getSensorData() {
        return "转速:" + getRotatingSpeed() + "圈/分钟";
    }
}
