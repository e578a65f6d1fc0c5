/*
 * Callback that receives an integer socket type after a command response.
 */
package cn.dordelin.kv_wsn.listener;

public interface OnSocketListener {
    void onCommandResponse(int socketType);

}
