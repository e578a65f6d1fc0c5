/*
 * Keeps one TCP connection to a sensor gateway, sends it commands made of 9-byte frames and turns
 * the 9-byte frames it sends back into sensor objects passed to every registered listener.
 * connectGateWay opens the socket on a new thread, creates the output stream and then starts
 * ReceiveThread. ReceiveThread reads until the socket closes, joins frames that were split across
 * reads, checks each frame's start and end bytes and builds a SensorBase from its type byte
 * through getSensorObj. sendData writes through the output stream that only a successful connect
 * creates, so a connect must have reported success before anything is sent. The socket, the
 * streams and the listener list are shared by the caller's thread and the connect, send and
 * receive threads.
 */
package cn.dordelin.kv_wsn;

import cn.dordelin.kv_wsn.base.Command;
import cn.dordelin.kv_wsn.listener.OnSensorChangeListener;
import cn.dordelin.kv_wsn.listener.OnSocketListener;
import cn.dordelin.kv_wsn.listener.StatusCode;
import cn.dordelin.kv_wsn.sensor.SensorAngle;
import cn.dordelin.kv_wsn.sensor.SensorBarometricPressure;
import cn.dordelin.kv_wsn.sensor.SensorBase;
import cn.dordelin.kv_wsn.sensor.SensorCapacitiveProximitySwitch;
import cn.dordelin.kv_wsn.sensor.SensorCollectorATH;
import cn.dordelin.kv_wsn.sensor.SensorCollectorCO2;
import cn.dordelin.kv_wsn.sensor.SensorCollectorLightIntensity;
import cn.dordelin.kv_wsn.sensor.SensorCollectorSTH;
import cn.dordelin.kv_wsn.sensor.SensorCurtain;
import cn.dordelin.kv_wsn.sensor.SensorDisplacement;
import cn.dordelin.kv_wsn.sensor.SensorFlame;
import cn.dordelin.kv_wsn.sensor.SensorGrating;
import cn.dordelin.kv_wsn.sensor.SensorIT;
import cn.dordelin.kv_wsn.sensor.SensorInductiveProximitySwitch;
import cn.dordelin.kv_wsn.sensor.SensorInfraredReflection;
import cn.dordelin.kv_wsn.sensor.SensorLED;
import cn.dordelin.kv_wsn.sensor.SensorLaserRanging;
import cn.dordelin.kv_wsn.sensor.SensorLpGas;
import cn.dordelin.kv_wsn.sensor.SensorMagnetic;
import cn.dordelin.kv_wsn.sensor.SensorPM25;
import cn.dordelin.kv_wsn.sensor.SensorPhotoelectricRotaryEncoder;
import cn.dordelin.kv_wsn.sensor.SensorPhotoresistance;
import cn.dordelin.kv_wsn.sensor.SensorRelay;
import cn.dordelin.kv_wsn.sensor.SensorRevolution;
import cn.dordelin.kv_wsn.sensor.SensorShake;
import cn.dordelin.kv_wsn.sensor.SensorSmoke;
import cn.dordelin.kv_wsn.sensor.SensorSocket;
import cn.dordelin.kv_wsn.sensor.SensorSound;
import cn.dordelin.kv_wsn.sensor.SensorTH;
import cn.dordelin.kv_wsn.sensor.SensorTension;
import cn.dordelin.kv_wsn.sensor.SensorThermocouple;
import cn.dordelin.kv_wsn.sensor.SensorTorque;
import cn.dordelin.kv_wsn.sensor.SensorType;
import cn.dordelin.kv_wsn.sensor.SensorUltrasonicLiquidLevel;
import cn.dordelin.kv_wsn.sensor.SensorUnknown;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GateWay {
    /**
     * Replaced by every run of the connect thread and left in place after close, so isConnect and
     * the same-address check in connectGateWay always look at the latest attempt.
     */
    private Socket mSocket;
    /**
     * One thread is started per successful connect; closing its socket is what ends it.
     */
    private Thread mThreadReceiveData;
    /**
     * Assigned by ReceiveThread at its own start, not by connectGateWay.
     */
    private DataInputStream mDataInputStream;
    /**
     * Set only after a connect succeeds; sendData writes every frame through it.
     */
    private DataOutputStream mDataOutputStream;
    // A listener may be added or removed while frames are being dispatched, even from a listener.
    private List<OnSensorChangeListener> mOnSensorChangeListenerList = new CopyOnWriteArrayList<>();

    /**
     * The listener gets 3 if already connected to the same ip and port, 0 on success, 2 after the
     * 2000 ms connect timeout and 1 on ConnectException or any other IOException. Except for code
     * 3, the callback runs on the connect thread, not on the caller's thread.
     */
    public void connectGateWay(String ip, int port, OnSocketListener listener) {
        if (isConnect()) {
            if (mSocket.getInetAddress().getHostAddress().equals(ip) && mSocket.getPort() == port) {
                listener.onCommandResponse(StatusCode.CONNECTED);
                return;
            } else {
                try {
                    // Closing the old socket first makes its pending read throw, which ends the
                    // old ReceiveThread before mSocket is replaced.
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // connect can block for up to 2000 ms, so it runs on its own thread and connectGateWay
        // returns at once.
        new Thread(() -> {
            // A fresh Socket is made for each attempt because a Java socket cannot be connected
            // again once it has been closed.
            mSocket = new Socket();
            SocketAddress address = new InetSocketAddress(ip, port);

            // Both SocketTimeoutException and ConnectException are subclasses of IOException, so
            // their catch blocks must stay ahead of the general one or the code will not compile.
            try {
                mSocket.connect(address, 2000);
                // The output stream is set before the success callback, so a listener that sends
                // at once, as getAllDevice does, finds it ready.
                mDataOutputStream = new DataOutputStream(mSocket.getOutputStream());
                mThreadReceiveData = new Thread(new ReceiveThread());
                mThreadReceiveData.start();
                // The receive thread is already running when the listener hears of success, so
                // frames may arrive before the listener has returned.
                listener.onCommandResponse(StatusCode.SUCCESS);
            } catch (SocketTimeoutException e) {
                listener.onCommandResponse(StatusCode.TIME_OUT);
            } catch (ConnectException e) {
                listener.onCommandResponse(StatusCode.CONNECT_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                listener.onCommandResponse(StatusCode.CONNECT_ERROR);
            }
        }).start();
    }

    /**
     * Closing makes the pending read in ReceiveThread throw, which ends that thread. mSocket is
     * kept, not cleared, and isConnect reports false from then on.
     */
    public void disconnectGateWay() {
        // mSocket is null only until the first connect thread has run.
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing comes back from this call; whatever the gateway sends in reply reaches the
     * sensor-change listeners through ReceiveThread.
     */
    public void getAllDevice() {
        sendData(Command.PING);
    }

    public void addSensorChangeListener(OnSensorChangeListener listener) {
        // Equality here is by equals, so a listener counts as present only if an equal one is
        // already in the list. Refusing a second copy keeps one listener from being called twice
        // for the same frame.
        if (!mOnSensorChangeListenerList.contains(listener)) {
            mOnSensorChangeListenerList.add(listener);
        }
    }

    public void removeSensorChangeListener(OnSensorChangeListener listener) {
        // Removes the first equal listener; nothing changes if it is absent.
        mOnSensorChangeListenerList.remove(listener);
    }

    /**
     * Socket.isConnected stays true once a connect has succeeded, even after close, so a closed
     * socket is checked for as well and reported as disconnected.
     */
    public boolean isConnect() {
        if (mSocket != null) {
            return mSocket.isConnected() && !mSocket.isClosed();
        }

        return false;
    }

    /**
     * Only whole frames are accepted: 18 bytes (two frames) pass, 10 bytes throw on the caller's
     * thread, and an empty array passes and writes nothing. Each call writes on its own thread, so
     * the order of two calls on the wire is not set by this method, and write errors are only
     * printed.
     */
    public void sendData(byte[] data) {
        if (data == null || data.length % 9 != 0) {
            throw new IllegalArgumentException("data format error.");
        }

        new Thread(() -> {
            try {
                mDataOutputStream.write(data);
                mDataOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Runs on mThreadReceiveData, one instance per successful connect. It is the only reader of
     * the socket.
     */
    private class ReceiveThread implements Runnable {
        @Override
        public void run() {
            try {
                // The input stream is fetched here on the receive thread; if that fails, the
                // thread ends and leaves the socket open.
                mDataInputStream = new DataInputStream(mSocket.getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            try {
                // Holds the 0 to 8 trailing bytes of a frame that is not yet complete.
                byte[] rest = new byte[0];
                while (isConnect()) {
                    // One read may return any count from 1 to 1024 bytes. Whole 9-byte groups are
                    // parsed from the bytes left over by the last read followed by this read's.
                    // For example, with count 20, frames start at 0 and 9 and the last 2 bytes are
                    // kept as the start of the next read's first frame.
                    byte[] buffer = new byte[1024];
                    // Blocks until data arrives, the peer ends the stream (-1) or the socket is
                    // closed, which throws.
                    int count = mDataInputStream.read(buffer);

                    if (count < 0) {
                        // The gateway closed the connection: close this side too.
                        mSocket.close();
                        break;
                    }

                    if (count > 0) {
                        // Example: 2 bytes left over plus a read of 16 gives 18 bytes, which is
                        // two full frames, and rest becomes empty.
                        byte[] allData = new byte[rest.length + count];
                        System.arraycopy(rest, 0, allData, 0, rest.length);
                        System.arraycopy(buffer, 0, allData, rest.length, count);
                        // count now means the total bytes available, left-over bytes included.
                        count = allData.length;
                        rest = Arrays.copyOfRange(allData, count - count % 9, count);
                        // every frame is 9 bytes: 0xb5, type, address, 5 data bytes, 0x5b
                        for (int i = 0; i + 9 <= count; i += 9) {
                            byte[] data = new byte[9];
                            System.arraycopy(allData, i, data, 0, 9);
                            // A frame with the wrong start or end byte is dropped whole. The next
                            // frame is still taken 9 bytes later, with no byte-by-byte search for
                            // the next start byte.
                            if (data[0] == (byte)0xb5 && data[8] == (byte)0x5b) {
                                // Bytes 3 to 7 are the five data bytes that each sensor class
                                // decodes.
                                byte[] b = new byte[]{data[3], data[4], data[5], data[6], data[7]};
                                SensorBase sensor = getSensorObj(data[1], data[2], b);
                                // The copy-on-write list is iterated over a snapshot, so listeners
                                // added or removed during dispatch take effect from the next
                                // frame.
                                for (OnSensorChangeListener listener : mOnSensorChangeListenerList) {
                                    // add does not reject null, so a null entry is skipped here.
                                    if (listener != null) {
                                        listener.onSensorChanged(sensor);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // This also catches the exception that closing the socket causes in the blocked
                // read; the thread then ends.
                e.printStackTrace();
            }
        }
    }

    /**
     * Every branch creates a new object, so this never returns null. An unlisted type becomes
     * SensorUnknown, which keeps the raw type byte as well.
     */
    private SensorBase getSensorObj(byte type, byte address, byte[] data) {
        SensorBase sensorBase = null;
        // A switch on a byte needs every SensorType case to be a compile-time constant that fits
        // in a byte.
        switch (type) {
            case SensorType.SOCKET:
                sensorBase = new SensorSocket(address, data);
                break;
            case SensorType.SMOKE:
                sensorBase = new SensorSmoke(address, data);
                break;
            case SensorType.SHAKE:
                sensorBase = new SensorShake(address, data);
                break;
            case SensorType.PHOTORESISTANCE:
                sensorBase = new SensorPhotoresistance(address, data);
                break;
            case SensorType.LED:
                sensorBase = new SensorLED(address, data);
                break;
            case SensorType.RELAY:
                sensorBase = new SensorRelay(address, data);
                break;
            case SensorType.MAGNETIC:
                sensorBase = new SensorMagnetic(address, data);
                break;
            case SensorType.CURTAIN:
                sensorBase = new SensorCurtain(address, data);
                break;
            case SensorType.LASER_RANGING:
                sensorBase = new SensorLaserRanging(address, data);
                break;
            case SensorType.INFRARED_REFLECTION:
                sensorBase = new SensorInfraredReflection(address, data);
                break;
            case SensorType.IT:
                sensorBase = new SensorIT(address, data);
                break;
            case SensorType.CAPACITIVE_PROXIMITY_SWITCH:
                sensorBase = new SensorCapacitiveProximitySwitch(address, data);
                break;
            case SensorType.INDUCTIVE_PROXIMITY_SWITCH:
                sensorBase = new SensorInductiveProximitySwitch(address, data);
                break;
            case SensorType.FLAME:
                sensorBase = new SensorFlame(address, data);
                break;
            case SensorType.LP_GAS:
                sensorBase = new SensorLpGas(address, data);
                break;
            case SensorType.ULTRASONIC_LIQUID_LEVEL:
                sensorBase = new SensorUltrasonicLiquidLevel(address, data);
                break;
            case SensorType.GRATING:
                sensorBase = new SensorGrating(address, data);
                break;
            case SensorType.SOUND:
                sensorBase = new SensorSound(address, data);
                break;
            case SensorType.REVOLUTION:
                sensorBase = new SensorRevolution(address, data);
                break;
            case SensorType.BAROMETRIC_PRESSURE:
                sensorBase = new SensorBarometricPressure(address, data);
                break;
            case SensorType.PM25:
                sensorBase = new SensorPM25(address, data);
                break;
            case SensorType.ANGLE:
                sensorBase = new SensorAngle(address, data);
                break;
            case SensorType.DISPLACEMENT:
                sensorBase = new SensorDisplacement(address, data);
                break;
            case SensorType.TORQUE:
                sensorBase = new SensorTorque(address, data);
                break;
            case SensorType.TENSION:
                sensorBase = new SensorTension(address, data);
                break;
            case SensorType.PHOTOELECTRIC_ROTARY_ENCODER:
                sensorBase = new SensorPhotoelectricRotaryEncoder(address, data);
                break;
            case SensorType.THERMOCOUPLE:
                sensorBase = new SensorThermocouple(address, data);
                break;
            case SensorType.COLLECTOR_CO2:
                sensorBase = new SensorCollectorCO2(address, data);
                break;
            case SensorType.COLLECTOR_LIGHT:
                sensorBase = new SensorCollectorLightIntensity(address, data);
                break;
            case SensorType.TH:
                sensorBase = new SensorTH(address, data);
                break;
            case SensorType.COLLECTOR_ATH:
                sensorBase = new SensorCollectorATH(address, data);
                break;
            case SensorType.COLLECTOR_STH:
                sensorBase = new SensorCollectorSTH(address, data);
                break;
            default:
                sensorBase = new SensorUnknown(type, address, data);
                break;
        }
        return sensorBase;
    }
}
