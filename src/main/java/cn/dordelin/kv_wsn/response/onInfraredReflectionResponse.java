package cn.dordelin.kv_wsn.response;

/**
 * 对射开关回调
 */
public interface onInfraredReflectionResponse {

    /**
     * 对射开关回调
     * @param state 是否接收到数据
     */
    void onInfraredReflectionState(boolean state);
}
