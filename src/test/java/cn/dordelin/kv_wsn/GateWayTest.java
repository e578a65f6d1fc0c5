/*
 * Drives a GateWay against a GatewayPeer on the loopback address. The tests cover connection
 * status codes, listener handling while frames arrive split and mixed with malformed ones, the
 * exact bytes the command builders put on the wire, and rejection of bad arguments. JUnit makes a
 * new instance for each test, so each test gets its own GateWay and peer, and close() disconnects
 * and shuts both after it.
 */
package cn.dordelin.kv_wsn;

import cn.dordelin.kv_wsn.base.CodeUtils;
import cn.dordelin.kv_wsn.base.Command;
import cn.dordelin.kv_wsn.listener.OnSensorChangeListener;
import cn.dordelin.kv_wsn.sensor.SensorBase;
import cn.dordelin.kv_wsn.sensor.SensorCurtain;
import cn.dordelin.kv_wsn.sensor.SensorLED;
import cn.dordelin.kv_wsn.sensor.SensorMagnetic;
import cn.dordelin.kv_wsn.sensor.SensorRelay;
import cn.dordelin.kv_wsn.sensor.SensorSocket;
import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class GateWayTest {
    private final GateWay mGateWay = new GateWay();
    private final GatewayPeer mPeer;

    public GateWayTest() throws IOException {
        mPeer = new GatewayPeer();
    }

    @After
    public void close() throws IOException {
        mGateWay.disconnectGateWay();
        mPeer.close();
    }

    /** The status code that connectGateWay reports for the given port. */
    private static int connect(GateWay gateWay, int port) throws InterruptedException {
        // connectGateWay reports through a callback, so the code is passed through a queue. If
        // none arrives within five seconds, poll returns null and unboxing it to int throws, which
        // fails the test.
        BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        gateWay.connectGateWay("127.0.0.1", port, codes::add);
        return codes.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void connectReportsSuccessSameGatewayAndRefusal() throws Exception {
        // These asserts fix the codes: 0 on success, 3 when connecting again while already
        // connected, and 1 when the port refuses.
        assertEquals(0, connect(mGateWay, mPeer.port()));
        // The peer's backlog of one lets the connect complete before accept, which then takes the
        // waiting socket for reading and writing.
        mPeer.accept();
        assertTrue(mGateWay.isConnect());
        assertEquals(3, connect(mGateWay, mPeer.port()));
        mGateWay.disconnectGateWay();
        assertFalse(mGateWay.isConnect());
        assertEquals(0, connect(mGateWay, mPeer.port()));
        mPeer.accept();

        int closedPort;
        // Binding port 0 and then closing the server leaves a free port with no listener, so
        // connecting there is refused.
        try (ServerSocket server = new ServerSocket(0)) {
            closedPort = server.getLocalPort();
        }
        GateWay other = new GateWay();
        assertEquals(1, connect(other, closedPort));
    }

    @Test
    public void pollReachesEachListenerOnceAsSensorObjects() throws Exception {
        BlockingQueue<SensorBase> sensors = new LinkedBlockingQueue<>();
        BlockingQueue<SensorBase> removed = new LinkedBlockingQueue<>();
        OnSensorChangeListener listener = sensors::add;
        OnSensorChangeListener removedListener = removed::add;
        mGateWay.addSensorChangeListener(listener);
        // The same listener is added twice, yet the single-poll checks below expect one delivery
        // per sensor.
        mGateWay.addSensorChangeListener(listener);
        mGateWay.addSensorChangeListener(removedListener);
        mGateWay.removeSensorChangeListener(removedListener);
        // This listener removes itself inside its own callback, so dispatch must survive a change
        // to the listener list while it runs.
        mGateWay.addSensorChangeListener(new OnSensorChangeListener() {
            @Override
            public void onSensorChanged(SensorBase sensor) {
                mGateWay.removeSensorChangeListener(this);
            }
        });
        assertEquals(0, connect(mGateWay, mPeer.port()));
        mPeer.accept();

        mGateWay.getAllDevice();
        assertEquals(CodeUtils.bytesToHexStr(Command.PING), mPeer.read(1));
        // a relay, a frame with a wrong first byte, one with a wrong last byte, then a socket,
        // cut in two within the relay
        mPeer.write("B5200101");
        // The pause lets the first half arrive as its own read. The gateway must then join it with
        // the start of the next write into one relay frame, B5 20 01 01 00 01 00 00 5B.
        Thread.sleep(200);
        mPeer.write("000100005B" + "A5200200000000005B"
                + "B5200300000000005A" + "B5800201000000005B");

        SensorRelay relay = (SensorRelay) sensors.poll(5, TimeUnit.SECONDS);
        assertEquals(1, relay.getAddress());
        // Data bytes 01 00 01 00 00 map to channels 0 to 3 as true, false, true, false.
        assertEquals("通道0:true 通道1:false 通道2:true 通道3:false ", relay.getSensorData());
        SensorSocket socket = (SensorSocket) sensors.poll(5, TimeUnit.SECONDS);
        assertTrue(socket.getSocketStatus());
        // Nothing more arrives: the frames with a wrong head or tail yield no sensor, and the
        // duplicate listener gets no second copy.
        assertNull(sensors.poll(300, TimeUnit.MILLISECONDS));
        assertNull(removed.poll());
    }

    @Test
    public void commandsReachTheGatewayAsBuilt() throws Exception {
        assertEquals(0, connect(mGateWay, mPeer.port()));
        mPeer.accept();
        byte[] data = CodeUtils.hexStrToBytes("0011223344");
        // All six frames go out in a single sendData call and must arrive in order, read back as
        // 54 bytes.
        ByteArrayOutputStream commands = new ByteArrayOutputStream();
        commands.write(Command.makeRelayCommand(new SensorRelay((byte) 1, data),
                new boolean[]{true, false, true, false}));
        commands.write(Command.makeCurtainCommand(new SensorCurtain((byte) 5, data),
                Command.CURTAIN_CLOSE));
        commands.write(Command.makeMagneticCommand(new SensorMagnetic((byte) 7, data),
                Command.MAGNETIC_ARMING));
        commands.write(Command.makeLEDCommand(new SensorLED((byte) 4, data), "98", true));
        commands.write(Command.makeLEDCommand(new SensorLED((byte) 4, data), 1234, false));
        // The socket frame puts 01 in data byte 0 and FF in the other four, as the last expected
        // frame shows.
        commands.write(new SensorSocket((byte) 2, data).makeSocketCommand(true));
        mGateWay.sendData(commands.toByteArray());

        assertEquals("A5200101000100FF5A"
                + "A5B00502112233445A"
                + "A5A00700012233445A"
                + "A5100400000908015A"
                + "A5100401020304005A"
                + "A5800201FFFFFFFF5A", mPeer.read(6));
    }

    @Test
    public void commandBuildersAndSendDataRejectBadArguments() {
        byte[] data = new byte[5];
        assertThrows(IllegalArgumentException.class,
                () -> Command.makeLEDCommand(new SensorLED((byte) 4, data), "12345", true));
        assertThrows(IllegalArgumentException.class,
                () -> Command.makeCurtainCommand(new SensorCurtain((byte) 5, data), (byte) 3));
        assertThrows(IllegalArgumentException.class,
                () -> Command.makeMagneticCommand(new SensorMagnetic((byte) 7, data), (byte) 2));
        assertThrows(IllegalArgumentException.class,
                () -> Command.makeRelayCommand(new SensorRelay((byte) 1, data), new boolean[3]));
        // sendData throws IllegalArgumentException for a 10-byte array.
        assertThrows(IllegalArgumentException.class, () -> mGateWay.sendData(new byte[10]));
    }
}
