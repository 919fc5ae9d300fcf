/*
 * A process-wide singleton, built and started by the first getInstance call, owns three daemon
 * threads around TCPClient. Both loops here read the volatile isStart flag. releaseInstance clears
 * the flag and interrupts the threads; checkThread sets it again and replaces any thread that is
 * missing or dead, so the two calls may alternate.
 */
package cn.brirevio.artist.tcp;

import android.os.Handler;

import cn.brirevio.artist.tools.LogoUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs the quote connection of TCPClient: the read thread (SocketInputThread), the send thread
 * that writes the queued packets, and the heart thread that sends a heartbeat every
 * TigerConstants.SLEEP_SECONDS and reconnects when it can't.
 */
public class SocketThreadManager {

    private static SocketThreadManager s_SocketManager;

    private SocketInputThread mInputThread;
    private Thread mOutThread;
    private Thread mHeartThread;
    private volatile boolean isStart;
    /**
     * Each entry is {bytes, handler}. sendLoop casts index 0 to byte[] and index 1 to Handler, so
     * sendMsg must keep that order.
     */
    private final LinkedBlockingQueue<Object[]> sendList = new LinkedBlockingQueue<>();

    /**
     * Synchronized so two first callers can't build two managers. Later calls return the same
     * instance even after releaseInstance, which stops its threads but keeps the instance.
     */
    public static synchronized SocketThreadManager getInstance() {
        if (s_SocketManager == null) {
            s_SocketManager = new SocketThreadManager();
            s_SocketManager.checkThread();
        }
        return s_SocketManager;
    }

    /**
     * Queues a packet; the handler, if any, gets message 1 once it was sent and 0 if it failed.
     */
    public void sendMsg(byte[] bytes, Handler handler) {
        sendList.offer(new Object[]{bytes, handler});
    }

    /**
     * Starts the threads that are not running.
     */
    public synchronized void checkThread() {
        // Set before the threads start, so a new loop doesn't exit on the false value that
        // releaseInstance left behind.
        isStart = true;
        if (mInputThread == null || !mInputThread.isAlive()) {
            mInputThread = new SocketInputThread();
            mInputThread.setDaemon(true);
            mInputThread.start();
        }
        if (mOutThread == null || !mOutThread.isAlive()) {
            mOutThread = new Thread(this::sendLoop, "quote-send");
            mOutThread.setDaemon(true);
            mOutThread.start();
        }
        if (mHeartThread == null || !mHeartThread.isAlive()) {
            mHeartThread = new Thread(this::heartLoop, "quote-heart");
            mHeartThread.setDaemon(true);
            mHeartThread.start();
        }
    }

    /**
     * Stops the threads; checkThread starts them again.
     */
    public synchronized void releaseInstance() {
        LogoUtils.error("socket", "停掉收发心跳线程");
        isStart = false;
        if (mInputThread != null) {
            mInputThread.setStart(false);
            mInputThread.interrupt();
            mInputThread = null;
        }
        if (mOutThread != null) {
            mOutThread.interrupt();
            mOutThread = null;
        }
        if (mHeartThread != null) {
            mHeartThread.interrupt();
            mHeartThread = null;
        }
    }

    public boolean isLongTimeNoResponse() {
        // A missing input thread counts as no response.
        return mInputThread == null || mInputThread.isLongTimeNoResponse();
    }

    private void sendLoop() {
        while (isStart) {
            Object[] msg;
            try {
                msg = sendList.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (msg == null) {
                continue;
            }
            boolean sent;
            try {
                TCPClient.getInstance().sendMsg((byte[]) msg[0]);
                sent = true;
            } catch (Exception e) {
                sent = false;
            }
            if (msg[1] != null) {
                ((Handler) msg[1]).sendEmptyMessage(sent ? 1 : 0);
            }
        }
    }

    private void heartLoop() {
        while (isStart) {
            try {
                // An interrupt ends both the sleep and the loop; this is how releaseInstance stops
                // the thread without waiting out the period.
                Thread.sleep(TigerConstants.SLEEP_SECONDS * 1000L);
            } catch (InterruptedException e) {
                return;
            }
            TCPClient client = TCPClient.getInstance();
            // A logged-in client that has been quiet too long is marked logged out, and its socket
            // is closed before the heartbeat below is sent.
            if (client.isLogin() && isLongTimeNoResponse()) {
                client.setIsLogin(false);
                client.closeTCPSocket();
            }
            // heart is tried every period, logged in or not, and each false result calls
            // reConnect.
            if (!client.heart()) {
                client.reConnect();
            }
        }
    }
}
