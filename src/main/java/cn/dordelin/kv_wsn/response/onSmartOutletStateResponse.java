package cn.dordelin.kv_wsn.response;

/**
 * 智能插座状态
 */
public interface onSmartOutletStateResponse {

    /**
     * 智能插座状态
     *
     * @param sequence
     * @param state
     */
    void onSmartOutletState(String sequence, boolean state);
}
