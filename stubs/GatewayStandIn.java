/*
 * Stand-in for the ZigBee gateway device. It is no part of the library: it only lets GateWay,
 * ZigBeeAPI and tt run where no gateway device can be had.
 *
 * Run with the JDK alone:  java stubs/GatewayStandIn.java [port] [devices file]
 * (defaults 4000 and stubs/devices.txt). It listens on 127.0.0.1 only.
 *
 * The devices file holds one device a line, in hex: type, address and five data bytes; blank
 * lines and lines starting with # are skipped. Commands are 9-byte frames A5 type address
 * d0..d4 5A; replies are B5 type address d0..d4 5B:
 * - the poll A5 00 00 FF FF FF FF FF 5A answers with every device's frame, in the file's order;
 * - a command to a device whose data bytes are all FF answers with that device's frame;
 * - any other command to a device writes its data bytes that are not FF into that device's data
 *   and answers with the device's new frame;
 * - a command to a type and address not in the table is printed and otherwise ignored.
 */

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GatewayStandIn {
    /** Each device as its 7 bytes: type, address, then five data bytes. */
    private static final List<byte[]> sDevices = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4000;
        String file = args.length > 1 ? args[1] : "stubs/devices.txt";
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] parts = line.split("\\s+");
                byte[] device = new byte[7];
                for (int i = 0; i < 7; i++) {
                    device[i] = (byte) Integer.parseInt(parts[i], 16);
                }
                sDevices.add(device);
            }
        }

        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("gateway stand-in on 127.0.0.1:" + server.getLocalPort() + ", "
                + sDevices.size() + " devices");
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] command = new byte[9];
            while (true) {
                in.readFully(command);
                System.out.println("received " + hex(command));
                byte[] reply = answer(command);
                if (reply.length > 0) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (EOFException e) {
            System.out.println("connection closed");
        } catch (IOException e) {
            System.out.println("connection ended: " + e.getMessage());
        }
    }

    /** The frames that answer one command, printed a line each; empty when nothing answers. */
    private static synchronized byte[] answer(byte[] command) {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        if (command[0] != (byte) 0xA5 || command[8] != (byte) 0x5A) {
            System.out.println("not a command, ignored");
        } else if (command[1] == 0 && command[2] == 0 && allFF(command)) {
            for (byte[] device : sDevices) {
                reply.write(frame(device), 0, 9);
            }
        } else {
            byte[] device = find(command[1], command[2]);
            if (device == null) {
                System.out.println("no such device, ignored");
            } else {
                for (int i = 0; i < 5; i++) {
                    if (command[3 + i] != (byte) 0xFF) {
                        device[2 + i] = command[3 + i];
                    }
                }
                reply.write(frame(device), 0, 9);
            }
        }
        return reply.toByteArray();
    }

    private static boolean allFF(byte[] command) {
        for (int i = 3; i < 8; i++) {
            if (command[i] != (byte) 0xFF) {
                return false;
            }
        }
        return true;
    }

    private static byte[] find(byte type, byte address) {
        for (byte[] device : sDevices) {
            if (device[0] == type && device[1] == address) {
                return device;
            }
        }
        return null;
    }

    private static byte[] frame(byte[] device) {
        byte[] frame = new byte[9];
        frame[0] = (byte) 0xB5;
        System.arraycopy(device, 0, frame, 1, 7);
        frame[8] = (byte) 0x5B;
        System.out.println("sent " + hex(frame));
        return frame;
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X ", b & 0xFF));
        }
        return builder.toString().trim();
    }
}
