/*
 * Callback that receives one ultrasonic distance reading as a double.
 */
package cn.dordelin.kv_wsn.response;

public interface onUltrasonicDataResponse {
    void onData(double distance);
}
