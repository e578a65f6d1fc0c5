/*
 * Fallback sensor that keeps whatever type code it is given and reports its data only as 未知.
 */
package cn.dordelin.kv_wsn.sensor;

public class SensorUnknown extends SensorBase
{
    public SensorUnknown(byte type, byte address, byte[] data)
    {
        super(type, address, data);
    }

    @Override
    public String getSensorData()
    {
        return "未知";
    }
}
