/*
 * Callback with separate methods for temperature and humidity readings, both doubles.
 */
package cn.dordelin.kv_wsn.response;

public interface   onHumitureResponse {


    /**
     * 返回温度数据
     */
    void onTemperatrue(double temperatrue);

    /**
     * 返回 湿度数据
     */
    void onHumidity(double humidity);


}
