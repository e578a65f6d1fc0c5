package cn.dordelin.kv_wsn;

import cn.dordelin.kv_wsn.base.CodeUtils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Plays the gateway in a test: a server socket on 127.0.0.1, port 0, and the one connection it
 * accepts. Frames cross it as hex text.
 */
public class GatewayPeer implements Closeable {
    private final ServerSocket mServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    private Socket mSocket;

    public GatewayPeer() throws IOException {
        mServer.setSoTimeout(5000);
    }

    public int port() {
        return mServer.getLocalPort();
    }

    /** Waits for the library to connect. */
    public GatewayPeer accept() throws IOException {
        mSocket = mServer.accept();
        mSocket.setSoTimeout(5000);
        return this;
    }

    /** Reads the next {@code frames} 9-byte frames, as one hex string. */
    public String read(int frames) throws IOException {
        byte[] bytes = new byte[9 * frames];
        new DataInputStream(mSocket.getInputStream()).readFully(bytes);
        return CodeUtils.bytesToHexStr(bytes);
    }

    /** Writes the frames given as hex text in one write. */
    public void write(String hex) throws IOException {
        mSocket.getOutputStream().write(CodeUtils.hexStrToBytes(hex));
        mSocket.getOutputStream().flush();
    }

    @Override
    public void close() throws IOException {
        if (mSocket != null) {
            mSocket.close();
        }
        mServer.close();
    }
}
