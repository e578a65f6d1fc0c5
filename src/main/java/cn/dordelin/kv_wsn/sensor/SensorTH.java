package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * @Name cn.dordelin.kv_wsn.sensor SensorTH
 * @Description 温湿度功能Message
 */
public class SensorTH extends SensorBase {

    /**
     * Instantiates a new Sensor th.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorTH(byte address, byte[] data) {
        super(SensorType.TH, address, data);
    }

    /**
     * Only byte 1 is used, so the reading is a whole number with no fraction.
     */
    public int getTemperature() {
        return CodeUtils.byteToInt(getData()[1]);
    }

    /**
     * Only byte 3 is used; bytes 0 and 2 are not read.
     */
    public int getHumidity() {
        return CodeUtils.byteToInt(getData()[3]);
    }

    @Override
    public String getSensorData() {
        return "温度:" + getTemperature() + "℃, 湿度：" + getHumidity() + "%";
    }
}
