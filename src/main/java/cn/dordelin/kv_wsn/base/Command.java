/*
 * Builds the 9-byte control frames sent to magnetic switch, curtain, relay and LED display
 * sensors. Each frame has the 0xa5 head, the target's type and address bytes, five data bytes and
 * the 0x5a tail. Every builder checks its arguments first and throws NullPointerException or
 * IllegalArgumentException before any frame is made. The magnetic and curtain builders copy the
 * sensor's current data bytes and overwrite one of them with the status. The relay and LED
 * builders fill the data from their arguments alone.
 */
package cn.dordelin.kv_wsn.base;

import cn.dordelin.kv_wsn.sensor.SensorCurtain;
import cn.dordelin.kv_wsn.sensor.SensorLED;
import cn.dordelin.kv_wsn.sensor.SensorMagnetic;
import cn.dordelin.kv_wsn.sensor.SensorRelay;

/**
 * Outgoing frames are 9 bytes: 0xa5, type, address, 5 data bytes, 0x5a. Incoming frames use 0xb5
 * and 0x5b instead.
 */
public class Command {
    // 轮询
    public static final byte[] PING = {(byte)0xa5,(byte)0x00,(byte)0x00,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0x5a};

    // 窗帘命令
    public static final byte CURTAIN_OPEN = 0x01;           // 打开
    public static final byte CURTAIN_CLOSE = 0x02;           // 关闭
    public static final byte CURTAIN_STOP = 0x00;           // 停止
    // 磁性开关命令
    public static final byte MAGNETIC_ARMING = 0x01;        // 布防
    /**
     * Disarm value accepted by makeMagneticCommand; it has the same value, 0x00, as CURTAIN_STOP.
     */
    public static final byte CURTAIN_DISARM = 0x00;         // 撤防

    /**
     * 生成磁性开关命令
     * @param sm 发送命令的目标磁性开关传感器
     * @param status 布防或撤防
     * @return 一条命令
     */
    public static byte[] makeMagneticCommand(SensorMagnetic sm, byte status) {
        if (sm == null) {
            throw new NullPointerException("magnetic is null");
        }

        // Only 0x01 and 0x00 pass; any other byte, such as 2, is rejected before the sensor's data
        // is read.
        if (status != MAGNETIC_ARMING && status != CURTAIN_DISARM) {
            throw new IllegalArgumentException("status must be MAGNETIC_ARMING or CURTAIN_DISARM");
        }

        byte[] command = new byte[9];
        command[0] = (byte)0xa5;
        command[8] = (byte)0x5a;
        command[1] = sm.getType();
        command[2] = sm.getAddress();
        // Data byte 1 is replaced by the status and the other four come from the sensor, so
        // getData() must hold at least five bytes. Example: address 7, data 00 11 22 33 44 and
        // arming give A5 A0 07 00 01 22 33 44 5A.
        command[3] = sm.getData()[0];
        command[4] = status;
        command[5] = sm.getData()[2];
        command[6] = sm.getData()[3];
        command[7] = sm.getData()[4];

        return command;
    }

    /**
     * 生成窗帘命令
     * @param sc 发送命令的目标窗帘传感器
     * @param status 0x01窗帘开 0x02窗帘关 0x00窗帘停
     * @return 一条命令
     */
    public static byte[] makeCurtainCommand(SensorCurtain sc, byte status) {
        if (sc == null) {
            throw new NullPointerException("curtain is null");
        }

        if (status != CURTAIN_OPEN && status != CURTAIN_CLOSE && status != CURTAIN_STOP) {
            throw new IllegalArgumentException("status must be CURTAIN_OPEN " +
                    "or CURTAIN_CLOSE or CURTAIN_STOP");
        }

        byte[] command = new byte[9];
        command[0] = (byte)0xa5;
        command[8] = (byte)0x5a;
        command[1] = sc.getType();
        command[2] = sc.getAddress();
        // Here the status takes data byte 0. For address 5, data 00 11 22 33 44 and CURTAIN_CLOSE,
        // the frame is A5 B0 05 02 11 22 33 44 5A.
        command[3] = status;
        command[4] = sc.getData()[1];
        command[5] = sc.getData()[2];
        command[6] = sc.getData()[3];
        command[7] = sc.getData()[4];

        return command;
    }

    /**
     * 生成继电器控制命令
     * @param sr 发送命令的目标继电器传感器
     * @param status 4路继电器分别的开关状态
     * @return 一条命令
     */
    public static byte[] makeRelayCommand(SensorRelay sr, boolean[] status) {
        if (sr == null) {
            throw new NullPointerException("relay is null");
        }

        if (status == null) {
            throw new NullPointerException("status is null");
        }

        if (status.length != 4) {
            throw new IllegalArgumentException("status must be 4 in length");
        }

        byte[] command = new byte[9];
        command[0] = (byte)0xa5;
        // The fifth data byte is fixed at 0xff and the sensor's own data is not used. For example,
        // {true, false, true, false} at address 1 gives A5 20 01 01 00 01 00 FF 5A.
        command[7] = (byte)0xff;
        command[8] = (byte)0x5a;
        command[1] = sr.getType();
        command[2] = sr.getAddress();

        for (int i = 0; i < 4; ++i) {
            command[i + 3] = status[i] ? (byte)0x01 : (byte)0x00;
        }

        return command;
    }

    /**
     * 生成数码管控制命令
     * @param sl 发送命令的目标数码管传感器
     * @param num 数字字符串
     * @param lightStatus 亮灯灭灯
     * @return 一条命令
     */
    public static byte[] makeLEDCommand(SensorLED sl, String num, boolean lightStatus) {
        if (sl == null) {
            throw new NullPointerException("led is null");
        }

        if (num == null) {
            throw new NullPointerException("num is null");
        }

        int l = num.length();
        if (l > 4) {
            throw new IllegalArgumentException("num must be less than or equal to 4 digits");
        }

        StringBuilder numBuilder = new StringBuilder(num);
        // Left-pads with zeros to exactly four characters, so "98" becomes "0098" and an empty
        // string becomes "0000".
        for (int i = 0; i < 4 - l; ++i) {
            numBuilder.insert(0, "0");
        }

        num = numBuilder.toString();

        byte[] command = new byte[9];
        command[0] = (byte)0xa5;
        command[8] = (byte)0x5a;
        command[1] = sl.getType();
        command[2] = sl.getAddress();
        // A character that is not a decimal digit makes Integer.parseInt throw
        // NumberFormatException.
        for (int i = 0; i < num.length(); ++i) {
            // Each digit is 0 to 9, so the low byte returned by intToByte equals the digit.
            command[i + 3] = CodeUtils.intToByte(Integer.parseInt(String.valueOf(num.charAt(i))));
        }
        // Data byte 4 carries the indicator light; "98" with the light on gives A5 10 04 00 00 09
        // 08 01 5A.
        if (lightStatus) {
            command[7] = 1;
        } else {
            command[7] = 0;
        }

        return command;
    }

    /**
     * 生成数码管控制命令
     * @param sl 发送命令的目标数码管传感器
     * @param num 数字
     * @param lightStatus 亮灯灭灯
     * @return 一条命令
     */
    public static byte[] makeLEDCommand(SensorLED sl, int num, boolean lightStatus) {
        // The decimal text of num goes through the string overload. Values above 9999 fail its
        // length check, and a negative value fails at parseInt on the minus sign.
        return makeLEDCommand(sl, String.valueOf(num), lightStatus);
    }
}
