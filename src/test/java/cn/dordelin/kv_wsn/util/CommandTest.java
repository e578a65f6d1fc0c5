/*
 * Checks the hex frames that Command's builder methods return against fixed expected text.
 */
package cn.dordelin.kv_wsn.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommandTest {
    @Test
    public void frameTextsTheSetMethodsDoNotSend() {
        assertEquals(Command.COMMAND_PING, Command.getPingCommand("0000", "FFFFFFFFFF"));
        assertEquals("A5800201FFFFFFFF5A", Command.getSmartOutletCommand("8002", true));
        // Lowercase 1a04 comes back as 1A04, and the digits 0123 become bytes 00 01 02 03,
        // followed by 01 for true.
        assertEquals("A51A0400010203015A", Command.getDigitalLEDCommand("1a04", "0123", true));
    }
}
