package cn.dordelin.kv_wsn.response;

/**
 * 扭矩
 */
public interface onTorqueResponse {

    /**
     * 扭矩
     *
     * @param angle 角度
     */
    void onAngleResponse(double angle);
}
