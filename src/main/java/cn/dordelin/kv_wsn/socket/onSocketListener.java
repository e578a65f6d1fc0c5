/*
 * SocketClient reports connect outcomes here, along with each received 18-character hex frame that
 * starts with B5.
 */
package cn.dordelin.kv_wsn.socket;

public interface onSocketListener {

    void onLinkDisconnect();

    void onCreateLinkTimeOut();

    void onCreateLinkSuccess();

    void onConnectException();

    void onData(String data);
}
