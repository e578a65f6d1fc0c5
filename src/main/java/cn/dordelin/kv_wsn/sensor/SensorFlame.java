package cn.dordelin.kv_wsn.sensor;

/**
 * 火焰功能Message
 */
public class SensorFlame extends SensorBase {

    /**
     * Instantiates a new Sensor flame.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorFlame(byte address, byte[] data) {
        super(SensorType.FLAME, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getFlameStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "火焰状态:" + getFlameStatus();
    }
}
