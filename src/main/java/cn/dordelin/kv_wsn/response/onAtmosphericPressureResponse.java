/*
 * Callback that receives one atmospheric pressure reading as a double.
 */
package cn.dordelin.kv_wsn.response;

public interface onAtmosphericPressureResponse {

    void onAtmosphericPressureData(double pressure);
}
