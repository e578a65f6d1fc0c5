package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 光敏功能Message
 */
public class SensorPhotoresistance extends SensorBase {

    /**
     * Instantiates a new Sensor photoresistance.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorPhotoresistance(byte address, byte[] data) {
        super(SensorType.PHOTORESISTANCE, address, data);
    }

    /**
     * An all-zero data string returns 0 without decoding; any other data goes through bytesToInt
     * as a whole array, not a two-byte slice.
     */
    public int getPhotoresistance() {
        if (getDataStr().equals("0000000000")) {
            return 0;
        } else {
            return CodeUtils.bytesToInt(getData());
        }
    }

    @Override
    public String getSensorData() {
        return "光照强度:" + getPhotoresistance() + "lux";
    }
}
