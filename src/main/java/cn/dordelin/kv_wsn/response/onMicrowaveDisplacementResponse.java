package cn.dordelin.kv_wsn.response;

/**
 * 微波位移长度
 */
public interface onMicrowaveDisplacementResponse {

    /**
     * 微波位移长度
     *
     * @param displacement
     */
    void onMicrowaveDisplacement(double displacement);
}
