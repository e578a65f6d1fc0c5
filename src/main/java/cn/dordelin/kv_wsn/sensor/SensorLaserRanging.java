package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 激光测距功能Message
 */
public class SensorLaserRanging extends SensorBase {

    /**
     * Instantiates a new Sensor laser ranging.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorLaserRanging(byte address, byte[] data) {
        super(SensorType.LASER_RANGING, address, data);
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
