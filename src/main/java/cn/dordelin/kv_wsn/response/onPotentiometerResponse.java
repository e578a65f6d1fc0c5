package cn.dordelin.kv_wsn.response;

/**
 * 接收到电位器数据  回调到此
 */
public interface onPotentiometerResponse {

    /**
     * 接收到电位器数据  回调到此
     *
     * @param displacement
     */
    void onDisplacement(double displacement);

}
