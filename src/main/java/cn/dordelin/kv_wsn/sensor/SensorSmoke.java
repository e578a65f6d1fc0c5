package cn.dordelin.kv_wsn.sensor;

/**
 * 烟雾功能Message
 */
public class SensorSmoke extends SensorBase {

    /**
     * Instantiates a new Sensor smoke.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorSmoke(byte address, byte[] data) {
        super(SensorType.SMOKE, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getSmokeStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "烟雾状态:" + getSmokeStatus();
    }
}
