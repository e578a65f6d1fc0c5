package cn.dordelin.kv_wsn;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connects to a gateway and, on status 0, polls it for all devices.
 */
public class tt {
    public static void main(String[] args) {
        GateWay gw = new GateWay();
        gw.connectGateWay("192.168.31.151", 4000, statusCode -> {
            switch (statusCode) {
                case 0:
                    System.out.println("成功");
                    gw.getAllDevice();
                    break;
            }
        });

        AtomicInteger ai = new AtomicInteger();

    }
}
