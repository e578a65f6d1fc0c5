package cn.dordelin.kv_wsn.response;

/**
 * 接收到电位器  数据后   回调到此
 */
public interface onDisplacementResponse {


    /**
     * 接收到电位器  数据后   回调到此
     *
     * @param angle 电位器角度值
     */
    void onAngleResponse(double angle);
}
