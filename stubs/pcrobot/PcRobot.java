/*
 * Stand-in for the PC robot (the PC program that relays draws to chat groups), a host program
 * that is not rebuilt. Discovery: on the address the app's setting robot.multicast names, port
 * 51810 (the trend screens' port), it announces {"status":"0"} every 2 s while no TV is connected,
 * and answers a TV's "JLTV,<planCode>" with {"status":"1","robotIP":..,"robotPort":..}, its TCP
 * address. Over TCP it greets each connection with a line (the settings tab's check reads one)
 * and prints each line it receives (heartbeats, draws, countdowns, chart pictures) after the TV's port.
 * Start: java -cp <classes> pcrobot.PcRobot 127.255.255.255 51811 (address, TCP port; 0: a free one),
 * and run the app with -Drobot.multicast=127.255.255.255: this machine's loopback broadcast reaches
 * every socket on port 51810 here, as a multicast group does on a network.
 */
package pcrobot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PcRobot {

    public static final int DISCOVERY_PORT = 51810;
    /** The lines received over TCP, in order, each after the sender's port and a space. */
    public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<Socket>());
    private final InetAddress group;
    private ServerSocket server;
    private MulticastSocket udp;

    public PcRobot(String address) throws IOException {
        group = InetAddress.getByName(address);
    }

    public static void main(String[] args) throws Exception {
        int port = new PcRobot(args[0]).start(Integer.parseInt(args[1]));
        System.out.println("pc robot: 127.0.0.1:" + port + ", discovery on " + args[0] + ":" + DISCOVERY_PORT);
        Thread.currentThread().join();
    }

    /** Starts on the TCP port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        udp = new MulticastSocket(DISCOVERY_PORT);
        if (group.isMulticastAddress()) {
            udp.joinGroup(group);
        }
        daemon(this::accept);
        daemon(this::discover);
        daemon(this::announce);
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        udp.close();
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                clients.add(s);
                daemon(() -> read(s));
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            s.getOutputStream().write("ok\r\n".getBytes(StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                lines.add(s.getPort() + " " + line);
                System.out.println(s.getPort() + " " + line);
            }
        } catch (IOException e) {
            // the TV went away
        }
        clients.remove(s);
    }

    private void discover() {
        byte[] buffer = new byte[1024];
        while (!udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                udp.receive(p);
                if (new String(buffer, 0, p.getLength(), StandardCharsets.UTF_8).startsWith("JLTV,")) {
                    send("{\"status\":\"1\",\"robotIP\":\"" + server.getInetAddress().getHostAddress()
                            + "\",\"robotPort\":" + server.getLocalPort() + "}");
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void announce() {
        while (!udp.isClosed()) {
            try {
                if (clients.isEmpty()) {
                    send("{\"status\":\"0\"}");
                }
                Thread.sleep(2000);
            } catch (Exception e) {
                // closed
            }
        }
    }

    private void send(String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        udp.send(new DatagramPacket(data, data.length, group, DISCOVERY_PORT));
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }
}
