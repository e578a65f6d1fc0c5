/*
 * Reads a smart socket's on/off state from byte 0 and builds the nine-byte command that switches
 * it, addressed by this sensor's type and address.
 */
package cn.dordelin.kv_wsn.sensor;

/**
 * 智能插座功能Message
 */
public class SensorSocket extends SensorBase {

    /**
     * Instantiates a new Sensor socket.
     *
     * @param address the address
     * @param data    the data
     */
    public SensorSocket(byte address, byte[] data) {
        super(SensorType.SOCKET, address, data);
    }

    public boolean getSocketStatus() {
        return getData()[0] == 1;
    }

    public byte[] makeSocketCommand(boolean status) {
        // Bytes 4–7 stay 0xFF and only byte 3 carries the requested state, so true yields A5,
        // type, address, 01, FF, FF, FF, FF, 5A.
        byte[] command = new byte[]{(byte) 0xA5, getType(), getAddress(), (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x5A};
        if (status) {
            command[3] = (byte) 0x01;
        } else {
            command[3] = (byte) 0x0;
        }
        return command;
    }

    @Override
    public String getSensorData() {
        return "智能插座状态:" + getSocketStatus();
    }
}
