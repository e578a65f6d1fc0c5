/*
 * Checks that frames sent through SocketClient straight after createLink reach a local GatewayPeer
 * whole and in send order. The client sends all ten frames before the peer accepts the connection.
 */
package cn.dordelin.kv_wsn.socket;

import cn.dordelin.kv_wsn.GatewayPeer;
import cn.dordelin.kv_wsn.base.CodeUtils;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SocketClientTest {

    @Test
    public void sendsRightAfterCreateLinkArriveInOrder() throws Exception {
        try (GatewayPeer peer = new GatewayPeer()) {
            SocketClient client = new SocketClient();
            // Every callback is empty; the test checks only what the peer reads.
            client.setOnSocketListener(new onSocketListener() {
                @Override
                public void onLinkDisconnect() {
                }

                @Override
                public void onCreateLinkTimeOut() {
                }

                @Override
                public void onCreateLinkSuccess() {
                }

                @Override
                public void onConnectException() {
                }

                @Override
                public void onData(String data) {
                }
            });
            client.createLink("127.0.0.1", peer.port());
            StringBuilder sent = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                // For i = 3 this gives A5200103000000005A, which is nine bytes; only the fourth
                // byte changes, so any reordering shows.
                String frame = "A520010" + i + "000000005A";
                client.sendData(CodeUtils.hexStrToBytes(frame));
                sent.append(frame);
            }
            peer.accept();
            assertEquals(sent.toString(), peer.read(10));
            client.closeLink();
        }
    }
}
