package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 气压功能Message
 */
public class SensorBarometricPressure extends SensorBase {

    /**
     * Instantiates a new Sensor barometric pressure.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorBarometricPressure(byte address, byte[] data) {
        super(SensorType.BAROMETRIC_PRESSURE, address, data);
    }

    /**
     * Bytes 0 and 1 hold tenths, e.g. a raw value of 1013 gives 101.3.
     */
    public double getPressure() {
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]}) * 1.0 / 10.0;
    }

    @Override
    public String getSensorData() {
        return "压力值" + ":" + getPressure() + "Kpa";
    }
}
