/*
 * Owns the three socket worker threads for heartbeat, input and output, and is where they are
 * started, stopped and restarted. getInstance creates the manager and starts all three on first
 * use. sendMsg frames a command and queues it on the output thread, and the heartbeat thread polls
 * isLongTimeNoResponse, which the input thread answers. releaseInstance drops the threads but
 * keeps the manager, so checkThread has to run afterwards to bring them back.
 */
package cn.brirevio.artist.network;

import android.os.Handler;

import cn.brirevio.artist.data.tcp.DataHead;
import cn.brirevio.artist.data.tcp.MsgEntity;
import cn.brirevio.reflect.LogUtils;

/**
 * socket的发送，接收，心跳的管理类
 */
public class SocketThreadManager {

    private static SocketThreadManager s_SocketManager;

    //心跳线程
    private SocketHeartThread mHeartThread;
    //读取线程
    private SocketInputThread mInputThread = null;
    //发送线程
    private SocketOutputThread mOutThread = null;

    private SocketThreadManager() {
        mHeartThread = new SocketHeartThread();
        mInputThread = new SocketInputThread();
        mOutThread = new SocketOutputThread();
    }

    /**
     * Without an input thread there is no receive time, so the heartbeat thread treats this as a
     * timeout.
     */
    public boolean isLongTimeNoResponse() {
        if (mInputThread!=null){
            return mInputThread.isLongTimeNoResponse();
        }else {
            return true;
        }
    }

    /**
     * The first call both builds the manager and starts its threads.
     */
    public static SocketThreadManager getInstance() {
        if (s_SocketManager == null) {
            s_SocketManager = new SocketThreadManager();
            s_SocketManager.startThreads();
        }
        return s_SocketManager;
    }

    private void startThreads() {
        mInputThread.start();
        mInputThread.setStart(true);
        mOutThread.start();
        mOutThread.setStart(true);
        mHeartThread.start();
    }

    public void stopThreads() {
        if (mHeartThread != null) {

            mHeartThread.stopThread();
        }
        if (mInputThread != null) {
            mInputThread.setStart(false);
        }
        if (mOutThread != null) {
            mOutThread.setStart(false);
        }
    }

    /**
     * 发送消息到队列
     */
    public void sendMsg(int cmd, String bodyStr, Handler handler) {
        // The body uses the platform default charset, and DataHead is built from cmd and that byte
        // length, so the receiver can split frames.
        byte[] body_buf = bodyStr.getBytes();
        DataHead head = new DataHead(cmd, body_buf.length );
        byte[] head_buf = head.toBytes();
        byte[] send_data_buf = new byte[head_buf.length + body_buf.length];
        System.arraycopy(head_buf, 0, send_data_buf, 0, head_buf.length);
        System.arraycopy(body_buf, 0, send_data_buf, head_buf.length, body_buf.length);
        if (mOutThread == null)
            return;
        LogUtils.log("sendMsg", "cmd = " + cmd + "bodyStr =" + bodyStr);
        // The frame is queued together with the handler; the output thread writes it later.
        MsgEntity msg = new MsgEntity(send_data_buf, handler);
        mOutThread.addMsgToSendList(msg);
    }

    /**
     * 重新连接socket 检查线程是否开启
     */
    public void checkThread() {
        LogUtils.log("socket","checkThread");
        // A heartbeat thread created here is not started yet, so the not-alive check below
        // replaces it and starts the replacement.
        if (mHeartThread == null) {
            mHeartThread = new SocketHeartThread();
        }
        // A Thread can only start once, so a thread that is not alive is replaced by a new one
        // before starting.
        if (mHeartThread != null && !mHeartThread.isAlive()) {
            mHeartThread = new SocketHeartThread();
            mHeartThread.start();
        }

        if (mOutThread == null) {
            mOutThread = new SocketOutputThread();
            mOutThread.start();
        }
        // A thread started just above is already alive, so this check does not replace it a second
        // time.
        if (mOutThread != null && !mOutThread.isAlive()) {
            mOutThread = new SocketOutputThread();
            mOutThread.setStart(true);
            mOutThread.start();
        }
        if (mInputThread == null) {
            mInputThread = new SocketInputThread();
            mInputThread.start();
        }
        if (mInputThread != null && !mInputThread.isAlive()) {
            mInputThread = new SocketInputThread();
            mInputThread.setStart(true);
            mInputThread.start();
        }
    }

    public void releaseInstance() {
        LogUtils.log("socket", "停掉收发心跳线程");
        if (s_SocketManager != null) {
            // Only flags and references are cleared; s_SocketManager stays set, so later
            // getInstance calls return this manager with null threads until checkThread runs.
            s_SocketManager.stopThreads();
            if (mInputThread != null) {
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
    }

}
