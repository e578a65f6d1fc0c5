package cn.dordelin.kv_wsn.response;

/**
 * 激光测距返回数据
 *
 */
public interface onLaserRangingResponse {

    /**
     * 测距返回数据
     *
     * @param distance 距离数据
     */
    void onLaserRangingData(double distance);
}
