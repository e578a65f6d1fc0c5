/*
 * Liquid level sensor whose reading comes from two data bytes and is shown in millimetres.
 */
package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

public class SensorUltrasonicLiquidLevel extends SensorBase
{
    public SensorUltrasonicLiquidLevel(byte address, byte[] data)
    {
        super(SensorType.ULTRASONIC_LIQUID_LEVEL, address, data);
    }

    /**
     * Data must hold at least four bytes; bytes 2 and 3 are passed to CodeUtils.bytesToInt.
     */
    public int getDistance()
    {
        return CodeUtils.bytesToInt(new byte[]{getData()[2], getData()[3]});
    }

    @Override
    public String getSensorData()
    {
        return "液位:" + getDistance() + "mm";
    }
}
