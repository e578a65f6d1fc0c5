/*
 * Callback that reports a boolean status and, separately, a double distance reading.
 */
package cn.dordelin.kv_wsn.response;

public interface onPhotoelectricRotationResponse {
    void onPhotoelectricStatus(boolean status);

    void onPhotoelectricData(double distance);

}
