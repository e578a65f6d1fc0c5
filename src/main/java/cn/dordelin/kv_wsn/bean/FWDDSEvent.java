/*
 * Two int event codes for this sensor: enter is 1, exit is 2.
 */
package cn.dordelin.kv_wsn.bean;

public class FWDDSEvent {

    public static final int FWDD_EVENT_ENTER = 0x0001;
    public static final int FWDD_EVENT_EXIT = 0x0002;

}
