package cn.dordelin.kv_wsn.response;

/**
 * 热释电开关回调
 */
public interface onPyroelectricTransmissionResponse {


    /**
     * 热释电开关回调
     * @param state 是否接收到信号
     */
    void onPyroelectricTransmission(boolean state);
}
