package cn.dordelin.kv_wsn.response;

/**
 * 热敏传感器
 */
public interface onThermistorResponse {

    /**
     * 热敏传感器
     *
     * @param temperature
     */
    void onThermistor(double temperature);
}
