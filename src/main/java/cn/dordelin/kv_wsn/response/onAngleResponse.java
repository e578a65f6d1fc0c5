package cn.dordelin.kv_wsn.response;

/**
 * 响应角度
 */
public interface onAngleResponse {

    /**
     * 响应角度
     *
     * @param angle
     */
    void onAngleResponse(double angle);
}
