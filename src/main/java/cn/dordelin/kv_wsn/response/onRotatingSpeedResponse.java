package cn.dordelin.kv_wsn.response;

/**
 * 旋转速度
 */
public interface onRotatingSpeedResponse {

    /**
     * 旋转速度
     *
     * @param speed 速度
     */
    void onRotatingSpeed(double speed);
}
