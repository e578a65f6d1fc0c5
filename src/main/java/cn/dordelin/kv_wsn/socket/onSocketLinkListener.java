/*
 * Callback that receives a connection outcome as a single int event code.
 */
package cn.dordelin.kv_wsn.socket;

/**
 * socket 连接回调接口
 * */
public interface onSocketLinkListener {

    void onConnectCallback(int event);

}
