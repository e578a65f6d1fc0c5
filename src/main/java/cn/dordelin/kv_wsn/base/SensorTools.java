/*
 * Static helpers that search a list of SensorBase: one collects every sensor of a given type byte,
 * and the other finds the first sensor with a given absolute address. Both throw
 * NullPointerException for a null list, not an empty result.
 */
package cn.dordelin.kv_wsn.base;

import cn.dordelin.kv_wsn.sensor.SensorBase;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SensorTools {

    /**
     * 筛选出某种类型的传感器
     * @param type 传感器种类
     * @param sensorList 传感器集合
     * @return 符合类型的传感器集合
     */
    public static List<SensorBase> getTypeSensors(byte type, List<SensorBase> sensorList) {
        if (sensorList == null) {
            throw new NullPointerException("sensorList is null");
        }

        // Returns a new list in the input's order and leaves the input unchanged; it is empty when
        // nothing matches.
        return sensorList.stream()
                .filter((SensorBase sensor) -> sensor.getType() == type)
                .collect(Collectors.toList());
    }

    /**
     * 根据绝对地址，从传感器集合中取出某个传感器
     * @param absoluteAddress 绝对地址
     * @param sensorList 传感器集合
     * @return 一个集合中符合绝对地址的传感器，集合中无该绝对地址的传感器时返回null
     */
    public static SensorBase getSensor(byte[] absoluteAddress, List<SensorBase> sensorList) {
        if (sensorList == null) {
            throw new NullPointerException("sensorList is null");
        }

        // Arrays.equals compares contents, so an equal but separate array matches, and a null
        // address matches a sensor whose absolute address is null. Of several matches, the first
        // in list order wins.
        Optional<SensorBase> foundSensor = sensorList.stream()
                .filter((SensorBase sensor) -> Arrays.equals(sensor.getAbsoluteAddress(), absoluteAddress))
                .findFirst();

        return foundSensor.orElse(null);
    }
}
