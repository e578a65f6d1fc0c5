package cn.dordelin.kv_wsn;

import cn.dordelin.kv_wsn.listener.StatusCode;

/**
 * Connects to a gateway and, on status 0, polls it for all devices. The gateway's address and port
 * are the first and second arguments, 192.168.31.151 and 4000 when left out.
 */
public class tt {
    public static void main(String[] args) {
        GateWay gw = new GateWay();
        String ip = args.length > 0 ? args[0] : "192.168.31.151";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 4000;
        gw.connectGateWay(ip, port, statusCode -> {
            switch (statusCode) {
                case StatusCode.SUCCESS:
                    System.out.println("成功");
                    gw.getAllDevice();
                    break;
            }
        });
    }
}
