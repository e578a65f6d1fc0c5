package cn.dordelin.kv_wsn.response;

/**
 * 光敏电阻
 */
public interface onPhotoresistanceResponse {

    /**
     * 光敏电阻
     *
     * @param light
     */
    void onPhotoresistance(double light);
}
