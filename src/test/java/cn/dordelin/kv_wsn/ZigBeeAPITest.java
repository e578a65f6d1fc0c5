/*
 * Exercises the static ZigBeeAPI against a GatewayPeer: link status codes, the hex frames its
 * request and setter methods send, and which callbacks each incoming reading reaches. Link events
 * land in mEvents and every callback appends a labelled string to mCalls. This lets tests wait
 * across threads and check the order of events. Each test calls link() after any call that is
 * meant to go nowhere. closeLink() then ends the link after every test and waits out the drop
 * event.
 */
package cn.dordelin.kv_wsn;

import cn.dordelin.kv_wsn.response.onCollectorResponse;
import cn.dordelin.kv_wsn.response.onDigitalLEDResponse;
import cn.dordelin.kv_wsn.response.onHumitureResponse;
import cn.dordelin.kv_wsn.response.onPhotoelectricRotationResponse;
import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * ZigBeeAPI is static: each test links to its own test gateway and closes the link after.
 */
public class ZigBeeAPITest {
    private final GatewayPeer mPeer;
    /**
     * Link status codes from linkGetWay's callback, in arrival order.
     */
    private final BlockingQueue<Integer> mEvents = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> mCalls = new LinkedBlockingQueue<>();
    /**
     * Set once the peer has accepted, so closeLink knows a drop event may follow.
     */
    private boolean mLinked;

    public ZigBeeAPITest() throws IOException {
        mPeer = new GatewayPeer();
    }

    /**
     * Unboxing a null from a five-second timeout throws, which fails the test instead of hanging
     * it.
     */
    private int nextEvent() throws InterruptedException {
        return mEvents.poll(5, TimeUnit.SECONDS);
    }

    private String nextCall() throws InterruptedException {
        return mCalls.poll(5, TimeUnit.SECONDS);
    }

    private void link() throws Exception {
        ZigBeeAPI.linkGetWay("127.0.0.1", mPeer.port(), mEvents::add);
        // Code 1 reports a link. Only then is accept called, and the connection is already waiting
        // in the peer's backlog.
        assertEquals(1, nextEvent());
        mPeer.accept();
        mLinked = true;
    }

    @After
    public void closeLink() throws Exception {
        assertTrue(ZigBeeAPI.closeLink());
        if (mLinked) {
            // the closed link's receive thread may report the drop: let it, before the next link
            mEvents.poll(500, TimeUnit.MILLISECONDS);
        }
        mPeer.close();
    }

    @Test
    public void linkGetWayReportsSuccessRefusalAndDrop() throws Exception {
        int closedPort;
        try (ServerSocket server = new ServerSocket(0)) {
            closedPort = server.getLocalPort();
        }
        // A port with no listener gives code 3 as the next event.
        ZigBeeAPI.linkGetWay("127.0.0.1", closedPort, mEvents::add);
        assertEquals(3, nextEvent());
        // This peer accepts and is closed at the end of the try block, so the link first reports 1
        // and then, once dropped, 3.
        try (GatewayPeer dropping = new GatewayPeer()) {
            ZigBeeAPI.linkGetWay("127.0.0.1", dropping.port(), mEvents::add);
            assertEquals(1, nextEvent());
            dropping.accept();
        }
        assertEquals(3, nextEvent());
        // Linking at the end leaves a live link for closeLink to end.
        link();
    }

    @Test
    public void pollAndDeviceRequestFrames() throws Exception {
        // This call comes before any link, so the first frame the peer reads must still be the one
        // sent after link().
        ZigBeeAPI.getAllDevice();
        link();
        ZigBeeAPI.getAllDevice();
        assertEquals("A50000FFFFFFFFFF5A", mPeer.read(1));
        // A device request carries the sequence in place of 0000, followed by five FF data bytes.
        ZigBeeAPI.getDeviceNewsData("2001");
        assertEquals("A52001FFFFFFFFFF5A", mPeer.read(1));
    }

    @Test
    public void relaySettersRewriteOnlyTheirLoops() throws Exception {
        // This frame is sent before the link, so it must not reach the peer; the next read expects
        // the frame sent after linking.
        ZigBeeAPI.setRelayLoopOneState("2001", "0000000000", true);
        link();
        // Each setter rewrites its loop's byte in the given data. Loop one on 00 00 00 00 00 with
        // true gives 01 00 00 00 00.
        ZigBeeAPI.setRelayLoopOneState("2001", "0000000000", true);
        assertEquals("A5200101000000005A", mPeer.read(1));
        // Loop two with false clears only byte 1, so 01 01 01 01 00 becomes 01 00 01 01 00.
        ZigBeeAPI.setRelayLoopTwoState("2001", "0101010100", false);
        assertEquals("A5200101000101005A", mPeer.read(1));
        ZigBeeAPI.setRelayLoopThreeState("2001", "0000000000", true);
        assertEquals("A5200100000100005A", mPeer.read(1));
        ZigBeeAPI.setRelayLoopFourState("2001", "0000000000", true);
        assertEquals("A5200100000001005A", mPeer.read(1));
        // Replaces hex characters 0 to 4 of the data with "0101", giving 01 01 00 00 00.
        ZigBeeAPI.setRelayDoubleLloopStatus("2001", "0000000000", 0, 4, "0101");
        assertEquals("A5200101010000005A", mPeer.read(1));
    }

    @Test
    public void ledOutletAndCurtainCommandsAndRepliesReadTogether() throws Exception {
        link();
        // Each digit gets a leading 0 and the light state follows, so 9876 with false is sent as
        // 09 08 07 06 00.
        ZigBeeAPI.setDigitalLED("1004", "9876", false, new onDigitalLEDResponse() {
            @Override
            public void onLEDState(boolean state) {
                mCalls.add("ledState " + state);
            }

            @Override
            public void onData(String data) {
                mCalls.add("led " + data);
            }
        });
        assertEquals("A5100409080706005A", mPeer.read(1));
        ZigBeeAPI.setSmartOutletState("8002", false,
                (sequence, state) -> mCalls.add("outlet " + sequence + " " + state));
        assertEquals("A5800200FFFFFFFF5A", mPeer.read(1));
        // The curtain status hex "02" goes into data byte 0, and the other four bytes are FF.
        ZigBeeAPI.setCurtainStatus("B005", "02",
                (sequence, state) -> mCalls.add("curtain " + sequence + " " + state));
        assertEquals("A5B00502FFFFFFFF5A", mPeer.read(1));

        // the replies cut in two within the second
        mPeer.write("B5100409080706005B" + "B58002");
        // The pause makes the outlet reply arrive in two reads, which must be joined into B5 80 02
        // 00 00 00 00 00 5B before decoding.
        Thread.sleep(200);
        mPeer.write("00000000005B" + "B5B00502000000005B");
        // Replies reach their callbacks in arrival order, and the LED reply calls onData before
        // onLEDState.
        assertEquals("led 9876", nextCall());
        assertEquals("ledState false", nextCall());
        assertEquals("outlet 8002 false", nextCall());
        assertEquals("curtain B005 02", nextCall());
    }

    /** Type, address and data of a reading; the calls it gives, split by |, none when empty. */
    private static final String[][] READINGS = {
            {"20010100010000", "relay 2001 0100010000"},
            {"70080300000000", "fwdds 3"},
            {"30030019003200", "temperature 25.0|humidity 50.0"},
            {"50090100000000", "infrared true"},
            {"40090100000000", "smoke true"},
            {"600A0000000000", "vibration false"},
            {"F00A0000000BB8", "ultrasonic 30.0"},
            {"490B0000006400", "liquid 100"},
            {"510C0100000000", "flame true"},
            {"520C0000000000", "gas false"},
            {"550C000000012C", "photoresistance 300.0"},
            {"550CFFFFFFFFFF", "photoresistance 0.0"},
            {"540D0100000000", "reflection true"},
            {"560D0100000000", "pyroelectric true"},
            {"570D000001F400", "microwave 500.0"},
            {"580D0000006400", "potentiometer 100.0"},
            {"590D0000003200", "strain 50.0"},
            {"610E0100000000", "capacitive true"},
            {"640E0000000000", "inductive false"},
            {"420E05DC000000", "speed 1500.0"},
            {"A0070001000000", ""},
            {"410F000001F400", "laser 500.0"},
            {"430F2793000000", "pressure 1013.1"},
            {"440F004B000000", "pm25 75.0"},
            {"450F0000005A00", "angle 90.0"},
            {"460F0000007D00", "displacement 12.5"},
            {"470F0000000C00", "torque 12.0"},
            {"470FFFFFFFF600", "torque -10.0"},
            {"480F000001F400", "tension 500.0"},
            {"480FFFFFFFF600", "tension -10.0"},
            {"4A0F000009C600", "thermocouple 25.02"},
            {"63100100000000", "sound true"},
            {"62100000007800", "photoelectric true|photoelectric 120.0"},
            {"31110A28138800", "airTemperature 26.0|airHumidity 50.0"},
            {"321107D00FA000", "soilHumidity 40.0|soilTemperature 20.0"},
            {"331101C2000000", "co2 450"},
            {"341101F4000000", "light 500"},
            {"00000000000000", ""},
            {"99110100000000", ""},
    };

    /**
     * Callbacks are registered before linking. Each reading is then written as its own frame
     * between the B5 head and the 5B tail. For "30030019003200", type 30 at address 03 has data 00
     * 19 00 32 00, and 0x0019 = 25 and 0x0032 = 50 give temperature 25.0 and humidity 50.0. Other
     * rows are scaled: ultrasonic 0x0BB8 = 3000 reads as 30.0, and thermocouple 0x09C6 = 2502 as
     * 25.02.
     */
    @Test
    public void eachReadingReachesItsDeviceKindsCallback() throws Exception {
        registerCallbacks();
        link();
        for (String[] reading : READINGS) {
            mPeer.write("B5" + reading[0] + "5B");
            // Splitting an empty expectation yields one empty string, which the isEmpty check
            // skips, so those rows expect no call at all.
            for (String call : reading[1].split("\\|")) {
                if (!call.isEmpty()) {
                    // The reading's hex is the failure message, so a mismatch names the frame that
                    // caused it.
                    assertEquals(reading[0], call, nextCall());
                }
            }
        }
        // No stray call may come within 300 ms. The rows with no expectation, such as the A0 frame
        // and types 00 and 99, must reach no callback.
        assertNull(mCalls.poll(300, TimeUnit.MILLISECONDS));
    }

    /**
     * Each callback appends a label and its value. The humiture and collector methods each have
     * their own label, while both photoelectric methods share one and differ only in boolean
     * versus number.
     */
    private void registerCallbacks() {
        ZigBeeAPI.getRelay(relay ->
                mCalls.add("relay " + relay.getRelaySequence() + " " + relay.getRelayData()));
        ZigBeeAPI.getFWDDSData(data -> mCalls.add("fwdds " + data));
        ZigBeeAPI.getHumiture(new onHumitureResponse() {
            @Override
            public void onTemperatrue(double temperatrue) {
                mCalls.add("temperature " + temperatrue);
            }

            @Override
            public void onHumidity(double humidity) {
                mCalls.add("humidity " + humidity);
            }
        });
        ZigBeeAPI.getInfraredState(state -> mCalls.add("infrared " + state));
        ZigBeeAPI.getSmokeState(state -> mCalls.add("smoke " + state));
        ZigBeeAPI.getVibrationState(state -> mCalls.add("vibration " + state));
        ZigBeeAPI.getUltrasonicData(distance -> mCalls.add("ultrasonic " + distance));
        ZigBeeAPI.getUltrasonicLiquidData(level -> mCalls.add("liquid " + level));
        ZigBeeAPI.getFlameState(state -> mCalls.add("flame " + state));
        ZigBeeAPI.getLiquefiedPetroleumGas(state -> mCalls.add("gas " + state));
        ZigBeeAPI.getPhotoresistance(light -> mCalls.add("photoresistance " + light));
        ZigBeeAPI.getInfraredReflection(state -> mCalls.add("reflection " + state));
        ZigBeeAPI.getPyroelectricTransmission(state -> mCalls.add("pyroelectric " + state));
        ZigBeeAPI.getMicrowaveDisplacement(value -> mCalls.add("microwave " + value));
        ZigBeeAPI.getPotentiometer(value -> mCalls.add("potentiometer " + value));
        ZigBeeAPI.getResistanceStrain(value -> mCalls.add("strain " + value));
        ZigBeeAPI.getCapacitiveSwitch(state -> mCalls.add("capacitive " + state));
        ZigBeeAPI.getInductiveProximitySwitch(state -> mCalls.add("inductive " + state));
        ZigBeeAPI.getRotatingSpeed(speed -> mCalls.add("speed " + speed));
        ZigBeeAPI.getLaserRanging(distance -> mCalls.add("laser " + distance));
        ZigBeeAPI.getAtmosphericPressure(pressure -> mCalls.add("pressure " + pressure));
        ZigBeeAPI.getPm(pm25 -> mCalls.add("pm25 " + pm25));
        ZigBeeAPI.getAngle(angle -> mCalls.add("angle " + angle));
        ZigBeeAPI.getDisplacement(value -> mCalls.add("displacement " + value));
        ZigBeeAPI.getTorque(value -> mCalls.add("torque " + value));
        ZigBeeAPI.getTensionPressure(value -> mCalls.add("tension " + value));
        ZigBeeAPI.getThermocouple(value -> mCalls.add("thermocouple " + value));
        ZigBeeAPI.getSound(state -> mCalls.add("sound " + state));
        ZigBeeAPI.getPhotoelectric(new onPhotoelectricRotationResponse() {
            @Override
            public void onPhotoelectricStatus(boolean status) {
                mCalls.add("photoelectric " + status);
            }

            @Override
            public void onPhotoelectricData(double distance) {
                mCalls.add("photoelectric " + distance);
            }
        });
        ZigBeeAPI.getCollectorData(new onCollectorResponse() {
            @Override
            public void onAirTemperature(double temperature) {
                mCalls.add("airTemperature " + temperature);
            }

            @Override
            public void onAirHumidity(double humidity) {
                mCalls.add("airHumidity " + humidity);
            }

            // For type 32, the soil humidity callback comes first with 40.0 from 0x0FA0 = 4000,
            // and soil temperature follows with 20.0 from 0x07D0 = 2000.
            @Override
            public void onSoliTemperature(double temperature) {
                mCalls.add("soilTemperature " + temperature);
            }

            @Override
            public void onSoliHumidity(double humidity) {
                mCalls.add("soilHumidity " + humidity);
            }

            @Override
            public void onLight(int light) {
                mCalls.add("light " + light);
            }

            @Override
            public void onCo2(int co2) {
                mCalls.add("co2 " + co2);
            }
        });
    }
}
