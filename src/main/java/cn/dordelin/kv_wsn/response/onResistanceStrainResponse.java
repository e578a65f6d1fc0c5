/*
 * Callback that receives one resistance strain reading as a double.
 */
package cn.dordelin.kv_wsn.response;

public interface onResistanceStrainResponse {
    void onResistanceStrain(double resistance);
}
