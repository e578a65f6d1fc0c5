/*
 * Callback that hands over a Relay holding a sequence string and a data string.
 */
package cn.dordelin.kv_wsn.response;

import cn.dordelin.kv_wsn.bean.Relay;

public interface onRelayResponse {
    void onData(Relay relay);
}
