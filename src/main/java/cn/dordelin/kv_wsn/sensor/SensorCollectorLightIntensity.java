package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 光照强度功能Message
 */
public class SensorCollectorLightIntensity extends SensorBase {

    /**
     * Instantiates a new Sensor collector light intensity.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorCollectorLightIntensity(byte address, byte[] data) {
        super(SensorType.COLLECTOR_LIGHT, address, data);
    }

    /**
     * Bytes 0 and 1 as read, with no scaling.
     */
    public int getLightIntensity() {
        return CodeUtils.bytesToInt(new byte[]{getData()[0], getData()[1]});
    }

    @Override
    public String getSensorData() {
        return "光照强度" + ":" + getLightIntensity() + "lux";
    }
}
