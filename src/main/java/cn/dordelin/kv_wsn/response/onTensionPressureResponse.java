package cn.dordelin.kv_wsn.response;

/**
 * 接收到拉压传感器数据  回调到此
 */
public interface onTensionPressureResponse {

    /**
     * 接收到拉压传感器数据  回调到此
     *
     * @param angle 拉压传感器的值
     */
    void onAngleResponse(double angle);
}
