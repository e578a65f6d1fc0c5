/*
 * Decodes four relay channels from data bytes 0–3 into booleans and lists each channel's state in
 * order.
 */
package cn.dordelin.kv_wsn.sensor;

/**
 * 继电器功能Message
 */
public class SensorRelay extends SensorBase {

    /**
     * Instantiates a new Sensor relay.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorRelay(byte address, byte[] data) {
        super(SensorType.RELAY, address, data);
    }

    public boolean[] getRelayStatus() {
        boolean[] status = new boolean[4];
        for (int i = 0; i < 4; i++) {
            // A channel counts as on only when its byte is exactly 1; any other value reads as
            // off.
            status[i] = (getData()[i] == 1);
        }
        return status;
    }

    @Override
    public String getSensorData() {
        boolean[] status = getRelayStatus();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < status.length; i++) {
            // Builds text such as "通道0:true 通道1:false …", leaving a trailing space after the last
            // channel.
            stringBuilder.append("通道" + i + ":" + status[i] + " ");
        }
        return stringBuilder.toString();
    }
}
