package cn.dordelin.kv_wsn.sensor;

/**
 * 液化石油气功能Message
 */
public class SensorLpGas extends SensorBase {

    /**
     * Instantiates a new Sensor lp gas.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorLpGas(byte address, byte[] data) {
        super(SensorType.LP_GAS, address, data);
    }

    /**
     * True only for a byte 0 of exactly 1.
     */
    public boolean getGasStatus() {
        return getData()[0] == 1;
    }

    @Override
    public String getSensorData() {
        return "液化石油气状态:" + getGasStatus();
    }
}
