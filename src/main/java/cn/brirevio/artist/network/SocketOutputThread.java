/*
 * One thread drains a queue of MsgEntity packets and writes each through
 * TCPClient.getInstance().sendMsg, so packets go out in the order that addMsgToSendList queued
 * them, from any thread. The one-second poll lets setStart(false) be noticed within about a
 * second, even when nothing is queued.
 */
package cn.brirevio.artist.network;

import android.os.Handler;

import cn.brirevio.artist.data.tcp.MsgEntity;
import cn.brirevio.reflect.LogUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends the queued packets on the quote connection, one after another; a packet's handler gets
 * message 1 when it was sent and 0 when sending failed.
 */
public class SocketOutputThread extends Thread {

    private boolean isStart = true;
    private final LinkedBlockingQueue<MsgEntity> sendList = new LinkedBlockingQueue<>();

    public void setStart(boolean isStart) {
        this.isStart = isStart;
    }

    public void addMsgToSendList(MsgEntity msg) {
        sendList.offer(msg);
    }

    @Override
    public void run() {
        while (isStart) {
            MsgEntity msg;
            try {
                msg = sendList.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the thread at once; packets still queued stay unsent, and
                // their handlers hear nothing.
                break;
            }
            if (msg == null) {
                continue;
            }
            boolean sent;
            try {
                TCPClient.getInstance().sendMsg(msg.getBytes());
                sent = true;
            } catch (Exception e) {
                LogUtils.log("SocketOutputThread", "send failed " + e.getMessage());
                sent = false;
            }
            Handler handler = msg.getHandler();
            if (handler != null) {
                handler.sendEmptyMessage(sent ? 1 : 0);
            }
        }
    }
}
