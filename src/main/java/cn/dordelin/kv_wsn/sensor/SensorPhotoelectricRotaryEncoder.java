package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 光电旋转编码器Message
 */
public class SensorPhotoelectricRotaryEncoder extends SensorBase {

    /**
     * Instantiates a new Sensor photoelectric rotary encoder.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorPhotoelectricRotaryEncoder(byte address, byte[] data) {
        super(SensorType.PHOTOELECTRIC_ROTARY_ENCODER, address, data);
    }

    /**
     * Forward only when byte 0 is 0; any nonzero value reads as reverse.
     */
    public boolean isForward() {
        return getData()[0] == 0;
    }

    /**
     * Speed comes from bytes 2-3; byte 1 is not read.
     */
    public int getSpeed() {
        return CodeUtils.bytesToInt(new byte[]{getData()[2], getData()[3]});
    }

    @Override
    public String getSensorData() {
        return "旋转方向" + ":" + (isForward() ? "正转" : "反转") + ", 速度:" + getSpeed() + "转/分钟";
    }
}
