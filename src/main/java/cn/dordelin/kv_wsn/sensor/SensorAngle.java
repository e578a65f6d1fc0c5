package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 角度功能Message
 */
public class SensorAngle extends SensorBase {

    /**
     * Instantiates a new Sensor angle.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorAngle(byte address, byte[] data) {
        // 69 is this sensor's type code; SensorBase puts it first in the absolute address.
        super(SensorType.ANGLE, address, data);
    }

    /**
     * Reads bytes 2 and 3 only, so data needs at least 4 bytes; bytes 0 and 1 are ignored.
     */
    public int getAngle() {
        byte[] tmp = new byte[]{getData()[2], getData()[3]};
        return CodeUtils.bytesToInt(tmp);
    }

    @Override
    public String getSensorData() {
        return "角度" + ":" + getAngle() + "度";
    }
}
