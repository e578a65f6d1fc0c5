package cn.dordelin.kv_wsn.sensor;

/**
 * 电容式接近开关Message
 */
public class SensorCapacitiveProximitySwitch extends SensorBase {

    /**
     * Instantiates a new Sensor capacitive proximity switch.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorCapacitiveProximitySwitch(byte address, byte[] data) {
        super(SensorType.CAPACITIVE_PROXIMITY_SWITCH, address, data);
    }

    /**
     * True only when byte 0 is exactly 1; any other value, including 2, reads as false.
     */
    public boolean getSwitchStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "状态" + ":" + getSwitchStatus();
    }
}
