package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * @Name cn.dordelin.kv_wsn.sensor SensorTorque
 * @Description 扭矩功能Message
 */
public class SensorTorque extends SensorBase {

    /**
     * Instantiates a new Sensor torque.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorTorque(byte address, byte[] data) {
        super(SensorType.TORQUE, address, data);
    }

    /**
     * Needs a data string of at least 4 characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public int getTorque() {
        int v;
        // A leading "FFFF" marks a negative reading
        if (getDataStr().substring(0, 4).equals("FFFF")) {
            // Two's complement: bit-inverts bytes 2 and 3, adds one and negates, e.g. FFF6 becomes
            // 0009, then -10.
            byte d0 = (byte) ~getData()[2];
            byte d1 = (byte) ~getData()[3];
            v = (CodeUtils.bytesToInt(new byte[]{d0, d1}) + 1) * -1;
        } else {
            v = CodeUtils.bytesToInt(new byte[]{getData()[2], getData()[3]});
        }
        return v;
    }

    @Override
    public String getSensorData() {
        return "扭矩:" + getTorque() + "牛米";
    }
}
