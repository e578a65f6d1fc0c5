package cn.dordelin.kv_wsn.response;

/**
 * 响应热电偶
 */
public interface onThermocoupleResponse {

    /**
     * 响应热电偶
     *
     * @param angle
     */
    void onAngleResponse(double angle);
}
