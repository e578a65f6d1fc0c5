/*
 * Callback with two methods: one for an LED on/off state and one for raw string data.
 */
package cn.dordelin.kv_wsn.response;

public interface onDigitalLEDResponse {

    void onLEDState(boolean state);

    void onData(String data);
}
