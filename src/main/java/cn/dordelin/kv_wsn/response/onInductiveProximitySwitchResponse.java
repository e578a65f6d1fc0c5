package cn.dordelin.kv_wsn.response;

/**
 * 电感接近开关回调
 */
public interface onInductiveProximitySwitchResponse {


    /**
     * 电感接近开关回调
     * @param state 是否接收到数据
     */
    void onInductiveProximitySwitchState(boolean state);


}
