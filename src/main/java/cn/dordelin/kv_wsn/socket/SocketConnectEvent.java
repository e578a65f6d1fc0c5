/*
 * Int codes for connect outcomes: success is 1, timeout is 2, connection exception is 3.
 */
package cn.dordelin.kv_wsn.socket;

public class SocketConnectEvent {

    public static final int SUCCESS = 1;

    public static final int TIMEOUT = 2;

    public static final int CONNECT_EXCEPTION = 3;

}
