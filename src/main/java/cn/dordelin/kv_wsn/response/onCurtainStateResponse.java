package cn.dordelin.kv_wsn.response;

/**
 * 窗帘状态
 */
public interface onCurtainStateResponse {

    /**
     * 窗帘状态
     *
     * @param sequence
     * @param state
     */
    void onCurtainState(String sequence, String state);
}
