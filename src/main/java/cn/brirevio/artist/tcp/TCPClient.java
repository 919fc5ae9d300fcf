package cn.brirevio.artist.tcp;

import com.qualeno.helper.utils.date.DateFormatUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Calendar;
import java.util.UUID;

/**
 * TCP 客户端
 */
public class TCPClient {

    private static final String TAG = TCPClient.class.getSimpleName();
    private static TCPClient mTcp = null;

    private SocketChannel mSocketChannel;
    private Selector mSelector;
    public boolean isInitialized = false;
    private boolean isLogin = false;
    private boolean isFirst = true;
    private boolean isDestory = false;
    private InetAddress mRemoteAddress;
    private int mPort;
    private String mRemoteIp;

    /**
     * Lazily created singleton always aimed at TigerConstants.HOST and PORT. The outer null check
     * skips the lock once the instance exists.
     */
    public static TCPClient getInstance() {
        if (mTcp == null) {
            synchronized (TCPClient.class) {
                if (mTcp == null) {
                    mTcp = new TCPClient(TigerConstants.HOST, TigerConstants.PORT);
                }
            }
        }
        return mTcp;
    }

    /**
     * A failed lookup or connect only leaves isInitialized false and is never thrown, so callers
     * must check isInitialized or isConnect().
     */
    private TCPClient(String address, int port) {
        try {
            mRemoteAddress = InetAddress.getByName(address);
            mRemoteIp = mRemoteAddress.getHostAddress();
            mPort = port;
            init();
            isInitialized = mSocketChannel != null && mSocketChannel.isOpen();
        } catch (Exception e) {
            isInitialized = false;
            e.printStackTrace();
        }
    }

    /**
     * Initialize; the channel and selector are closed again unless registration succeeded
     */
    private void init() {
        boolean connected = false;
        try {
            // After destroyTcpClient clears the address and sets the port to 0, init falls back to
            // the constant host and port.
            if (mRemoteAddress == null || mPort == 0) {
                mRemoteAddress = InetAddress.getByName(TigerConstants.HOST);
                mRemoteIp = mRemoteAddress.getHostAddress();
                mPort = TigerConstants.PORT;
            }
            // The connect blocks, and only afterwards is the channel switched to non-blocking, so
            // init must not run on a thread that cannot block.
            mSocketChannel = SocketChannel.open(new InetSocketAddress(mRemoteAddress, mPort));
            if (mSocketChannel != null) {
                mSocketChannel.socket().setTcpNoDelay(false);
                mSocketChannel.socket().setKeepAlive(true);
                // SO_TIMEOUT has no effect on channel reads; a timed wait goes through blockUntil
                // and the selector.
                mSocketChannel.socket().setSoTimeout(TigerConstants.TIME_OUT);
                mSocketChannel.configureBlocking(false);
                mSelector = Selector.open();
                if (mSelector != null) {
                    mSocketChannel.register(mSelector, SelectionKey.OP_READ);
                    // Set before login(), so a login that fails to send still leaves the channel
                    // and selector open.
                    connected = true;
                    login();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (AssertionError ae) {
            ae.printStackTrace();
        } finally {
            try {
                // Undoes a half-finished setup, for example a selector opened but registration
                // failed, so no handle is left open.
                if (!connected && mSelector != null) {
                    mSelector.close();
                }
                if (!connected && mSocketChannel != null) {
                    mSocketChannel.close();
                }
            } catch (Exception io) {

            }
        }
    }

    /**
     * Block on Selector
     */
    static void blockUntil(SelectionKey key, long timeout)
            throws IOException {
        // A negative timeout does no select at all, leaves nKeys at 0 and always throws.
        int nKeys = 0;
        if (timeout > 0) {
            nKeys = key.selector().select(timeout);
        } else if (timeout == 0) {
            nKeys = key.selector().selectNow();
        }
        // Throws even when the wait simply expired with nothing ready, so a quiet link and an
        // error look the same to callers.
        if (nKeys == 0) {
            throw new SocketTimeoutException();
        }
    }

    /**
     * Send a message to the server
     *
     * @param msg The Message
     */
    public void sendMsg(String msg)
            throws IOException {
        ByteBuffer bfMsg = ByteBuffer.wrap(msg.getBytes("utf-8"));
        if (mSocketChannel == null) {
            throw new IOException();
        }
        // On a non-blocking channel write may send only part of the buffer; the rest is not
        // retried.
        mSocketChannel.write(bfMsg);
    }

    /**
     * Send the login request
     */
    public void login() {
        try {
            // Each login carries a fresh random session id.
            String sessionId = UUID.randomUUID().toString();
            // The millisecond time is divided by 1000, so DateFormatUtils.format receives seconds.
            String loginTime = DateFormatUtils.format(Calendar.getInstance().getTimeInMillis() / 1000L,
                    "yyyy-MM-dd HH:mm:ss");
            SocketLoginModel model = new SocketLoginModel(TigerConstants.USERNAME,
                    loginTime, sessionId);
            byte[] jsonBuff = model.modelToJsonByte();
            // header ends with the json length in two bytes
            byte[] header = {1, 2, 3, (byte) (jsonBuff.length / 256), (byte) (jsonBuff.length % 256)};
            byte[] loginMsg = new byte[header.length + jsonBuff.length];
            // append header
            System.arraycopy(header, 0, loginMsg, 0, header.length);
            // append login model json
            System.arraycopy(jsonBuff, 0, loginMsg, header.length,
                    jsonBuff.length);
            sendMsg(loginMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send heart beat package
     *
     * @return true when complete successfully and else on error taken
     */
    public boolean heart() {
        boolean flag = true;
        try {
            // Sends the fixed five-byte heartbeat, whose two length bytes are zero.
            sendMsg(TigerConstants.HEART_REQUEST_HEADER);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null channel, reports false instead of throwing.
            flag = false;
        }
        return flag;
    }

    /**
     * Send a message to the server
     *
     * @param msg The bytes of the Message
     */
    public void sendMsg(byte[] msg)
            throws IOException {
        ByteBuffer bfMsg = ByteBuffer.wrap(msg);
        if (mSocketChannel == null) {
            throw new IOException();
        }
        // A non-blocking write may send only part of the buffer; the remainder is retried.
        while (bfMsg.hasRemaining()) {
            mSocketChannel.write(bfMsg);
        }
        bfMsg.clear();
    }

    /**
     * Return Selector
     *
     * @return if Selector is null return null. else Selector.
     */
    public synchronized Selector getSelector() {
        return mSelector;
    }

    /**
     * Judging whether the connect.
     *
     * @return if connect return true. else false.
     */
    public boolean isConnect() {
        // False after destroyTcpClient even while the channel is still open, because isInitialized
        // is cleared first.
        if (isInitialized && mSocketChannel != null) {
            return mSocketChannel.isConnected();
        }
        return false;
    }

    /**
     * Judging out whether the login.
     *
     * @return if login return true. else false.
     */
    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Set login state.
     *
     * @param isLogin If or not login
     */
    public synchronized void setIsLogin(final boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Release the client and the socket thread when exiting the app
     */
    public void destroyTcpClient() {
        // Clears the target so the next init falls back to the constants, and closes the channel
        // and selector.
        isInitialized = false;
        mRemoteAddress = null;
        mRemoteIp = null;
        mPort = 0;
        isLogin = false;
        SocketThreadManager.getInstance().releaseInstance();
        closeTCPSocket();
        isDestory = true;
    }

    /**
     * Check the socket thread when entering the app
     */
    public void restoreTcpClient() {
        SocketThreadManager.getInstance().checkThread();
    }

    /**
     * Reconnect on a new thread if the client was destroyed before
     */
    public void reConectAfterDestory() {
        // Runs at most once per destroy, because the flag is reset before the thread starts, and
        // reConnect then sees isDestory false.
        if (isDestory) {
            isDestory = false;
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    reConnect();
                }
            });
            t.start();
        }
    }

    /**
     * reconnect
     *
     * @return whether the client is initialized afterwards; false if it was destroyed
     */
    public boolean reConnect() {
        boolean reconnected = false;
        {
            // While destroyed this does nothing and returns false.
            if (!isDestory) {
                if (!canConnectToServer()) {
                }
                // The old socket is closed before init opens a new one. init swallows its own
                // errors, so isInitialized follows whether the channel is open afterwards.
                setIsLogin(false);
                closeTCPSocket();
                try {
                    init();
                    isInitialized = mSocketChannel != null && mSocketChannel.isOpen();
                } catch (Exception e) {
                    reconnected = false;
                    isInitialized = false;
                    e.printStackTrace();
                }
                reconnected = isInitialized;
            }
        }
        return reconnected;
    }

    /**
     * check if connection is ok
     *
     * @return true if connection is ok else false
     */
    public boolean canConnectToServer() {
        boolean canConnect = false;
        try {
            if (mSocketChannel != null) {
                // Sends one urgent byte as a liveness probe. With a null channel nothing is probed
                // and the result is still true.
                mSocketChannel.socket().sendUrgentData(0xFF);
            }
            canConnect = true;
        } catch (IOException e) {
            e.printStackTrace();
            canConnect = false;
            return canConnect;
        } catch (Exception e) {
            canConnect = false;
            e.printStackTrace();
            return canConnect;
        }
        return canConnect;
    }

    /**
     * close tcp Socket
     */
    public void closeTCPSocket() {

        // The two closes are wrapped separately so that a failure on the channel still lets the
        // selector close.
        try {
            if (mSocketChannel != null) {
                mSocketChannel.close();
            }
        } catch (IOException e) {
        }

        try {
            if (mSelector != null) {
                mSelector.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Open a new selector and register the channel for reading
     */
    public synchronized void repareRead() {
        // The previous selector is replaced without being closed. Registering throws
        // ClosedChannelException if the channel was already closed.
        if (mSocketChannel != null) {
            try {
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
