package cn.dordelin.kv_wsn.sensor;

/**
 * 红外反射功能Message
 */
public class SensorInfraredReflection extends SensorBase {

    /**
     * Instantiates a new Sensor infrared reflection.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorInfraredReflection(byte address, byte[] data) {
        super(SensorType.INFRARED_REFLECTION, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getInfraredReflectionStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "红外反射开关状态:" + getInfraredReflectionStatus();
    }
}
