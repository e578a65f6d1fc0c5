package cn.dordelin.kv_wsn.sensor;

/**
 * 红外功能Message
 */
public class SensorIT extends SensorBase {

    /**
     * Instantiates a new Sensor it.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorIT(byte address, byte[] data) {
        super(SensorType.IT, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getITStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "红外传感器状态:" + getITStatus();
    }
}
