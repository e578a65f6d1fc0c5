/*
 * Callback that receives a liquid level reading as a whole int.
 */
package cn.dordelin.kv_wsn.response;

public interface onUltrasonicLiquidDataResponse {
    void onData(int level);
}
