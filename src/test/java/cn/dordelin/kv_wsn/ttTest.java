/*
 * Runs tt.main against a local GatewayPeer and expects its first frame to be the all-FF poll to
 * type 00, address 00.
 */
package cn.dordelin.kv_wsn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ttTest {
    @Test
    public void mainConnectsToTheGivenGatewayAndPolls() throws Exception {
        try (GatewayPeer peer = new GatewayPeer()) {
            tt.main(new String[]{"127.0.0.1", String.valueOf(peer.port())});
            assertEquals("A50000FFFFFFFFFF5A", peer.accept().read(1));
        }
    }
}
