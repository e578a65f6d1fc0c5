package cn.dordelin.kv_wsn.sensor;

/**
 * 电感式接近开关Message
 */
public class SensorInductiveProximitySwitch extends SensorBase {

    /**
     * Instantiates a new Sensor inductive proximity switch.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorInductiveProximitySwitch(byte address, byte[] data) {
        super(SensorType.INDUCTIVE_PROXIMITY_SWITCH, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getSwitchStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "电感式接近开关状态:" + getSwitchStatus();
    }
}
