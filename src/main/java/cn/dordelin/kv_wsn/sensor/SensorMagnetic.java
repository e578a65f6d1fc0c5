package cn.dordelin.kv_wsn.sensor;

/**
 * @Name cn.dordelin.kv_wsn.sensor SensorMagnetic
 * @Description 电磁装置功能Message
 */
public class SensorMagnetic extends SensorBase {

    /**
     * Instantiates a new Sensor magnetic.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorMagnetic(byte address, byte[] data) {
        super(SensorType.MAGNETIC, address, data);
    }

    /**
     * Byte 0 is the alarm flag and byte 1 the arming flag; each is true only when it is exactly 1.
     */
    public boolean getAlarmStatus() {
        return getData()[0] == 1;
    }

    public boolean isArming() {
        return getData()[1] == 1;
    }

    @Override
    public String getSensorData() {
        return "报警状态:" + getAlarmStatus() + ", 布防状态:" + isArming();
    }
}
