package cn.dordelin.kv_wsn.socket;

import cn.dordelin.kv_wsn.base.CodeUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * TCP client that connects, receives and sends on separate threads and reports every outcome to
 * the onSocketListener.
 */
public class SocketClient {

    private String ip;
    private int port;

    private Socket socket;
    private onSocketListener socketListener = null;

    private byte[] receiveBys;          // 接收的数据Byte
    private BufferedInputStream receiveBIS;     // 获取输入流
    private BufferedOutputStream sendDataBOS;   // 获取输出流

    private Thread createThread;        // 连接线程
    private Thread receiveThread;
    private Thread sendDataThread;      // 发送线程

    /**
     * Returns at once and connects on a new thread, so the listener must be set before this is
     * called.
     */
    public void createLink(String ip, int port) {
        this.ip = ip;
        this.port = port;

        createThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // ConnectException is a SocketException, and all of these are IOExceptions, so
                    // the specific handlers must stay ahead of the general ones.
                    link();

                    socketListener.onCreateLinkSuccess();

                    // Reading starts only after connect succeeds, so the receive loop always has a
                    // connected socket.
                    receiveThread = new Thread(new ReceiveThread());
                    receiveThread.start();

                } catch (SocketTimeoutException e) {
                    socketListener.onCreateLinkTimeOut();

                } catch (ConnectException e) {
                    // 没有打开服务器，连接不上
                    socketListener.onConnectException();

                } catch (SocketException e) {
                    socketListener.onLinkDisconnect();

                } catch (IOException e) {
                    e.printStackTrace();
                    socketListener.onConnectException();
                }
            }
        });
        createThread.start();
    }

    private void link() throws SocketException, IOException, SocketTimeoutException, ConnectException {
        socket = new Socket();
        SocketAddress address = new InetSocketAddress(ip, port);
        // Waits at most 2000 ms; running out of time raises SocketTimeoutException, reported as
        // onCreateLinkTimeOut.
        socket.connect(address, 2000);
    }

    /**
     * 发送数据
     *
     * @param data 要发送的数据
     */
    public synchronized void sendData(byte[] data) {
        // Each call starts its own thread, which first waits for the connect thread and for the
        // send before it, so commands go out in the order of the calls and only once connected.
        Thread previous = sendDataThread;
        SendDataThread send = new SendDataThread(data);
        sendDataThread = new Thread(() -> {
            try {
                createThread.join();
                if (previous != null) {
                    previous.join();
                }
            } catch (InterruptedException e) {
                return;
            }
            send.run();
        });
        sendDataThread.start();
    }


    /**
     * 接收数据
     */
    public class ReceiveThread implements Runnable {
        @Override
        public void run() {
            receiveBys = new byte[64];
            try {
                receiveBIS = new BufferedInputStream(socket.getInputStream());
                int count;
                // the start of a frame that the last read cut off
                String rest = "";
                while ((count = receiveBIS.read(receiveBys)) != -1) {
                    // Only this read's bytes after that start, so no stale byte of the buffer is
                    // passed on again.
                    String receiveStr = rest
                            + CodeUtils.bytesToHexStr(Arrays.copyOf(receiveBys, count));
                    // 每 18 个十六进制字符为一帧，以 B5 开头的帧依次传出
                    while (receiveStr.length() >= 18) {
                        if (receiveStr.substring(0, 2).equals("B5")) {
                            String data = receiveStr.substring(0, 18);
                            socketListener.onData(data);
                        }
                        receiveStr = receiveStr.substring(18);
                    }
                    rest = receiveStr;
                }
                // the gateway closed the connection
                socketListener.onLinkDisconnect();
            } catch (SocketException e) {
                socketListener.onLinkDisconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public class SendDataThread implements Runnable {
        byte[] bytes;

        public SendDataThread(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public void run() {
            try {
                sendDataBOS = new BufferedOutputStream(socket.getOutputStream());
                sendDataBOS.write(bytes);
                sendDataBOS.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void setOnSocketListener(onSocketListener listener) {
        socketListener = listener;
    }

    public void closeLink() throws IOException {
        if (sendDataBOS != null) {
            sendDataBOS.close();
        }
        if (receiveBIS != null) {
            receiveBIS.close();
        }
        // The socket is only created by createLink's thread, so before that there is none to close.
        if (socket != null) {
            socket.close();
        }
    }

}
