package cn.dordelin.kv_wsn.response;

/**
 * 接收 液化石油气    开关传感器更新开关状态
 *
 */
public interface onLiquefiedPetroleumGasResponse {
    /**
     * 液化石油气开关传感器更新开关状态
     *
     * @param state true 有液化石油气 false 无液化石油气
     */
    void onLiquefiedPetroleumGasState(boolean state);
}
