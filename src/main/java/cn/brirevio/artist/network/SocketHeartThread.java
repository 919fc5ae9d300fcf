/*
 * Keeps the TCP link alive from its own thread: about every 3 seconds it sends a heartbeat through
 * TCPClient and asks TCPClient to reconnect when the send fails. While logged in, it first asks
 * SocketThreadManager whether the server has been silent for 35 seconds; if so it clears the login
 * flag and closes the socket, so the heartbeat that follows fails and triggers the reconnect.
 */
package cn.brirevio.artist.network;

import cn.brirevio.reflect.LogUtils;

/**
 * @className SocketHeartThread
 * @classDescription socket心跳
 */
public class SocketHeartThread extends Thread {
    boolean isStop = false;
    private TCPClient mTcpClient = null;

    /**
     * Lazily creates one shared instance; SocketThreadManager builds its own heartbeat thread with
     * new instead of calling this.
     */
    public static synchronized SocketHeartThread instance() {
        if (s_instance == null) {
            s_instance = new SocketHeartThread();
        }
        return s_instance;
    }

    final static String tag = "SocketHeartThread";
    static SocketHeartThread s_instance;

    private static final String TAG = "SocketHeartThread";

    public void stopThread() {
        isStop = true;
    }

    private boolean reConnect() {
        return TCPClient.getInstance().reConnect();
    }

    public void run() {
        LogUtils.log("socket", " heart thread run");
        isStop = false;
        while (!isStop) {
            if (TCPClient.getInstance().isLogin()) {
                /**
                 * 如果已登录,看服务器是否超过35秒没有返回，则关闭socket
                 */
                if (SocketThreadManager.getInstance().isLongTimeNoResponse()) {
                    TCPClient.getInstance().setIsLogin(false);
                    TCPClient.getInstance().closeTCPSocket();
                }
                /**
                 * 发送心跳包，发送失败则重新连接
                 */
                boolean isSendSuc = TCPClient.getInstance().heart();
                if (!isSendSuc) {
                    reConnect();
                }
                try {
                    // An interrupt here is only logged, so the loop keeps going until stopThread
                    // sets isStop.
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                /**
                 * 如果未登录
                 */
                boolean isSendSuc = TCPClient.getInstance().heart();
                if (!isSendSuc) {
                    reConnect();
                }
                try {
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Unlike the logged-in branch, an interrupt during this sleep ends the loop.
                    break;
                }
            }
        }
    }
}
