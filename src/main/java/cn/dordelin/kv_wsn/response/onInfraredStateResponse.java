package cn.dordelin.kv_wsn.response;

/**
 * 红外开关回调
 * */
public interface onInfraredStateResponse {

    /**
     * 回调至此
     *
     * @param state 是否有人体
     */
    void onInfrdredState(boolean state);


}
