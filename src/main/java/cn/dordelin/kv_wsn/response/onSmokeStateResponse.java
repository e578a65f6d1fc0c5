package cn.dordelin.kv_wsn.response;

/**
 * 烟雾传感器回调到此
 */
public interface onSmokeStateResponse {

    /**
     * 烟雾传感器回调到此
     *
     * @param state true 有烟雾  false 无烟雾
     */
    void onSmokeState(boolean state);
}
