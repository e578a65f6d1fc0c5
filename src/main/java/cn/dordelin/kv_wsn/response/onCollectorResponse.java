package cn.dordelin.kv_wsn.response;

/**
 * Callback for six collector readings: air and soil temperature and humidity arrive as doubles,
 * light and CO2 as ints.
 */
public interface onCollectorResponse {

    /**
     * 返回空气温度
     *
     * @param temperature 温度
     */
    void onAirTemperature(double temperature);

    /**
     * 返回空气湿度
     *
     * @param humidity 湿度
     */
    void onAirHumidity(double humidity);

    /**
     * 返回土壤温度
     *
     * @param temperature 温度
     */
    void onSoliTemperature(double temperature);

    /**
     * 返回土壤湿度
     *
     * @param humidity 湿度
     */
    void onSoliHumidity(double humidity);

    /**
     * 返回光照强度
     *
     * @param light 光照强度
     */
    void onLight(int light);

    /**
     * 返回二氧化碳浓度
     *
     * @param co2
     */
    void onCo2(int co2);

}
