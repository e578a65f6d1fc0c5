package cn.dordelin.kv_wsn.response;

/**
 * 接受到震动开关回调到此
 */
public interface onVibrationStateResponse {

    /**
     * 接受到震动开关回调到此
     *
     * @param state true 有震动  false 无震动
     */
    void onVibrationState(boolean state);
}
