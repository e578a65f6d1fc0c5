/*
 * Filters a sensor list by the type byte given at construction and returns the matches typed as T.
 * Lookup by one-byte address is done within that filtered list.
 */
package cn.dordelin.kv_wsn.base;

import cn.dordelin.kv_wsn.sensor.SensorBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SensorTypeCast<T extends SensorBase> {
    /**
     * Fixed at construction; it decides which sensors getSensors keeps.
     */
    private byte mType;

    public SensorTypeCast(byte type) {
        mType = type;
    }

    private List<T> cast(List<SensorBase> sensorList) {
        List<T> list = new ArrayList<>();

        for (SensorBase sensorBase : sensorList) {
            // This cast is unchecked because T is erased at run time. A T that does not fit mType
            // fails only when the caller uses an element.
            list.add((T)sensorBase);
        }

        return list;
    }

    /**
     * 将传感器集合转成指定种类的集合
     * @param sensorList 传感器集合
     * @return 指定种类的传感器集合
     */
    public List<T> getSensors(List<SensorBase> sensorList) {
        if (sensorList == null) {
            throw new NullPointerException("sensorList is null");
        }

        return cast(sensorList.stream()
                .filter((SensorBase sensor) -> sensor.getType() == mType)
                .collect(Collectors.toList()));
    }

    /**
     * Matches on the one-byte address from getAddress, not the absolute address. Only sensors of
     * mType are searched, and a null list throws through getSensors.
     */
    public T getSensor(byte address, List<SensorBase> sensorList) {
        Optional<T> sensorObj = getSensors(sensorList).stream()
                .filter((T sensor) -> sensor.getAddress() == address)
                .findFirst();

        return sensorObj.orElse(null);
    }
}
