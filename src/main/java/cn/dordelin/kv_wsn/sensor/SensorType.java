/*
 * Maps one-byte device type codes to Chinese display names and to the matching SensorBase
 * subclass. Both switch statements are built from these constants. A code added here needs a case
 * in getSensorName and in getSensorClass to be recognised; otherwise it falls to the default
 * branches, which give the unknown name and a SensorUnknown cast. Neither method keeps state, so
 * they can be called in any order.
 */
package cn.dordelin.kv_wsn.sensor;

/**
 * Holds only static constants and static lookups, so nothing needs an instance.
 */
public class SensorType {
    /**
     * Codes in this first group use only the high four bits of the byte, with the low four bits
     * zero in each one. They step by 0x10 from 0x10 up to 0xB0, and 0x90 is not assigned.
     */
    public static final byte LED = 0x10;                          //数码管
    public static final byte RELAY = 0x20;                        //继电器
    public static final byte TH = 0x30;                           //温湿度传感器
    public static final byte SMOKE = 0x40;                        //烟雾传感器
    public static final byte IT = 0x50;                           //红外传感器
    public static final byte SHAKE = 0x60;                        //震动传感器
    public static final byte GRATING = 0x70;                      //红外对射光栅
    /**
     * Literals above 127 do not fit a signed Java byte, so the cast is required and the stored
     * value is -128. A byte read as 0x80 still equals this constant, because both are the same
     * signed value.
     */
    public static final byte SOCKET = (byte)0x80;                 //智能插座
    /**
     * Stored as -96; CURTAIN below is stored as -80 for the same reason.
     */
    public static final byte MAGNETIC = (byte)0xA0;               //门磁传感器
    public static final byte CURTAIN = (byte)0xB0;                //电动窗帘

    /**
     * Codes from here on are written in decimal: 49 to 52 equal 0x31 to 0x34, so none of them
     * collides with the high-nibble group above.
     */
    public static final byte COLLECTOR_ATH = 49;                  //空气温湿度采集器
    public static final byte COLLECTOR_STH = 50;                  //土壤温湿度采集器
    public static final byte COLLECTOR_CO2 = 51;                  //CO2浓度采集器
    public static final byte COLLECTOR_LIGHT = 52;                //光照度采集器

    /**
     * 65 to 74 equal 0x41 to 0x4A and are distinct from every other constant. Both byte switches
     * below would fail to compile if two case constants shared a value.
     */
    public static final byte LASER_RANGING = 65;                  //激光测距传感器
    public static final byte REVOLUTION = 66;                     //转速传感器
    public static final byte BAROMETRIC_PRESSURE = 67;            //大气压力传感器
    public static final byte PM25 = 68;                           //PM2.5
    public static final byte ANGLE = 69;                          //角度传感器
    public static final byte DISPLACEMENT = 70;                   //位移传感器
    public static final byte TORQUE = 71;                         //扭矩传感器
    public static final byte TENSION = 72;                        //拉力压力传感器
    public static final byte ULTRASONIC_LIQUID_LEVEL = 73;        //超声波液位传感器
    public static final byte THERMOCOUPLE = 74;                   //热偶传感器
    /**
     * Codes in the gaps, such as 83 and 86 to 96, have no constant, so getSensorName returns 未知设备
     * for them.
     */
    public static final byte FLAME = 81;                          //火焰传感器
    public static final byte LP_GAS = 82;                         //液化石油气传感器
    public static final byte INFRARED_REFLECTION = 84;            //红外反射开关
    public static final byte PHOTORESISTANCE = 85;                //光敏电阻传感器
    public static final byte CAPACITIVE_PROXIMITY_SWITCH = 97;                  //电容式接近开关
    public static final byte PHOTOELECTRIC_ROTARY_ENCODER = 98;                 //光电旋转编码器
    public static final byte SOUND = 99;                           //声音传感器
    public static final byte INDUCTIVE_PROXIMITY_SWITCH = 100;                   //电感式接近开关

    /**
     * Finds a display name by switching on the signed type byte against each constant. Any code
     * without a case, for example 0x90 or 53, gets 未知设备, so the result is never null and the call
     * has no side effects.
     */
    public static String getSensorName(byte type)
    {
        String sensorName;
        switch (type)
        {
            case SensorType.LED:
                sensorName = "数码管";
                break;
            case SensorType.RELAY:
                sensorName = "继电器";
                break;
            case SensorType.TH:
                sensorName = "温湿度传感器";
                break;
            case SensorType.SMOKE:
                sensorName = "烟雾传感器";
                break;
            case SensorType.IT:
                sensorName = "红外传感器";
                break;
            case SensorType.SHAKE:
                sensorName = "震动传感器";
                break;
            case SensorType.GRATING:
                sensorName = "红外对射光栅";
                break;
            case SensorType.SOCKET:
                sensorName = "智能插座";
                break;
            case SensorType.MAGNETIC:
                sensorName = "门磁报警器";
                break;
            case SensorType.CURTAIN:
                sensorName = "电动窗帘";
                break;
            case SensorType.COLLECTOR_ATH:
                sensorName = "采集器空气温湿度";
                break;
            case SensorType.COLLECTOR_STH:
                sensorName = "采集器土壤温湿度";
                break;
            case SensorType.COLLECTOR_CO2:
                sensorName = "采集器CO2浓度";
                break;
            case SensorType.COLLECTOR_LIGHT:
                sensorName = "采集器光照度";
                break;
            case SensorType.LASER_RANGING:
                sensorName = "激光测距传感器";
                break;
            case SensorType.REVOLUTION:
                sensorName = "转速传感器";
                break;
            case SensorType.BAROMETRIC_PRESSURE:
                sensorName = "大气压力传感器";
                break;
            case SensorType.PM25:
                sensorName = "PM2.5";
                break;
            case SensorType.ANGLE:
                sensorName = "角度传感器";
                break;
            case SensorType.DISPLACEMENT:
                sensorName = "位移传感器";
                break;
            case SensorType.TORQUE:
                sensorName = "扭矩传感器";
                break;
            case SensorType.TENSION:
                sensorName = "拉力压力传感器";
                break;
            case SensorType.ULTRASONIC_LIQUID_LEVEL:
                sensorName = "超声波液位传感器";
                break;
            case SensorType.THERMOCOUPLE:
                sensorName = "热偶传感器";
                break;
            case SensorType.FLAME:
                sensorName = "火焰传感器";
                break;
            case SensorType.LP_GAS:
                sensorName = "液化石油气传感器";
                break;
            case SensorType.INFRARED_REFLECTION:
                sensorName = "红外反射开关";
                break;
            case SensorType.PHOTORESISTANCE:
                sensorName = "光敏电阻传感器";
                break;
            case SensorType.CAPACITIVE_PROXIMITY_SWITCH:
                sensorName = "电容式接近开关";
                break;
            case SensorType.PHOTOELECTRIC_ROTARY_ENCODER:
                sensorName = "光电旋转编码器";
                break;
            case SensorType.SOUND:
                sensorName = "声音传感器";
                break;
            case SensorType.INDUCTIVE_PROXIMITY_SWITCH:
                sensorName = "电感式接近开关";
                break;
            // Covers every unlisted code, so sensorName is always assigned before the return.
            default:
                sensorName = "未知设备";
                break;
        }

        return sensorName;
    }

    /**
     * Casts the given object to the subclass that belongs to the type code and returns the same
     * reference; it constructs nothing. The object's runtime class must match the code, or the
     * cast throws ClassCastException. A null sensorBase passes every cast and comes back as null.
     * The return type is still SensorBase, so callers get no static narrowing; the call only
     * checks at run time that type and object agree.
     */
    public static SensorBase getSensorClass(byte type, SensorBase sensorBase)
    {
        switch (type) {
            case SensorType.LED:
                // Each code casts to its own sensor class, the unknown ones to SensorUnknown.
                return (SensorLED)sensorBase;
            case SensorType.RELAY:
                return (SensorRelay)sensorBase;
            case SensorType.TH:
                return (SensorTH)sensorBase;
            case SensorType.SMOKE:
                return (SensorSmoke)sensorBase;
            case SensorType.IT:
                return (SensorIT)sensorBase;
            case SensorType.SHAKE:
                return (SensorShake)sensorBase;
            case SensorType.GRATING:
                return (SensorGrating)sensorBase;
            // For type SensorType.SOCKET (-128) the switch picks this case, so passing, say, a
            // SensorRelay here throws ClassCastException.
            case SensorType.SOCKET:
                return (SensorSocket)sensorBase;
            case SensorType.MAGNETIC:
                return (SensorMagnetic)sensorBase;
            case SensorType.CURTAIN:
                return (SensorCurtain)sensorBase;

            // COLLECTOR_LIGHT below maps to SensorCollectorLightIntensity, whose name differs from
            // the constant's.
            case SensorType.COLLECTOR_ATH:
                return (SensorCollectorATH)sensorBase;
            case SensorType.COLLECTOR_STH:
                return (SensorCollectorSTH)sensorBase;
            case SensorType.COLLECTOR_CO2:
                return (SensorCollectorCO2)sensorBase;
            case SensorType.COLLECTOR_LIGHT:
                return (SensorCollectorLightIntensity)sensorBase;
            case SensorType.LASER_RANGING:
                return (SensorLaserRanging)sensorBase;
            case SensorType.REVOLUTION:
                return (SensorRevolution)sensorBase;
            case SensorType.BAROMETRIC_PRESSURE:
                return (SensorBarometricPressure)sensorBase;
            case SensorType.PM25:
                return (SensorPM25)sensorBase;
            case SensorType.ANGLE:
                return (SensorAngle)sensorBase;
            case SensorType.DISPLACEMENT:
                return (SensorDisplacement)sensorBase;
            case SensorType.TORQUE:
                return (SensorTorque)sensorBase;
            case SensorType.TENSION:
                return (SensorTension)sensorBase;
            case SensorType.ULTRASONIC_LIQUID_LEVEL:
                return (SensorUltrasonicLiquidLevel)sensorBase;
            case SensorType.THERMOCOUPLE:
                return (SensorThermocouple)sensorBase;
            case SensorType.FLAME:
                return (SensorFlame)sensorBase;
            case SensorType.LP_GAS:
                return (SensorLpGas)sensorBase;
            case SensorType.INFRARED_REFLECTION:
                return (SensorInfraredReflection)sensorBase;
            case SensorType.PHOTORESISTANCE:
                return (SensorPhotoresistance)sensorBase;
            case SensorType.CAPACITIVE_PROXIMITY_SWITCH:
                return (SensorCapacitiveProximitySwitch)sensorBase;
            case SensorType.PHOTOELECTRIC_ROTARY_ENCODER:
                return (SensorPhotoelectricRotaryEncoder)sensorBase;
            case SensorType.SOUND:
                return (SensorSound)sensorBase;
            case SensorType.INDUCTIVE_PROXIMITY_SWITCH:
                return (SensorInductiveProximitySwitch)sensorBase;
            // Codes without a case land here, so an object for such a code must be a SensorUnknown
            // or null. For example, type 53 with a SensorTH object makes this cast throw.
            default:
                return (SensorUnknown)sensorBase;
        }
    }
}
