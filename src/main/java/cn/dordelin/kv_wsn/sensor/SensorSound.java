package cn.dordelin.kv_wsn.sensor;

/**
 * 声音功能Message
 */
public class SensorSound extends SensorBase {

    /**
     * Instantiates a new Sensor sound.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorSound(byte address, byte[] data) {
        super(SensorType.SOUND, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getSoundStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "声音状态:" + getSoundStatus();
    }
}
