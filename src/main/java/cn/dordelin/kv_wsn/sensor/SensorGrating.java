package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 光栅功能Message
 */
public class SensorGrating extends SensorBase {

    /**
     * Instantiates a new Sensor grating.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorGrating(byte address, byte[] data) {
        super(SensorType.GRATING, address, data);
    }

    /**
     * Returns byte 0 as a number rather than a boolean, so values other than 0 and 1 stay visible.
     */
    public int getGratingStatus() {
        return CodeUtils.byteToInt(getData()[0]);
    }

    @Override
    public String getSensorData() {
        return "红外对射光栅状态:" + getGratingStatus();
    }
}
