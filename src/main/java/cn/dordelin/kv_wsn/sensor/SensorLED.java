/*
 * Reads a digit-display message: bytes 0–3 form the shown number and byte 4 the indicator light.
 * The payload needs at least five bytes, or the getters index past its end.
 */
package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.base.CodeUtils;

/**
 * 数码管功能Message
 */
public class SensorLED extends SensorBase {

    /**
     * Instantiates a new Sensor led.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorLED(byte address, byte[] data) {
        super(SensorType.LED, address, data);
    }


    public String getLEDNumberStr() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Appends each byte's decimal value in order, so bytes 1,2,3,4 give "1234".
            str.append(CodeUtils.byteToInt(getData()[i]));
        }
        return str.toString();
    }

    public int getLEDNumber() {
        // Parses the concatenated string, so leading zeros vanish: bytes 0,0,1,2 give 12.
        return Integer.parseInt(getLEDNumberStr());
    }

    public boolean getLEDLightStatus() {
        return getData()[4] == 1;
    }

    @Override
    public String getSensorData() {
        return "数据：" + getLEDNumberStr() + "，指示灯开关:" + getLEDLightStatus();
    }
}
