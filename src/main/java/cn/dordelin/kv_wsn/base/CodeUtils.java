package cn.dordelin.kv_wsn.base;

import java.util.Locale;

public class CodeUtils {
    /**
     * convert hex string to byte array
     * @param hexString hex string，like 7F，FA，7C
     * @return hex byte array
     */
    public static byte[] hexStrToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * convert hex byte array to hex string
     * @param bytes hex byte array
     * @return hex string，like 7F，FA，7C
     */
    public static String bytesToHexStr(byte[] bytes){
        Locale locale = Locale.getDefault();
        String str = "";

        // hex string
        for (byte b : bytes) {
            // Masking with 0xFF keeps a negative byte at two digits: (byte)0xFA gives "FA", not
            // "FFFFFFFA".
            String temp = Integer.toHexString(b & 0xFF).toUpperCase(locale);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            str += temp;
        }

        return str;
    }

    /**
     * 替换字符串
     * @param src 原字符串
     * @param start 首字符索引
     * @param end 尾字符索引
     * @param replaceStr 需要替换的字符串
     * @return 替换后的字符串
     */
    public static String replaceHexStr(String src, int start, int end, String replaceStr) {
        StringBuilder builder = new StringBuilder(src);
        builder.replace(start, end, replaceStr);

        return builder.toString();
    }



    public static int hexStrToInt(String hexString) {
        return Integer.parseInt(hexString, 16);
    }

    /**
     * Only the last hex pair survives, so the result is the low byte: 300 gives "012C", then 0x2C.
     */
    public static byte intToByte(int i) {
        String hexString = intToHexStr(i);

        return hexStrToByte(hexString);
    }

    public static int byteToInt(byte b) {
        String hexString = byteToHexStr(b);

        return hexStrToInt(hexString);
    }

    /**
     * Big-endian: {0x01, 0x02} gives 258. An empty array, more than 4 bytes, or a value above
     * 0x7FFFFFFF makes parseInt throw NumberFormatException.
     */
    public static int bytesToInt(byte[] b) {
        String hexString = bytesToHexStr(b);

        return hexStrToInt(hexString);
    }

    public static String intToHexStr(int i) {
        // Pads to at least four digits, so 5 gives "0005". A negative value gives eight digits,
        // such as "FFFFFFFF".
        return String.format("%04x", i).toUpperCase(); // 2 用 %02x
    }

    public static String byteToHexStr(byte data) {
        Locale locale = Locale.getDefault();

        // hex string
        String temp = Integer.toHexString(data & 0xFF).toUpperCase(locale);
        if (temp.length() == 1) {
            temp = "0" + temp;
        }

        return temp;
    }

    /**
     * Each pair overwrites the last, so only the final pair decides the result.
     */
    public static byte hexStrToByte(String hexString) {
        byte data = 0;
        int len = hexString.length();

        for (int i = 0; i < len; i += 2) {
            data = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }

        return data;
    }
}
