package cn.dordelin.kv_wsn.response;

/**
 * 传感器数据回调
 */
public interface onFWDDSDataResponse {

    /**
     * @param data 回调到此
     */
    void onData(int data);
}
