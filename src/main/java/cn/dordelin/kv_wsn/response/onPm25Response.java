/*
 * Callback that receives one PM2.5 reading as a double value.
 */
package cn.dordelin.kv_wsn.response;

public interface onPm25Response {

    void onPM25Data(double pm25);

}
