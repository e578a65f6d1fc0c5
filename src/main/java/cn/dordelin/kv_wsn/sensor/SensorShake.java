package cn.dordelin.kv_wsn.sensor;

/**
 * 震动功能Message
 */
public class SensorShake extends SensorBase {

    /**
     * Instantiates a new Sensor shake.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorShake(byte address, byte[] data) {
        super(SensorType.SHAKE, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getShakeStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "震动状态:" + getShakeStatus();
    }
}
