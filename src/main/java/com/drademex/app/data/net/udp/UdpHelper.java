/*
 * Sends one text datagram to the configured host and port, then blocks for a single reply, which
 * it returns only when the reply's sender matches that host. Each call to send creates its own
 * socket and holds the Wi-Fi multicast lock only around the receive. Its finally block releases
 * the lock and closes and clears the socket, so no socket outlives a call.
 */
package com.drademex.app.data.net.udp;

import android.net.wifi.WifiManager;
import android.util.Log;

import com.drademex.app.data.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UdpHelper implements Runnable {
    private WifiManager.MulticastLock lock;
    private DatagramSocket datagramSocket;

    public UdpHelper(WifiManager manager) {
        this.lock = manager.createMulticastLock("UDPwifi");
    }

    public void StartListen() {
    }


    /**
     * Sends the message to the server and waits for its reply.
     * Returns null if no reply arrived or it came from another host.
     */
    public String send(String message) {
        String reply = null;
        try {

            if (datagramSocket == null) {
                datagramSocket = new DatagramSocket();
                // The three-second receive timeout makes receive throw when no reply arrives; the
                // catch turns that into a null result.
                datagramSocket.setSoTimeout(3 * 1000);
                datagramSocket.setSendBufferSize(32 * 1024);
                datagramSocket.setReceiveBufferSize(32 * 1024);
            }
            InetAddress serverAddr = InetAddress.getByName(Config.UDP_HOST);

            byte[] messageByte = message.getBytes();
            DatagramPacket sPacket = new DatagramPacket(messageByte, messageByte.length, serverAddr, Config.UDP_PORT);
            byte[] msg = new byte[32 * 1024];
            DatagramPacket rPacket = new DatagramPacket(msg, msg.length);
            try {
                // Every send pauses three seconds before transmitting. An interrupt restores the
                // thread's interrupt flag and returns null, and the finally block still closes the
                // socket.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            Log.d("UDP", "UDP发送数据:" + message);
            datagramSocket.send(sPacket);
            Log.d("UDP", "准备接受");

            lock.acquire();
            datagramSocket.receive(rPacket);

            String recvMess = new String(rPacket.getData()).trim();
            Log.d("UDP Demo",
                    rPacket.getAddress().getHostAddress().toString() + ":"
                            + recvMess);
            // The match is textual: the sender's address string must equal Config.UDP_HOST
            // exactly, otherwise reply stays null.
            if (Config.UDP_HOST.equals(rPacket.getAddress().getHostAddress().toString())) {
                reply = recvMess;

            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (lock.isHeld()) {
                lock.release();
            }
            datagramSocket.close();
            datagramSocket = null;
        }
        return reply;
    }

    @Override
    public void run() {

    }
}
