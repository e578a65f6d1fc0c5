/*
 * Decodes FRAMES once per class through a single GateWay and keeps the resulting sensors, in
 * arrival order, in a static list that every test reads. The tests check each sensor's class, text
 * and data hex. They then run the SensorType lookups and the selection helpers of SensorTools and
 * SensorTypeCast against those same objects.
 */
package cn.dordelin.kv_wsn.sensor;

import cn.dordelin.kv_wsn.GateWay;
import cn.dordelin.kv_wsn.GatewayPeer;
import cn.dordelin.kv_wsn.base.CodeUtils;
import cn.dordelin.kv_wsn.base.SensorTools;
import cn.dordelin.kv_wsn.base.SensorTypeCast;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * One frame of every type code, sent by a test gateway in one write and received by a GateWay.
 */
public class SensorDecodingTest {
    /** Type, address and data of each frame; the class it becomes; its getSensorData(). */
    private static final String[][] FRAMES = {
            {"80010100000000", "SensorSocket", "智能插座状态:true"},
            {"40020100000000", "SensorSmoke", "烟雾状态:true"},
            {"60030000000000", "SensorShake", "震动状态:false"},
            {"5504000000012C", "SensorPhotoresistance", "光照强度:300lux"},
            {"10050102030401", "SensorLED", "数据：1234，指示灯开关:true"},
            {"20060100010000", "SensorRelay", "通道0:true 通道1:false 通道2:true 通道3:false "},
            {"A0070001000000", "SensorMagnetic", "报警状态:false, 布防状态:true"},
            {"B0080200000000", "SensorCurtain", "电动窗帘状态:关"},
            {"4109000001F400", "SensorLaserRanging", "距离:500mm"},
            {"540A0100000000", "SensorInfraredReflection", "红外反射开关状态:true"},
            {"500B0100000000", "SensorIT", "红外传感器状态:true"},
            {"610C0100000000", "SensorCapacitiveProximitySwitch", "状态:true"},
            {"640D0000000000", "SensorInductiveProximitySwitch", "电感式接近开关状态:false"},
            {"510E0100000000", "SensorFlame", "火焰状态:true"},
            {"520F0000000000", "SensorLpGas", "液化石油气状态:false"},
            {"49100000006400", "SensorUltrasonicLiquidLevel", "液位:100mm"},
            {"70110300000000", "SensorGrating", "红外对射光栅状态:3"},
            {"63120100000000", "SensorSound", "声音状态:true"},
            {"421305DC000000", "SensorRevolution", "转速:1500圈/分钟"},
            {"43142793000000", "SensorBarometricPressure", "压力值:1013.1Kpa"},
            {"4415004B000000", "SensorPM25", "PM2.5浓度:75ug/m³"},
            {"45160000005A00", "SensorAngle", "角度:90度"},
            {"46170000007B00", "SensorDisplacement", "距离:123mm"},
            {"47180000000C00", "SensorTorque", "扭矩:12牛米"},
            {"4819000001F400", "SensorTension", "拉力压力:500克"},
            {"621A0000007800", "SensorPhotoelectricRotaryEncoder", "旋转方向:正转, 速度:120转/分钟"},
            {"4A1B000009C400", "SensorThermocouple", "热偶温度值:25.0℃"},
            {"331C01C2000000", "SensorCollectorCO2", "CO2浓度:450ppm"},
            {"341D01F4000000", "SensorCollectorLightIntensity", "光照强度:500lux"},
            {"301E0019003200", "SensorTH", "温度:25℃, 湿度：50%"},
            {"311F0A28138800", "SensorCollectorATH", "空气温度:26.0℃, 空气湿度:50.0%"},
            {"322007D00FA000", "SensorCollectorSTH", "土壤温度:20.0℃, 土壤湿度:40.0%"},
            {"99210000000000", "SensorUnknown", "未知"},
    };

    /**
     * Index i holds the sensor made from FRAMES[i], because frames arrive in order; tests use
     * index 5 for the relay and 7 for the curtain.
     */
    private static final List<SensorBase> sReceived = new ArrayList<>();
    private static final GateWay sGateWay = new GateWay();
    private static GatewayPeer sPeer;

    @BeforeClass
    public static void receiveEveryFrame() throws Exception {
        sPeer = new GatewayPeer();
        BlockingQueue<SensorBase> sensors = new LinkedBlockingQueue<>();
        // The listener is added before connecting so that no frame can arrive unheard.
        sGateWay.addSensorChangeListener(sensors::add);
        // The status code is ignored; a failed connection shows up as accept timing out after five
        // seconds.
        sGateWay.connectGateWay("127.0.0.1", sPeer.port(), statusCode -> { });
        sPeer.accept();
        StringBuilder frames = new StringBuilder();
        for (String[] frame : FRAMES) {
            frames.append("B5").append(frame[0]).append("5B");
        }
        // All 33 frames go in one write, so the GateWay must split a single read into separate
        // frames.
        sPeer.write(frames.toString());
        for (String[] frame : FRAMES) {
            // A timed-out poll adds null, and the tests then fail when they call into it.
            sReceived.add(sensors.poll(5, TimeUnit.SECONDS));
        }
    }

    @AfterClass
    public static void close() throws Exception {
        sGateWay.disconnectGateWay();
        sPeer.close();
    }

    @Test
    public void everyTypeCodeBecomesItsSensorClassAndDecodes() {
        for (int i = 0; i < FRAMES.length; i++) {
            SensorBase sensor = sReceived.get(i);
            // The frame hex is the message, so a failure names the frame that decoded wrongly.
            assertEquals(FRAMES[i][0], FRAMES[i][1], sensor.getClass().getSimpleName());
            assertEquals(FRAMES[i][0], FRAMES[i][2], sensor.getSensorData());
            // Dropping the first four hex characters, the type and address, leaves the ten data
            // characters that getDataStr must return.
            assertEquals(FRAMES[i][0].substring(4), sensor.getDataStr());
        }
        SensorBase relay = sReceived.get(5);
        assertEquals("继电器", relay.getTypeStr());
        // The absolute address is the type byte followed by the address byte.
        assertArrayEquals(new byte[]{0x20, 0x06}, relay.getAbsoluteAddress());
        assertEquals("未知设备", sReceived.get(FRAMES.length - 1).getTypeStr());
    }

    @Test
    public void negativeTensionAndTorqueAndAllZeroPhotoresistance() {
        // The first four bytes, FF FF FF F6, read as a signed 32-bit value give -10, so tension
        // and torque show a negative value.
        byte[] negative = CodeUtils.hexStrToBytes("FFFFFFF600");
        assertEquals("拉力压力:-10克", new SensorTension((byte) 1, negative).getSensorData());
        assertEquals("扭矩:-10牛米", new SensorTorque((byte) 1, negative).getSensorData());
        // Five zero bytes give 0lux rather than failing.
        assertEquals("光照强度:0lux", new SensorPhotoresistance((byte) 1, new byte[5]).getSensorData());
    }

    @Test
    public void getSensorClassCastsEachCodeToItsOwnClass() {
        for (SensorBase sensor : sReceived) {
            // For every received type, getSensorClass hands back the very same object, only cast.
            assertSame(sensor, SensorType.getSensorClass(sensor.getType(), sensor));
        }
        // A null sensor comes back as null.
        assertNull(SensorType.getSensorClass(SensorType.CURTAIN, null));
        // Casting the relay with the magnetic code throws ClassCastException.
        assertThrows(ClassCastException.class,
                () -> SensorType.getSensorClass(SensorType.MAGNETIC, sReceived.get(5)));
    }

    @Test
    public void getSensorNameOfKnownAndUnknownCodes() {
        assertEquals("电动窗帘", SensorType.getSensorName(SensorType.CURTAIN));
        // A code with no known type gets the unknown-device name.
        assertEquals("未知设备", SensorType.getSensorName((byte) 0x53));
    }

    @Test
    public void pickSensorsByTypeAndAddress() {
        // getTypeSensors filters the list by type code, and only the one relay frame matches.
        List<SensorBase> relays = SensorTools.getTypeSensors(SensorType.RELAY, sReceived);
        assertEquals(1, relays.size());
        assertSame(sReceived.get(5), relays.get(0));
        // getSensor matches on the two-byte absolute address, type then address; B0 09 matches
        // nothing and gives null.
        assertSame(sReceived.get(7), SensorTools.getSensor(new byte[]{(byte) 0xB0, 0x08}, sReceived));
        assertNull(SensorTools.getSensor(new byte[]{(byte) 0xB0, 0x09}, sReceived));

        SensorTypeCast<SensorCurtain> curtains = new SensorTypeCast<>(SensorType.CURTAIN);
        assertEquals(1, curtains.getSensors(sReceived).size());
        // SensorTypeCast filters by the curtain type and returns typed sensors, so
        // getCurtainStatus needs no cast. The curtain at address 08 got data 02, which shows as 关.
        assertEquals("关", curtains.getSensor((byte) 0x08, sReceived).getCurtainStatus());
        // Address 06 belongs to the relay, not a curtain, so the lookup gives null.
        assertNull(curtains.getSensor((byte) 0x06, sReceived));
    }
}
