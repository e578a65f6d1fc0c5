/*
 * Maps the first data byte to an open, closed or stopped label for the curtain and prefixes it for
 * display.
 */
package cn.dordelin.kv_wsn.sensor;

/**
 * 电动窗帘功能Message
 */
public class SensorCurtain extends SensorBase {

    /**
     * Instantiates a new Sensor curtain.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorCurtain(byte address, byte[] data) {
        super(SensorType.CURTAIN, address, data);
    }

    public String getCurtainStatus() {
        String status;
        // Only 1 (open) and 2 (closed) are named; every other byte value, including 0 or a
        // negative byte, falls through to stopped.
        switch (getData()[0]) {
            case 1:
                status = "开";
                break;
            case 2:
                status = "关";
                break;
            default:
                status = "停";
        }
        return status;
    }

    @Override
    public String getSensorData() {
        return "电动窗帘状态:" + getCurtainStatus();
    }
}
