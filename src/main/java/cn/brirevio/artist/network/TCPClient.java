/*
 * Holds the single non-blocking TCP connection to the host and port from AppHostManager, along
 * with the selector the input thread reads from. init opens the channel, registers it for reads
 * and sends the login frame; heart and login build frames with an 8-byte header through
 * buildSendData and write them with sendMsg. reConnect closes and reopens the connection unless
 * destroyTcpClient has set isDestory, which only reConectAfterDestory clears. The input thread
 * sets the login flag, and both this class and the heartbeat thread clear it.
 */
package cn.brirevio.artist.network;

import cn.brirevio.artist.api.AppHostManager;
import cn.brirevio.artist.data.tcp.DataHead;
import cn.brirevio.artist.data.tcp.SocketLoginModel;
import cn.brirevio.reflect.LogUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * @className TCPClient
 * @classDescription socket的链接类
 */
public class TCPClient {
    public boolean isInitialized = false;
    private static final String TAG = "TCPClient";
    private Selector mSelector;
    private InetAddress mRemoteAddress;
    private static TCPClient mTcp;
    private int mPort;
    private SocketChannel mSocketChannel;
    private boolean isLogin = false;//是否登录了

    /**
     * 单例模式
     *
     * @return TCPClient连接类
     */
    public static TCPClient getInstance() {
        // Double-checked creation. A port that fails Integer.parseInt throws out of this call,
        // while connection failures are caught in the constructor and still leave an instance
        // whose isInitialized is false.
        if (mTcp == null) {
            synchronized (TCPClient.class) {
                if (mTcp == null) {
                    String host = AppHostManager.getSocketAddressInfos()[0];
                    int port = Integer.parseInt(AppHostManager.getSocketAddressInfos()[1]);
                    LogUtils.log(TAG, "host ==" + host + "port == " + port);
                    mTcp = new TCPClient(host, port);
                }
            }
        }
        return mTcp;
    }

    private TCPClient(String remoteAddress, int port) {
        try {
            mRemoteAddress = InetAddress.getByName(remoteAddress);
            this.mPort = port;
            // init rethrows connection errors, so isInitialized stays false when the connection
            // failed.
            init();
            isInitialized = true;
        } catch (Exception e) {
            isInitialized = false;
            e.printStackTrace();
        }
    }

    /**
     * 初始化Socket,登录
     * Socket
     */
    private void init() throws IOException {
        boolean hasError = true;
        try {
            // After destroyTcpClient the address is null and the port is 0, so the next init
            // reloads both from AppHostManager.
            if (mRemoteAddress == null || mPort == 0) {
                mRemoteAddress = InetAddress.getByName(AppHostManager.getSocketAddressInfos()[0]);
                mPort = Integer.parseInt(AppHostManager.getSocketAddressInfos()[1]);
            }
            LogUtils.log(TCPClient.TAG, "host:" + mRemoteAddress + "post:" + mPort);
            // open(address) connects before it returns, in blocking mode; non-blocking mode is set
            // only after the options below.
            mSocketChannel = SocketChannel.open(new InetSocketAddress(mRemoteAddress, mPort));
            if (mSocketChannel == null) {
                return;
            }
            mSocketChannel.socket().setTcpNoDelay(false);
            mSocketChannel.socket().setKeepAlive(true);
            mSocketChannel.socket().setSoTimeout(AppHostManager.SOCKET_TIME_OUT);
            mSocketChannel.configureBlocking(false);
            mSelector = Selector.open();
            LogUtils.log("SocketChannel", mSocketChannel.finishConnect() ? "建立连接通道" : "还没有建立连接通道");
            if (mSelector == null) {
                return;
            }
            // Registering for reads is what lets the input thread's select wake up for incoming
            // frames.
            mSocketChannel.register(mSelector, SelectionKey.OP_READ);
            // Cleared before login, so the finally block keeps the channel open even if the login
            // send fails; login catches its own errors.
            hasError = false;
            login();  //登录
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the error as IOException lets callers tell a failed connect from a success
            // by the exception.
            throw new IOException(e);
        } catch (AssertionError e) {
            e.printStackTrace();
        }finally {
            try {
                if (hasError && mSelector != null) mSelector.close();
                if (hasError && mSocketChannel != null) mSocketChannel.close();
            }catch (Exception e){}

        }
    }

    public void sendMsg(String msg) throws IOException {
        // Encodes the text as UTF-8 and makes a single write call.
        ByteBuffer sendBuffer = ByteBuffer.wrap(msg.getBytes("utf-8"));
        if (mSocketChannel == null)
            throw new IOException();
        mSocketChannel.write(sendBuffer);
    }

    /**
     * 登录
     */
    public void login() {
        try {
            LogUtils.log(TAG, "发送登录包");
            // Command 1 carries the login model as JSON; isLogin is set only later, when the input
            // thread receives command 11.
            byte[] sendData = buildSendData(1, new SocketLoginModel().getModelJsonStr());
            sendMsg(sendData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成发送数据包
     *
     * @param cmd      指令
     * @param bodyStr  发送的内容
     */
    private static byte[] buildSendData(int cmd, String bodyStr) {
        LogUtils.log("buildSendData", "cmd =" + cmd + "bodyStr = " + bodyStr);
        byte[] bodyData = bodyStr.getBytes();
        DataHead datahead = new DataHead(cmd, bodyData.length);
        byte[] headData = datahead.toBytes();
        //包头固定 8 字节
        byte[] send_data_buf = new byte[bodyData.length + 8];
        System.arraycopy(headData, 0, send_data_buf, 0, 8);
        System.arraycopy(bodyData, 0, send_data_buf, 8, bodyData.length);
        return send_data_buf;
    }

    /**
     * 发送心跳
     *
     * @return true-发送成功
     */

    public boolean heart() {
        try {
            // Returns false on any send exception, such as a null or closed channel; true only
            // means the bytes were written to the channel.
            byte[] sendData = buildSendData(3, "{}");
            sendMsg(sendData);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 发送二进制
     *
     * @param data
     * @throws IOException
     */
    public void sendMsg(byte[] data) throws IOException {
        ByteBuffer sendBuffer = ByteBuffer.wrap(data);
        if (mSocketChannel == null) {
            throw new IOException();
        }
        // A non-blocking write may send only part of the buffer; the remainder is retried.
        while (sendBuffer.hasRemaining()) {
            mSocketChannel.write(sendBuffer);
        }
        sendBuffer.clear();
    }

    public synchronized Selector getSelector() {
        return mSelector;
    }

    /**
     * 是否已连接上
     *
     * @return true 已连接上， false 未连接上
     */
    public boolean isConnect() {
        // Requires a successful init as well as a connected channel.
        if (isInitialized && mSocketChannel != null) {
            return mSocketChannel.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 是否登录上socket
     *
     * @return true 已登录上， false 未登录
     */
    public boolean isLogin() {
        return isLogin;
    }

    public synchronized void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * 关闭线程并清空初始化数据
     */
    public void destroyTcpClient() {
        LogUtils.log("socket", "关闭线程  清空初始化数据");
        isInitialized = false;
        mRemoteAddress = null;
        mPort = 0;
        isLogin = false;
        // If the manager does not exist yet, getInstance creates it and starts its threads just
        // before releaseInstance stops them.
        SocketThreadManager.getInstance().releaseInstance();
        closeTCPSocket();
        isDestory=true;
    }

    /**
     * destroyTcpClient 之后为 true，此时 reConnect 不再重连
     */
    private boolean isDestory=false;
    public void reConectAfterDestory(){
        if(isDestory){
            isDestory=false;
            reConnect();
        }
    }
    /**
     * socket 网络异常时，重新连接socket,waring 耗时操作
     */
    public boolean reConnect() {
        if(isDestory)return false;
        LogUtils.log("socket", "reConnect 关闭socket 重新连接");
        // The probe result is only logged; the reconnect goes ahead either way.
        if (!canConnectToServer()) {
            LogUtils.log("reConnect", "星河服务器连接不上 canConnectToServer No");
        }
        setIsLogin(false);
        // The old channel and selector are closed before init replaces them; the input thread then
        // gets the new selector through getSelector.
        closeTCPSocket();
        try {
            init();
            isInitialized = true;
        } catch (IOException e) {
            isInitialized = false;
            e.printStackTrace();
        } catch (Exception e) {
            isInitialized = false;
            e.printStackTrace();
        }
        // False if init failed, because init rethrows its connection errors.
        return isInitialized;
    }

    /**
     * 判断是否可以连接到服务器地址, warning:此方法在android里只能用于异步线程里面
     */
    public boolean canConnectToServer() {
        boolean isConnect = true;
        try {
            if (mSocketChannel != null) {
                // Sends one byte of TCP urgent data; the method returns true when the channel is
                // null or when the send does not throw.
                mSocketChannel.socket().sendUrgentData(0xFF);
            }
        } catch (IOException e) {
            e.printStackTrace();
            isConnect = false;
        } catch (Exception e) {
            e.printStackTrace();
            isConnect = false;
        }
        return isConnect;
    }

    /**
     * 关闭socket
     */
    public void closeTCPSocket() {
        try {
            // Close errors are ignored, and the fields keep the closed objects until init or
            // repareRead assigns new ones.
            if (mSocketChannel != null)
                mSocketChannel.close();
        } catch (IOException e) {

        }
        try {
            if (mSelector != null)
                mSelector.close();
        } catch (IOException e) {
        }
    }


    /**
     * 重新打开 Selector 并注册读事件
     */
    public synchronized void repareRead() {
        if (mSocketChannel != null) {
            try {
                // The previous selector is not closed here; because this method and getSelector
                // are both synchronized, the input thread sees either the old selector or the new
                // one.
                mSelector = Selector.open();
                mSocketChannel.register(mSelector, SelectionKey.OP_READ);
            } catch (ClosedChannelException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
