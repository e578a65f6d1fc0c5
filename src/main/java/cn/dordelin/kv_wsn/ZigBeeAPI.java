/*
 * Keeps one socket link to a ZigBee gateway through a single shared SocketClient, turns incoming
 * frames into sensor callbacks and builds outgoing device commands. linkGetWay installs a socket
 * listener whose onData passes each received hex-string frame to decodData. decodData takes the
 * device type from characters 2–4, slices fixed character ranges for that type, converts them
 * through CodeUtils and calls whichever listener was registered through the matching get… or set…
 * method. Outgoing calls build a hex command string, either from Command or inline, turn it into
 * bytes with CodeUtils.hexStrToBytes and send it only while isLink is true, so linkGetWay must
 * have succeeded first. All state is static, so each listener slot holds one receiver at a time
 * and a later registration replaces the earlier one.
 */
package cn.dordelin.kv_wsn;

import cn.dordelin.kv_wsn.bean.Relay;
import cn.dordelin.kv_wsn.response.onAngleResponse;
import cn.dordelin.kv_wsn.response.onAtmosphericPressureResponse;
import cn.dordelin.kv_wsn.response.onCapacitiveSwitchResponse;
import cn.dordelin.kv_wsn.response.onCollectorResponse;
import cn.dordelin.kv_wsn.response.onCurtainStateResponse;
import cn.dordelin.kv_wsn.response.onDigitalLEDResponse;
import cn.dordelin.kv_wsn.response.onDisplacementResponse;
import cn.dordelin.kv_wsn.response.onFWDDSDataResponse;
import cn.dordelin.kv_wsn.response.onFlameStateResponse;
import cn.dordelin.kv_wsn.response.onHumitureResponse;
import cn.dordelin.kv_wsn.response.onInductiveProximitySwitchResponse;
import cn.dordelin.kv_wsn.response.onInfraredReflectionResponse;
import cn.dordelin.kv_wsn.response.onInfraredStateResponse;
import cn.dordelin.kv_wsn.response.onLaserRangingResponse;
import cn.dordelin.kv_wsn.response.onLiquefiedPetroleumGasResponse;
import cn.dordelin.kv_wsn.response.onMicrowaveDisplacementResponse;
import cn.dordelin.kv_wsn.response.onPhotoelectricRotationResponse;
import cn.dordelin.kv_wsn.response.onPhotoresistanceResponse;
import cn.dordelin.kv_wsn.response.onPm25Response;
import cn.dordelin.kv_wsn.response.onPotentiometerResponse;
import cn.dordelin.kv_wsn.response.onPyroelectricTransmissionResponse;
import cn.dordelin.kv_wsn.response.onRelayResponse;
import cn.dordelin.kv_wsn.response.onResistanceStrainResponse;
import cn.dordelin.kv_wsn.response.onRotatingSpeedResponse;
import cn.dordelin.kv_wsn.response.onSmartOutletStateResponse;
import cn.dordelin.kv_wsn.response.onSmokeStateResponse;
import cn.dordelin.kv_wsn.response.onSoundResponse;
import cn.dordelin.kv_wsn.response.onTensionPressureResponse;
import cn.dordelin.kv_wsn.response.onThermocoupleResponse;
import cn.dordelin.kv_wsn.response.onTorqueResponse;
import cn.dordelin.kv_wsn.response.onUltrasonicDataResponse;
import cn.dordelin.kv_wsn.response.onUltrasonicLiquidDataResponse;
import cn.dordelin.kv_wsn.response.onVibrationStateResponse;
import cn.dordelin.kv_wsn.socket.SocketClient;
import cn.dordelin.kv_wsn.socket.SocketConnectEvent;
import cn.dordelin.kv_wsn.socket.onSocketLinkListener;
import cn.dordelin.kv_wsn.socket.onSocketListener;
import cn.dordelin.kv_wsn.base.CodeUtils;
import cn.dordelin.kv_wsn.util.Command;

import java.io.IOException;

/**
 * <p>ZigBee 网关 通信 api 所有的方法都在此类中</p>
 *
 */
@SuppressWarnings("all")
public class ZigBeeAPI {
    /**
     * Each listener field below is a single slot written by its register method and read only in
     * decodData. A null slot makes decodData skip that type's parsing entirely, and registering
     * again silently replaces the previous receiver.
     */
    private static onRelayResponse sOnRelayResponse;

    private static onCollectorResponse sOnCollectorResponse;

    private static onHumitureResponse sOnHumitureResponse;

    private static onSmokeStateResponse sOnSmokeStateResponse;

    private static onVibrationStateResponse sOnVibrationStateResponse;

    private static onInfraredStateResponse sOnInfraredStateResponse;

    private static onUltrasonicDataResponse sOnUltrasonicDataResponse;

    private static onUltrasonicLiquidDataResponse sOnUltrasonicLiquidDataResponse;

    private static onFWDDSDataResponse sOnFWDDSDataResponse;

    /**
     * No get… method sets this slot; only setSmartOutletState writes it, so outlet frames produce
     * no callback until that method has been called once.
     */
    private static onSmartOutletStateResponse sOnSmartOutletStateResponse;

    /**
     * Like the outlet slot, this is written only by setDigitalLED, so LED frames are ignored until
     * a command has been issued with a listener.
     */
    private static onDigitalLEDResponse sOnDigitalLEDResponse;

    private static onFlameStateResponse sOnFlameStateResponse;

    private static onLiquefiedPetroleumGasResponse sOnLiquefiedPetroleumGasResponse;

    private static onInfraredReflectionResponse sOnInfraredReflectionResponse;

    private static onPhotoresistanceResponse sOnPhotoresistanceResponse;

    private static onPyroelectricTransmissionResponse sOnPyroelectricTransmissionResponse;

    private static onPotentiometerResponse sOnPotentiometerResponse;

    private static onResistanceStrainResponse sOnResistanceStrainResponse;

    private static onCapacitiveSwitchResponse sOnCapacitiveSwitchResponse;

    private static onInductiveProximitySwitchResponse sOnInductiveProximitySwitchResponse;

    private static onRotatingSpeedResponse sOnRotatingSpeedResponse;

    private static onMicrowaveDisplacementResponse sOnMicrowaveDisplacementResponse;

    private static onCurtainStateResponse sOnCurtainStateResponse;

    private static onLaserRangingResponse sOnLaserRanging;

    private static onAtmosphericPressureResponse sOnAtmosphericPressure;

    private static onPm25Response sOnPm25;

    private static onAngleResponse sOnAngleResponse;

    private static onDisplacementResponse sOnDisplacementResponse;

    private static onTorqueResponse sOnTorqueResponse;

    private static onTensionPressureResponse sOnTensionPressureResponse;

    private static onThermocoupleResponse sOnThermocoupleResponse;

    private static onSoundResponse sOnSoundResponse;

    private static onPhotoelectricRotationResponse sOnPhotoelectricRotationResponse;

    /**
     * Gate for linkGetWay and every send method: it becomes true only in the success callback and
     * is cleared by a dropped link or a closeLink that does not throw. A timeout or connect
     * exception leaves it unchanged. While it is false, send methods return without sending
     * anything.
     */
    private static boolean isLink = false;

    /**
     * One client serves the whole class. Each linkGetWay that passes the isLink check installs a
     * new socket listener on it. closeLink closes it without replacing it, so a later linkGetWay
     * reuses the same object.
     */
    private static SocketClient client = new SocketClient();

    /**
     * Holds the last raw frame and is overwritten on every decodData call. Together with
     * device_type and device_sequence it is shared static scratch state, so overlapping decodData
     * calls would overwrite each other's values.
     */
    private static String device_result;

    /**
     * Characters 2–4 of the frame, one byte as two hex digits, compared against the DEVICE_TYPE_
     * constants in decodData's switch.
     */
    private static String device_type;

    /**
     * Characters 2–6, two bytes whose first byte is the device type. For example, if those
     * characters are "2003", device_type is "20" and device_sequence is "2003". This is the
     * address handed to the relay, outlet and curtain callbacks.
     */
    private static String device_sequence;

    /**
     * Type codes are matched as exact strings, so hex letters must arrive in upper case. A frame
     * carrying "a0", "f0", "b0" or "4a" matches no case and produces no callback.
     */
    private static final String DEVICE_TYPE_RELAY = "20"; //继电器

    private static final String DEVICE_TYPE_INFRARED = "50"; //人体红外

    private static final String DEVICE_TYPE_DIGITALLED = "10"; //电子数码管

    private static final String DEVICE_TYPE_OUTLET = "80"; //智能插座

    private static final String DEVICE_TYPE_HUMITURE = "30"; //温湿度

    private static final String DEVICE_TYPE_SMOKE = "40"; //烟雾

    private static final String DEVICE_TYPE_VIBRATION = "60"; //震动

    /**
     * Frames of this type are recognised by the switch but consumed without any callback, since
     * there is no listener slot for them.
     */
    private static final String DEVICE_TYPE_ALERTOR = "A0"; //蜂鸣器

    private static final String DEVICE_TYPE_FWDDS = "70"; //四路开关

    private static final String DEVICE_TYPE_COLLECTOR_CO2 = "33"; //CO2采集器

    private static final String DEVICE_TYPE_COLLECTOR_LIGHT = "34"; //光照采集器

    private static final String DEVICE_TYPE_COLLECTOR_AIR_HUMITURE = "31"; //空气温湿度器

    private static final String DEVICE_TYPE_COLLECTOR_SOLI_HUMITURE = "32"; //土壤温湿度

    private static final String DEVICE_TYPE_ULTRASONIC = "F0"; //超声波

    private static final String DEVICE_TYPE_ULTRASONICLIQUID = "49";//超声波液位计

    private static final String DEVICE_TYPE_FLAME = "51";//火焰模块

    private static final String DEVICE_TYPE_LP_GAS = "52";//液化气模块

    private static final String DEVICE_TYPE_INFRARED_REFLECTION = "54";

    private static final String DEVICE_TYPE_PHOTORESISTANCE = "55";

    private static final String DEVICE_TYPE_PYROELECTRIC_TRANSMISSION = "56";

    private static final String DEVICE_TYPE_MICROWAVE_DISPLACEMENT = "57";

    private static final String DEVICE_TYPE_POTENTIOMETER = "58";

    private static final String DEVICE_TYPE_RESISTRANCE_STRAINR = "59";

    private static final String DEVICE_TYPE_CAPACTIVE_SWITCH = "61";

    private static final String DEVICE_TYPE_INDUCTIVE_PROXIMITY_SWITCH = "64";

    private static final String DEVICE_TYPE_ROTATING_SPEED = "42";

    private static final String DEVICE_TYPE_CURTAIN = "B0";

    private static final String DEVICE_TYPE_NULL = "00";

    private static final String DEVICE_TYPE_LASER_RANGING = "41";

    private static final String DEVICE_TYPE_ATMOSPHERIC_PRESSURE = "43";

    private static final String DEVICE_TYPE_PM25 = "44";

    private static final String DEVICE_TYPE_ANGLE = "45";

    private static final String DEVICE_TYPE_DISPLACEMENT = "46";

    private static final String DEVICE_TYPE_TORQUE = "47";

    private static final String DEVICE_TYPE_TENSION_PRESSURE = "48";

    private static final String DEVICE_TYPE_THERMOCOUPLE = "4A";

    private static final String DEVICE_TYPE_SOUND = "63";

    private static final String DEVICE_TYPE_PHOTOELECTRIC_ROTATION = "62";


    /**
     * Holds the listener from the most recent linkGetWay call that got past the isLink check. The
     * socket listener reads this field when each event fires, so connect results and link drops
     * all go to the latest listener, not to the one in place when the attempt began.
     */
    private static onSocketLinkListener linkListener;
    /**
     * 连接网关
     * <p>onSocketLinkListener.onConnectCallback(int code)</p>
     * <p>1 = 连接成功</p>
     * <p>2 = 连接超时</p>
     * <p>3 = 连接异常</p>
     *
     * @param ip       网关ip地址
     * @param port     网关端口
     * @param listener 回调
     */
    public static void linkGetWay(String ip, int port, onSocketLinkListener listener) {
        // isLink turns true only in onCreateLinkSuccess. Until that callback fires, another call
        // passes this check, replaces linkListener and calls createLink again. Once linked, later
        // calls are ignored until closeLink or until the link drops.
        if (!isLink) {
            linkListener = listener;
            client.setOnSocketListener(new onSocketListener() {
                @Override
                public void onLinkDisconnect() {
                    // A dropped link and a failed connect both report 3. isLink is cleared, so
                    // linkGetWay can link again after a drop.
                    isLink = false;
                    linkListener.onConnectCallback(SocketConnectEvent.CONNECT_EXCEPTION);
                }

                @Override
                public void onData(String data) {
                    // Every received frame is decoded synchronously here. An exception thrown by
                    // decodData, for example from substring on a short frame, propagates out of
                    // this onData call.
                    decodData(data);
                }

                @Override
                public void onCreateLinkTimeOut() {
                    // Reports 2 and leaves isLink false, so the caller may retry linkGetWay
                    // straight away.
                    linkListener.onConnectCallback(SocketConnectEvent.TIMEOUT);
                }

                @Override
                public void onCreateLinkSuccess() {
                    isLink = true;
                    linkListener.onConnectCallback(SocketConnectEvent.SUCCESS);
                }

                @Override
                public void onConnectException() {
                    // Reports the same code 3 as a dropped link. isLink is already false on this
                    // path, so another linkGetWay call goes through.
                    linkListener.onConnectCallback(SocketConnectEvent.CONNECT_EXCEPTION);
                }
            });
            // createLink reports its outcome through the listener installed just above, which is
            // why the listener must be set before this call.
            client.createLink(ip, port);
        }
    }

    /**
     * 网关返回内容解析 调用 CodeUtils 工具类
     *
     * @param str 网关返回的原始内容
     */
    private static void decodData(String str) {
        // Frames are read as hex text in which each byte is two characters: 2–4 is the type, 2–6
        // the address, and the payload starts at 6. For example, if characters 2–14 read
        // "30010019" followed by "0032", the humiture case sees type "30", address "3001",
        // temperature field "0019" and humidity field "0032".
        device_result = str;
        //获取device_type
        device_type = device_result.substring(2, 4);//获取设备类型地址位
        //获取设备source_sequence
        device_sequence = device_result.substring(2, 6);

        // Codes not listed in the switch fall through with no callback. A frame shorter than the
        // range its case reads makes substring throw StringIndexOutOfBoundsException.
        switch (device_type) {
            case DEVICE_TYPE_COLLECTOR_AIR_HUMITURE:
                // 空气温湿度采集器
                if (sOnCollectorResponse != null) {
                    String air_temperature = device_result.substring(6, 10);
                    String air_humidity = device_result.substring(10, 14);
                    int air_temp = CodeUtils.hexStrToInt(air_temperature);
                    int air_hum = CodeUtils.hexStrToInt(air_humidity);
                    // Two-byte values in hundredths: if hexStrToInt yields 2600 the callback
                    // gets 26.0.
                    sOnCollectorResponse.onAirTemperature(air_temp / 100.0);
                    sOnCollectorResponse.onAirHumidity(air_hum / 100.0);
                }
                break;
            case DEVICE_TYPE_COLLECTOR_SOLI_HUMITURE:
                //土壤温湿度采集器
                if (sOnCollectorResponse != null) {
                    // Soil frames use the same layout as air frames, with temperature at 6–10 and
                    // humidity at 10–14, both in hundredths. Here the humidity callback fires
                    // before the temperature callback.
                    String soil_humidity = device_result.substring(10, 14);
                    String soil_temperature = device_result.substring(6, 10);
                    int soil_hum = CodeUtils.hexStrToInt(soil_humidity);
                    int soil_temp = CodeUtils.hexStrToInt(soil_temperature);
                    sOnCollectorResponse.onSoliHumidity(soil_hum / 100.0);
                    sOnCollectorResponse.onSoliTemperature(soil_temp / 100.0);
                }
                break;
            case DEVICE_TYPE_COLLECTOR_CO2:
                if (sOnCollectorResponse != null) {
                    // CO2采集器
                    String co2 = device_result.substring(6, 10);
                    int co2_value = CodeUtils.hexStrToInt(co2);
                    sOnCollectorResponse.onCo2(co2_value);
                }
                break;
            case DEVICE_TYPE_COLLECTOR_LIGHT:
                //光照采集器
                if (sOnCollectorResponse != null) {
                    String light = device_result.substring(6, 10);
                    int light_value = CodeUtils.hexStrToInt(light);
                    sOnCollectorResponse.onLight(light_value);
                }
                break;
            case DEVICE_TYPE_RELAY: // 继电器结果解析
                if (sOnRelayResponse != null) {
                    // Five bytes, ten hex characters, kept as text and paired with the address.
                    // The setRelayLoop… methods expect this kind of string as relayData and edit
                    // its two-character ranges 0–2 through 6–8.
                    String relayData = device_result.substring(6, 16);
                    Relay relay = new Relay(device_sequence, relayData);
                    sOnRelayResponse.onData(relay);
                }
                break;
            case DEVICE_TYPE_FWDDS: // 四路开关结果
                if (sOnFWDDSDataResponse != null) {
                    // One byte for the four-way switch, passed as an int. For example, if
                    // hexStrToInt reads "0F" as 15, the listener gets 15.
                    String foutWayData = device_result.substring(6, 8);
                    int fwddsData = CodeUtils.hexStrToInt(foutWayData);
                    sOnFWDDSDataResponse.onData(fwddsData);
                }
                break;
            case DEVICE_TYPE_HUMITURE://温湿度结果
                if (sOnHumitureResponse != null) {
                    // Unlike the collector cases, these two-byte values are passed unscaled, so a
                    // field that hexStrToInt reads as 25 arrives as 25, not 0.25.
                    String temera = device_result.substring(6, 10);
                    String hum = device_result.substring(10, 14);
                    int temeratrue = CodeUtils.hexStrToInt(temera);
                    int humidity = CodeUtils.hexStrToInt(hum);
                    sOnHumitureResponse.onTemperatrue(temeratrue);
                    sOnHumitureResponse.onHumidity(humidity);
                }
                break;
            case DEVICE_TYPE_INFRARED://人体红外结果解析
                if (sOnInfraredStateResponse != null) {

                    // checkDeviceSate reads only the byte at 6–8, and only "01" counts as true.
                    sOnInfraredStateResponse.onInfrdredState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_DIGITALLED:
                if (sOnDigitalLEDResponse != null) {
                    // Four bytes, one per digit. The loop keeps the characters at odd indexes 1,
                    // 3, 5 and 7, the low hex digit of each byte, so "01020304" becomes "1234",
                    // and a byte such as "12" contributes only "2".
                    String digital_data = device_result.substring(6, 14);
                    int data_len = digital_data.length();
                    String digital_result = "";
                    for (int i = 1; i < data_len; i += 2) {

                        digital_result += digital_data.charAt(i);
                    }
                    // This is the byte after the four digit bytes. Only "01" turns the LED state
                    // true; anything else reports false.
                    String led_state = device_result.substring(14, 16);
                    boolean ledState = false;
                    if (led_state.equals("01")) {
                        ledState = true;
                    }
                    sOnDigitalLEDResponse.onData(digital_result);
                    sOnDigitalLEDResponse.onLEDState(ledState);
                }
                break;
            case DEVICE_TYPE_OUTLET:
                if (sOnSmartOutletStateResponse != null) {

                    // Unlike the other on/off sensors, the outlet callback also receives the
                    // address, so several outlets can share one listener.
                    sOnSmartOutletStateResponse.onSmartOutletState(device_sequence, checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_SMOKE: // 烟雾模块
                if (sOnSmokeStateResponse != null) {
                    sOnSmokeStateResponse.onSmokeState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_ULTRASONIC: // 超声波
                if (sOnUltrasonicDataResponse != null) {
                    // This type skips characters 6–12 and reads the distance from 12–16 in
                    // hundredths. For example, a field that hexStrToInt reads as 1234 is reported
                    // as 12.34.
                    String mm = device_result.substring(12, 16);
                    int res = CodeUtils.hexStrToInt(mm);
                    sOnUltrasonicDataResponse.onData(res / 100.0);
                }
                break;
            case DEVICE_TYPE_ULTRASONICLIQUID://超声波液位计
                if (sOnUltrasonicLiquidDataResponse != null) {
                    // The level is taken from 10–14, skipping the 6–10 field, and is passed
                    // unscaled.
                    String mm = device_result.substring(10, 14);
                    int ultrasonicData = CodeUtils.hexStrToInt(mm);
                    sOnUltrasonicLiquidDataResponse.onData(ultrasonicData);
                }
                break;
            case DEVICE_TYPE_VIBRATION: // 震动结果解析
                if (sOnVibrationStateResponse != null) {

                    sOnVibrationStateResponse.onVibrationState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_FLAME:
                if (sOnFlameStateResponse != null) {
                    sOnFlameStateResponse.onFlameState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_LP_GAS:
                if (sOnLiquefiedPetroleumGasResponse != null) {
                    sOnLiquefiedPetroleumGasResponse.onLiquefiedPetroleumGasState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_PHOTORESISTANCE://光敏电阻
                if (sOnPhotoresistanceResponse != null) {
                    // Five bytes, ten hex characters, one byte wider than the four-byte fields of
                    // the microwave, potentiometer and strain sensors.
                    String photo = device_result.substring(6, 16);
                    int temp = 0;
                    // An all-"F" payload is reported as 0 instead of being converted. The match is
                    // case-sensitive, so "ffffffffff" is still passed to hexStrToInt.
                    if (photo.equals("FFFFFFFFFF")) {
                        temp = 0;
                    } else {
                        temp = CodeUtils.hexStrToInt(photo);
                    }
                    sOnPhotoresistanceResponse.onPhotoresistance(temp);
                }
                break;
            case DEVICE_TYPE_INFRARED_REFLECTION://红外对射
                if (sOnInfraredReflectionResponse != null) {
                    sOnInfraredReflectionResponse.onInfraredReflectionState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_PYROELECTRIC_TRANSMISSION://热释电传感器
                if (sOnPyroelectricTransmissionResponse != null) {
                    sOnPyroelectricTransmissionResponse.onPyroelectricTransmission(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_MICROWAVE_DISPLACEMENT://微波传感器
                if (sOnMicrowaveDisplacementResponse != null) {
                    // A four-byte field whose all-F value is reported as 0. As with the
                    // photoresistor, the match is exact and upper case.
                    String data = device_result.substring(6, 14);
                    int temp = 0;
                    if (data.equals("FFFFFFFF")) {
                        temp = 0;
                    } else {
                        temp = CodeUtils.hexStrToInt(data);
                    }
                    sOnMicrowaveDisplacementResponse.onMicrowaveDisplacement(temp);
                }
                break;
            case DEVICE_TYPE_POTENTIOMETER://电位器
                if (sOnPotentiometerResponse != null) {
                    // Same four-byte layout and all-F rule as the microwave sensor.
                    String data = device_result.substring(6, 14);
                    int temp = 0;
                    if (data.equals("FFFFFFFF")) {
                        temp = 0;
                    } else {
                        temp = CodeUtils.hexStrToInt(data);
                    }

                    sOnPotentiometerResponse.onDisplacement(temp);
                }
                break;
            case DEVICE_TYPE_RESISTRANCE_STRAINR://电阻应变
                if (sOnResistanceStrainResponse != null) {
                    // Same four-byte layout and all-F rule as the microwave sensor. Any other
                    // value goes through hexStrToInt.
                    String strain = device_result.substring(6, 14);
                    int temp = 0;
                    if (strain.equals("FFFFFFFF")) {
                        temp = 0;
                    } else {
                        temp = CodeUtils.hexStrToInt(strain);
                    }
                    sOnResistanceStrainResponse.onResistanceStrain(temp);
                }
                break;
            case DEVICE_TYPE_CAPACTIVE_SWITCH:
                if (sOnCapacitiveSwitchResponse != null) {
                    sOnCapacitiveSwitchResponse.onCapacitiveSwitch(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_INDUCTIVE_PROXIMITY_SWITCH:
                if (sOnInductiveProximitySwitchResponse != null) {
                    sOnInductiveProximitySwitchResponse.onInductiveProximitySwitchState(checkDeviceSate(device_result));
                }
                break;
            case DEVICE_TYPE_ROTATING_SPEED:
                if (sOnRotatingSpeedResponse != null) {
                    // This field is only two bytes, so the sentinel compared is "FFFF" rather than
                    // eight F characters.
                    String data = device_result.substring(6, 10);
                    int temp = 0;
                    if (data.equals("FFFF")) {
                        temp = 0;
                    } else {
                        temp = CodeUtils.hexStrToInt(data);
                    }
                    sOnRotatingSpeedResponse.onRotatingSpeed(temp);
                }
                break;
            case DEVICE_TYPE_ALERTOR:

                break;
            case DEVICE_TYPE_CURTAIN://窗帘
                if (sOnCurtainStateResponse != null) {
                    // The status byte is passed on as raw two-character text together with the
                    // address, with no mapping to open, closed or any other state.
                    String status = device_result.substring(6, 8);
                    sOnCurtainStateResponse.onCurtainState(device_sequence, status);
                }
                break;
            case DEVICE_TYPE_LASER_RANGING://激光测距
                if (sOnLaserRanging != null) {
                    // A four-byte field passed to the listener unscaled.
                    String data = device_result.substring(6, 14).replace("^(0+)", "");
                    int temp = CodeUtils.hexStrToInt(data);
                    sOnLaserRanging.onLaserRangingData(temp);
                }
                break;
            case DEVICE_TYPE_ATMOSPHERIC_PRESSURE://大气压
                if (sOnAtmosphericPressure != null) {
                    // Two bytes in tenths. For example, if hexStrToInt yields 10132, the callback
                    // gets 1013.2.
                    String data = device_result.substring(6, 10).replace("^(0+)", "");
                    int temp = CodeUtils.hexStrToInt(data);
                    sOnAtmosphericPressure.onAtmosphericPressureData(temp / 10.0);
                }
                break;
            case DEVICE_TYPE_PM25:
                if (sOnPm25 != null) {
                    // A two-byte field passed unscaled.
                    String data = device_result.substring(6, 10).replace("^(0+)", "");
                    int temp = CodeUtils.hexStrToInt(data);
                    sOnPm25.onPM25Data(temp);
                }
                break;
            case DEVICE_TYPE_ANGLE://角度计
                if (sOnAngleResponse != null) {
                    // A four-byte field passed unscaled.
                    String data = device_result.substring(6, 14).replace("^(0+)", "");
                    int temp = CodeUtils.hexStrToInt(data);
                    sOnAngleResponse.onAngleResponse(temp);
                }
                break;
            case DEVICE_TYPE_DISPLACEMENT://位移监测
                if (sOnDisplacementResponse != null) {
                    // Four bytes in tenths. For example, a field that hexStrToInt reads as 125
                    // arrives as 12.5.
                    String data = device_result.substring(6, 14).replace("^(0+)", "");
                    int temp = CodeUtils.hexStrToInt(data);
                    sOnDisplacementResponse.onAngleResponse(temp / 10.0);
                }
                break;
            case DEVICE_TYPE_TORQUE://扭矩模块
                if (sOnTorqueResponse != null) {
                    String data = device_result.substring(6, 14).replace("^(0+)", "");
                    // four bytes in two's complement, so FFFFFFF6 is -10
                    int temp = Integer.parseUnsignedInt(data, 16);
                    sOnTorqueResponse.onAngleResponse(temp);
                }
                break;
            case DEVICE_TYPE_TENSION_PRESSURE://张力压力模块
                if (sOnTensionPressureResponse != null) {
                    String data = device_result.substring(6, 14).replace("^(0+)", "");
                    // four bytes in two's complement, so FFFFFFF6 is -10
                    int temp = Integer.parseUnsignedInt(data, 16);
                    sOnTensionPressureResponse.onAngleResponse(temp);
                }
                break;
            case DEVICE_TYPE_THERMOCOUPLE://热电偶温度传感器
                if (sOnThermocoupleResponse != null) {
                    // Four bytes in hundredths, converted with hexStrToInt rather than
                    // parseUnsignedInt. For example, a field read as 2575 arrives as 25.75.
                    String data = device_result.substring(6, 14).replace("^(0+)", "");
                    int temp = CodeUtils.hexStrToInt(data);
                    sOnThermocoupleResponse.onAngleResponse(temp / 100.0);
                }
                break;
            case DEVICE_TYPE_SOUND://声音模块
                if (sOnSoundResponse != null) {
                    // Only "01" gives true. This is the same rule as checkDeviceSate, written
                    // inline.
                    String data = device_result.substring(6, 8);
                    boolean res = false;
                    if (data.equals("01")) {
                        res = true;
                    } else {
                        res = false;
                    }
                    sOnSoundResponse.onSound(res);
                }
                break;
            case DEVICE_TYPE_PHOTOELECTRIC_ROTATION://光电码盘转速传感器
                if (sOnPhotoelectricRotationResponse != null) {
                    // The flag byte at 6–8 reads the opposite way to the on/off sensors: "00"
                    // reports true and any other value reports false.
                    String flag = device_result.substring(6, 8);
                    // Three bytes, characters 8–14, hold the value. It reaches onPhotoelectricData
                    // only after onPhotoelectricStatus has been called for the same frame.
                    String data = device_result.substring(8, 14).replace("^(0+)", "");
                    boolean res = false;
                    if (flag.equals("00")) {
                        res = true;
                    } else {
                        res = false;
                    }
                    sOnPhotoelectricRotationResponse.onPhotoelectricStatus(res);
                    sOnPhotoelectricRotationResponse.onPhotoelectricData(CodeUtils.hexStrToInt(data));
                }
                break;
        }

    }

    //=========================================数据返回接口设置=====================================================//

    /**
     * 光电码盘转速
     *
     * @param responses
     */
    public static void getPhotoelectric(onPhotoelectricRotationResponse responses) {
        // Each type-62 frame triggers two calls on this listener: status first, then data.
        sOnPhotoelectricRotationResponse = responses;
    }

    /**
     * 获取声音模块数据
     *
     * @param responses
     */
    public static void getSound(onSoundResponse responses) {
        sOnSoundResponse = responses;
    }

    /**
     * 获取热电偶温度数据
     *
     * @param responses
     */
    public static void getThermocouple(onThermocoupleResponse responses) {
        // Readings reach this listener already divided by 100.
        sOnThermocoupleResponse = responses;
    }

    /**
     * 张力压力
     *
     * @param responses
     */
    public static void getTensionPressure(onTensionPressureResponse responses) {
        sOnTensionPressureResponse = responses;
    }

    /**
     * 扭矩
     *
     * @param responses
     */
    public static void getTorque(onTorqueResponse responses) {
        sOnTorqueResponse = responses;
    }

    /**
     * 位移
     *
     * @param responses
     */
    public static void getDisplacement(onDisplacementResponse responses) {
        // Readings reach this listener already divided by 10.
        sOnDisplacementResponse = responses;
    }

    /**
     * 角度计
     *
     * @param responses
     */
    public static void getAngle(onAngleResponse responses) {
        sOnAngleResponse = responses;
    }

    /**
     * pm2.5信息回调
     *
     * @param responses
     */
    public static void getPm(onPm25Response responses) {
        sOnPm25 = responses;
    }

    /**
     * 激光测距返回数据
     *
     * @param responses
     */
    public static void getLaserRanging(onLaserRangingResponse responses) {
        sOnLaserRanging = responses;
    }

    /**
     * 大气压数据回调
     *
     * @param responses
     */
    public static void getAtmosphericPressure(onAtmosphericPressureResponse responses) {
        // Readings reach this listener already divided by 10.
        sOnAtmosphericPressure = responses;
    }

    /**
     * 温湿度返回值
     *
     * @param response
     */
    public static void getHumiture(onHumitureResponse response) {
        // Temperature and humidity arrive as raw ints, not scaled to hundredths like the collector
        // readings.
        sOnHumitureResponse = response;
    }

    /**
     * 烟雾模块返回值
     *
     * @param response
     */
    public static void getSmokeState(onSmokeStateResponse response) {
        sOnSmokeStateResponse = response;
    }

    /**
     * 震动返回值
     *
     * @param response
     */
    public static void getVibrationState(onVibrationStateResponse response) {
        sOnVibrationStateResponse = response;
    }

    /**
     * 人体红外结果解析
     *
     * @param response
     */
    public static void getInfraredState(onInfraredStateResponse response) {
        sOnInfraredStateResponse = response;
    }

    /**
     * 超声波
     *
     * @param response
     */
    public static void getUltrasonicData(onUltrasonicDataResponse response) {
        // Distances arrive divided by 100, taken from characters 12–16 of the frame.
        sOnUltrasonicDataResponse = response;
    }

    /**
     * 超声波液位计
     *
     * @param response
     */
    public static void getUltrasonicLiquidData(onUltrasonicLiquidDataResponse response) {
        sOnUltrasonicLiquidDataResponse = response;
    }

    /**
     * 四路开关返回结果
     *
     * @param response
     */
    public static void getFWDDSData(onFWDDSDataResponse response) {
        sOnFWDDSDataResponse = response;
    }

    /**
     * 采集器
     *
     * @param response
     */
    public static void getCollectorData(onCollectorResponse response) {
        // One listener serves four frame types. Air and soil temperature and humidity arrive in
        // hundredths; CO2 and light arrive unscaled. Each frame fires only the methods for its own
        // type.
        sOnCollectorResponse = response;
    }

    /**
     * 继电器返回数据
     *
     * @param response 返回一个 Relay 类
     */
    public static void getRelay(onRelayResponse response) {
        // Keep the Relay this listener delivers: its data string is what the setRelayLoop… methods
        // need as relayData.
        sOnRelayResponse = response;
    }

    /**
     * 火焰模块
     *
     * @param response onFlameStateResponse
     */
    public static void getFlameState(onFlameStateResponse response) {
        sOnFlameStateResponse = response;
    }

    /**
     * 液化气模块
     *
     * @param response
     */
    public static void getLiquefiedPetroleumGas(onLiquefiedPetroleumGasResponse response) {
        sOnLiquefiedPetroleumGasResponse = response;
    }

    /**
     * 红外对射
     *
     * @param response
     */
    public static void getInfraredReflection(onInfraredReflectionResponse response) {
        sOnInfraredReflectionResponse = response;
    }

    /**
     * 光敏电阻
     *
     * @param response
     */
    public static void getPhotoresistance(onPhotoresistanceResponse response) {
        sOnPhotoresistanceResponse = response;
    }

    /**
     * 热释电传感器
     *
     * @param response
     */
    public static void getPyroelectricTransmission(onPyroelectricTransmissionResponse response) {
        sOnPyroelectricTransmissionResponse = response;
    }

    /**
     * 微波传感器
     *
     * @param response
     */
    public static void getMicrowaveDisplacement(onMicrowaveDisplacementResponse response) {
        sOnMicrowaveDisplacementResponse = response;
    }

    /**
     * 电位器
     *
     * @param response
     */
    public static void getPotentiometer(onPotentiometerResponse response) {
        sOnPotentiometerResponse = response;
    }

    /**
     * 电阻应变
     *
     * @param response
     */
    public static void getResistanceStrain(onResistanceStrainResponse response) {
        sOnResistanceStrainResponse = response;
    }

    /**
     * 电容触摸
     *
     * @param response
     */
    public static void getCapacitiveSwitch(onCapacitiveSwitchResponse response) {
        sOnCapacitiveSwitchResponse = response;
    }

    /**
     * 电感接近开关
     *
     * @param response
     */
    public static void getInductiveProximitySwitch(onInductiveProximitySwitchResponse response) {
        sOnInductiveProximitySwitchResponse = response;
    }

    /**
     * 电机转速
     *
     * @param response
     */
    public static void getRotatingSpeed(onRotatingSpeedResponse response) {
        sOnRotatingSpeedResponse = response;
    }

    /**
     * 获取窗帘状态
     *
     * @param response
     */
    public static void getCurtainStatus(onCurtainStateResponse response) {
        // setCurtainStatus also writes this slot, so calling it replaces whatever listener was
        // registered here.
        sOnCurtainStateResponse = response;
    }

//====================================================================================================================//


    /**
     * 向集采器发送 ping 指令 ,网关自动返回采集器相关数据
     *
     * @param source_sequence
     */
    public static void getDeviceNewsData(String source_sequence) {
        // Silently ignored when not linked. Any reply reaches the listener registered for that
        // device's type through decodData.
        if (isLink) {
            String command_collector_ping = Command.getDevicePingCommand(source_sequence);
            byte[] bytes_CollectorPing = CodeUtils.hexStrToBytes(command_collector_ping);
            client.sendData(bytes_CollectorPing);
        }
    }

    /**
     * 获得所有接入网关的设备
     */
    public static void getAllDevice() {
        if (isLink) {
            // The fixed poll frame, with the same A5 … 5A framing as setCurtainStatus.
            // Devices reply through onData one frame at a time, each handled by decodData.
            byte[] bytes_ping = CodeUtils.hexStrToBytes(Command.COMMAND_PING);
            client.sendData(bytes_ping);
        }
    }

    //========================================继电器=============================================================//

    /**
     * 控制继电器
     *
     * @param sequence  继电器地址, 可以通过 列举所有设备的方法获取继电器的地址
     * @param relayData 继电器当前结果 listener 返回的 Relay 类 当前继电器状态值
     * @param loopState 控制回路 ,true = 开, false = 关
     */
    public static void setRelayLoopOneState(String sequence, String relayData, boolean loopState) {
        // Loop one is characters 0–2 of relayData, its first byte. Loops two, three and four use
        // 2–4, 4–6 and 6–8.
        setRelayState(sequence, relayData, loopState, 0, 2);
    }

    /**
     * Same as loop one, but edits characters 2–4, the second byte of relayData.
     */
    public static void setRelayLoopTwoState(String sequence, String relayData, boolean loopState) {
        setRelayState(sequence, relayData, loopState, 2, 4);
    }

    /**
     * Edits characters 4–6, the third byte of relayData.
     */
    public static void setRelayLoopThreeState(String sequence, String relayData, boolean loopState) {
        setRelayState(sequence, relayData, loopState, 4, 6);
    }

    /**
     * Edits characters 6–8, the fourth byte of relayData. The fifth byte of a Relay's data string
     * is never touched by these methods.
     */
    public static void setRelayLoopFourState(String sequence, String relayData, boolean loopState) {
        setRelayState(sequence, relayData, loopState, 6, 8);
    }

    //===========================================================================================================//

    /**
     * 设置智能插座状态
     *
     * @param source_sequence  设备的地址, 可以通过 列举所有设备的方法获取智能插座的地址
     * @param state            控制智能插座开关, true = 开, false = 关
     * @param onSmartOutletStateResponse 控制后的回调
     */
    public static void setSmartOutletState(String source_sequence, boolean state, onSmartOutletStateResponse onSmartOutletStateResponse) {
        // The callback slot is replaced even when not linked, so a later outlet frame goes to this
        // listener although no command was sent.
        sOnSmartOutletStateResponse = onSmartOutletStateResponse;
        if (isLink) {
            // The reply, if the outlet sends one, arrives asynchronously through decodData's
            // outlet case, which reports the address and the on/off state.
            String command_smartOutlet = Command.getSmartOutletCommand(source_sequence, state);
            byte[] bytes_smartOutlet = CodeUtils.hexStrToBytes(command_smartOutlet);
            client.sendData(bytes_smartOutlet);
        }
    }

    /**
     * 设置电子数码管状态
     *
     * @param sequence  设备的地址, 可以通过 列举所有设备的方法获取数码管的地址
     * @param data      电子数码管显示, 例如 需要显示 1 2 3 4 则 data 参数的值 为 1234 (注意需要 4 位)
     * @param state     控制数码管按钮的开关, 可以直接控制数码管上的发光二极管 true = 亮, false = 灭
     * @param response  设置结果回调
     */
    public static void setDigitalLED(String sequence, String data, boolean state, onDigitalLEDResponse response) {
        // As with the outlet, the listener is installed before the link check, so it takes over
        // LED frames even when nothing is sent.
        sOnDigitalLEDResponse = response;
        if (isLink) {
            // Per the doc comment, data is four digits. decodData later reports digits back as the
            // low hex digit of each of four bytes.
            String command_digital_led = Command.getDigitalLEDCommand(sequence, data, state);
            byte[] bytes_digital = CodeUtils.hexStrToBytes(command_digital_led);
            client.sendData(bytes_digital);
        }
    }
//===========================================================================================================//


    public static void setCurtainStatus(String sequence, String state, onCurtainStateResponse response) {
        // The listener replaces the one set by getCurtainStatus, even when not linked.
        sOnCurtainStateResponse = response;
        if (isLink) {
            // The frame is assembled here as A5, address, state, four FF bytes, then 5A. For
            // example, sequence "B001" and state "01" give "A5B00101FFFFFFFF5A". Both arguments
            // are inserted as given.
            String command = "A5" + sequence + state + "FFFFFFFF5A";
            byte[] bytes = CodeUtils.hexStrToBytes(command);
            client.sendData(bytes);
        }
    }


    /**
     * 继电器双回路控制.
     *
     * @param sequence   继电器地址.
     * @param relayData  继电器数据.
     * @param start      控制回路开始位.
     * @param end        控制回路结束位.
     * @param deviceData 继电器控制回路的状态.
     */
    public static void setRelayDoubleLloopStatus(String sequence, String relayData, int start, int end, String deviceData) {
        // Unlike setRelayState, the caller chooses the range and the replacement text, so several
        // loops can be set at once. For example, start 0, end 4 and deviceData "0101" address
        // loops one and two together.
        if (isLink) {
            //取代继电器的某一位的结果
            String CommandReplaceResult = CodeUtils.replaceHexStr(relayData, start, end, deviceData);
            String command = Command.getRelayCommand(sequence, CommandReplaceResult);
            byte[] relay_command = CodeUtils.hexStrToBytes(command);
            client.sendData(relay_command);
        }
    }

    /**
     * Shared by the four setRelayLoop… methods: true becomes "01" and false becomes "00", written
     * over characters start–end of relayData. The edited string is then sent as a whole, so pass
     * the latest data from onRelayResponse; otherwise another loop may be switched back to an
     * older state.
     */
    private static void setRelayState(String sequence, String relayData, boolean loopState, int start, int end) {
        if (isLink) {
            String deviceData = "";
            if (loopState) {
                deviceData = "01";
            } else {
                deviceData = "00";
            }
            //取代继电器的某一位的结果
            String CommandReplaceResult = CodeUtils.replaceHexStr(relayData, start, end, deviceData);
            String command = Command.getRelayCommand(sequence, CommandReplaceResult);
            byte[] relay_command = CodeUtils.hexStrToBytes(command);
            client.sendData(relay_command);
        }
    }

    /**
     * Reads only the byte at characters 6–8. "01" gives true, and anything else, such as "00" or
     * "FF", gives false. Used by the ten on/off cases in decodData, including the outlet.
     */
    private static boolean checkDeviceSate(String deviceStateResult) {
        boolean result = false;
        String deviceData = deviceStateResult.substring(6, 8);
        if (deviceData.equals("01")) {
            result = true;
        }
        return result;
    }

    /**
     * 链接状态
     *
     * @return 是否断开连接
     */

    public static boolean closeLink() {
        // The socket listener stays installed on client after closing. A later linkGetWay replaces
        // it.
        try {
            client.closeLink();
            // Reached only if client.closeLink returns normally. On IOException the stack trace is
            // printed and isLink keeps its value, so the method returns false while a link was up
            // and true if none was.
            isLink = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !isLink;
    }


}
