package cn.dordelin.kv_wsn.listener;

import cn.dordelin.kv_wsn.sensor.SensorBase;

/**
 * The interface On sensor change listener.
 */
public interface OnSensorChangeListener {
    /**
     * Called with the sensor whose reading changed; check getType() or the runtime class to reach
     * the typed getters.
     */
    void onSensorChanged(SensorBase sensor);

}
