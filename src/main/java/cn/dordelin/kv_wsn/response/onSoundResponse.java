package cn.dordelin.kv_wsn.response;

/**
 * 收到声音数据回调至此
 */
public interface onSoundResponse {

    /**
     * 回调至此
     *
     * @param state true 有声音  false 无声音
     */
    void onSound(boolean state);
}
