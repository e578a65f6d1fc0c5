package cn.dordelin.kv_wsn.response;

/**
 * 接收到   火焰传感器回调到此
 */
public interface onFlameStateResponse {
    /**
     * 接收到   火焰传感器回调到此
     *
     * @param state true 有火焰 false 无火焰
     */
    void onFlameState(boolean state);
}
