/*
 * Pins the CodeUtils conversions the frames depend on: hex input in either case, uppercase output,
 * big-endian bytesToInt (01 02 is 258), and unsigned byteToInt. intToByte keeps only the low byte,
 * so 300 = 0x12C becomes 0x2C.
 */
package cn.dordelin.kv_wsn.base;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CodeUtilsTest {
    @Test
    public void conversionsTheFramesRestOn() {
        byte[] bytes = {(byte) 0xA5, 0x0F, (byte) 0xFA, 0x5A};
        assertArrayEquals(bytes, CodeUtils.hexStrToBytes("a50ffa5A"));
        assertEquals("A50FFA5A", CodeUtils.bytesToHexStr(bytes));
        assertEquals(258, CodeUtils.bytesToInt(new byte[]{0x01, 0x02}));
        assertEquals(250, CodeUtils.byteToInt((byte) 0xFA));
        assertEquals(0x2C, CodeUtils.intToByte(300));
        assertEquals(450, CodeUtils.hexStrToInt("01C2"));
        assertEquals("0001000000", CodeUtils.replaceHexStr("0000000000", 2, 4, "01"));
    }
}
