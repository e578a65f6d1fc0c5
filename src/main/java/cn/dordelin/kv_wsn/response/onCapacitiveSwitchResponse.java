package cn.dordelin.kv_wsn.response;

/**
 * 电容开关
 */
public interface onCapacitiveSwitchResponse {

    /**
     * 电容开关
     *
     * @param state 状态
     */
    void onCapacitiveSwitch(boolean state);
}
