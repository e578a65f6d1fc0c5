package cn.dordelin.kv_wsn.listener;

/**
 * 监听器状态码
 */
public class StatusCode {
    /**
     * 执行成功时的返回值
     */
    public static final int SUCCESS = 0;
    /**
     * 节点连接错误
     */
    public static final int CONNECT_ERROR = 1;
    /**
     * 超时
     */
    public static final int TIME_OUT = 2;
    /**
     * 已连接
     */
    public static final int CONNECTED = 3;
    /**
     * 已断开连接
     */
    public static final int CLOSED = 4;
    /**
     * 未连接
     */
    public static final int NOT_CONNECTED = 5;
    /**
     * 断开连接失败
     */
    public static final int CLOSE_ERROR = 6;
}
