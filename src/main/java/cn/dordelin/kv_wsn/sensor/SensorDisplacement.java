package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 位移功能Message
 */
public class SensorDisplacement extends SensorBase {

    /**
     * Instantiates a new Sensor displacement.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorDisplacement(byte address, byte[] data) {
        super(SensorType.DISPLACEMENT, address, data);
    }

    /**
     * Only bytes 2 and 3 are decoded, so data needs at least 4 bytes.
     */
    public int getDistance() {
        byte[] tmp = new byte[]{getData()[2], getData()[3]};
        return CodeUtils.bytesToInt(tmp);
    }

    @Override
    public String getSensorData() {
        return "距离:" + getDistance() + "mm";
    }
}
