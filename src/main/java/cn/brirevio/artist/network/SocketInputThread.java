/*
 * Reads framed messages from the TCPClient selector on its own thread and turns them into EventBus
 * events. Each frame is an 8-byte header of two big-endian ints, command then body length,
 * followed by the body. readSocket checks the header, reads the whole body and hands it to
 * dispatchMsg, which parses JSON with Gson and posts login, quote or order events. Every
 * dispatched frame stamps recTimeLong, which isLongTimeNoResponse checks against a 35-second limit
 * for the heartbeat thread. The loop asks TCPClient for the selector on each pass, so it picks up
 * one replaced by a reconnect.
 */
package cn.brirevio.artist.network;

import cn.brirevio.artist.api.AppHostManager;
import cn.brirevio.artist.event.OrderStatuChangeEvent;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.base.ContextManager;
import cn.brirevio.reflect.LogUtils;
import cn.brirevio.reflect.NetworkUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * @className SocketInputThread
 * @classDescription 读取数据线程
 */
public class SocketInputThread extends Thread {

    private static String TAG = "socket";
    private boolean isStart = true;
    /**
     * Public static counter that commands 11 and 12 reset to 0 and command 14 raises by one.
     */
    public static int statRecvTickCount = 0;
    /**
     * 最近一次收到服务器数据的时间戳
     */
    private long recTimeLong = -1;
    public final long SUCC_RESPONSE_TIME = 7 * 1000;

    public void setStart(boolean isStart) {
        this.isStart = isStart;
    }

    @Override
    public void run() {
        LogUtils.log("SocketInputThread", "start================");
        while (isStart) {
            // When no network is reported, the loop retries at once without sleeping.
            if (!NetworkUtils.isNetworkAvailable(ContextManager.getInstance().getApplication())) {
                continue;
            }
            if (null == TCPClient.getInstance() || !TCPClient.getInstance().isConnect()) {
                try {
                    // While disconnected it waits SOCKET_SLEEP_SECONDS and then still attempts a
                    // read; readSocket returns on a null selector and logs any failure.
                    sleep(AppHostManager.SOCKET_SLEEP_SECONDS * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            readSocket();
        }
        LogUtils.log("SocketInputThread", "end================");

    }

    private void readSocket() {
        Selector select = TCPClient.getInstance().getSelector();
        if (select == null) {//如果selecter被设置为null，就不进行读消息的操作
            return;
        }
        try {
            // Blocks until the channel is readable; a closed selector throws here and the outer
            // catch logs it.
            int nKey = select.select();
            if (nKey > 0) {
                Set<SelectionKey> selectedKeys = select.selectedKeys();
                Iterator<SelectionKey> iterator = selectedKeys.iterator();
                while (iterator.hasNext()) {
                    SelectionKey selectionKey = iterator.next();
                    // The key must be removed from the selected set, or the next select would
                    // report it again.
                    iterator.remove();
                    if (selectionKey.isReadable()) {
                        SocketChannel clientChannel = (SocketChannel) selectionKey.channel();
                        //初始分配 head长度
                        ByteBuffer head_buf = ByteBuffer.allocate(8);
                        // A read can return fewer than 8 bytes; getInt below then throws
                        // BufferUnderflowException, the inner catch logs it and the frame is
                        // dropped.
                        if (clientChannel.read(head_buf) < 0) {
                            //连接已关闭
                            clientChannel.close();
                            return;
                        }
                        head_buf.flip();
                        try {
                            int cmd = head_buf.getInt();
                            int body_length = head_buf.getInt();
                            // The limit is 3 * 1024 * 1024 = 3,145,728 bytes, and an oversized
                            // frame ends this readSocket call with its body still unread. A
                            // negative length makes allocate throw, which the inner catch logs.
                            if (body_length > 3 * 1024 * 1024) {
                                //读取数据超长，不读取
                                return;
                            }
                            //目前支持的协议范围
                            if (cmd >= 10 && cmd <= 16) {
                                //根据数据长度，继续去读数据
                                ByteBuffer read_buf = ByteBuffer.allocate(body_length);
                                int read_body_ret = 0;
                                // The channel is non-blocking, so read can return 0 or part of the
                                // body; the loop repeats until body_length bytes are in, e.g. 5000
                                // bytes arriving as 4096 then 904.
                                do {
                                    int ret = clientChannel.read(read_buf);
                                    if (ret < 0) {
                                        //连接已关闭，放弃本次数据
                                        return;
                                    }
                                    read_body_ret += ret;
                                } while (read_body_ret < body_length);

                                read_buf.flip();
                                // The backing array is exactly body_length long, so it holds the
                                // whole body with no spare bytes.
                                byte[] bodyBuf = read_buf.array();
                                dispatchMsg(cmd, bodyBuf);
                            } else {
                                LogUtils.log(TAG, "cmd ＝＝＝＝＝＝＝＝＝" + cmd);
                                ByteBuffer total = ByteBuffer.allocate(1024);
                                // Discards unknown commands in 1024-byte chunks while each read
                                // fills the buffer; with 2500 bytes pending it reads 1024, 1024,
                                // then 452 and stops.
                                while (clientChannel.read(total) == 1024) {
                                    total.clear();
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(TAG, "解析报错了========================" + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(TAG, "解析报错了111========================" + e.getMessage());
        }
    }

    private void dispatchMsg(int cmd, byte[] bodyBuf) {
        // Stamped for every dispatched command, including 10, 13 and 15, which post nothing, so
        // any frame in the 10..16 range counts as a response.
        recTimeLong = System.currentTimeMillis();
        if (cmd == 11) {//登录返回
            statRecvTickCount = 0;
            // The client is marked logged in before the event is posted, so SocketLoginEvent
            // subscribers already see isLogin true.
            TCPClient.getInstance().setIsLogin(true);
            EventBus.getDefault().post(new SocketLoginEvent());
            LogUtils.log(TAG, "登录成功");
        } else if (cmd == 12) {// 实时行情推送
            statRecvTickCount = 0;
            // Decoded with the platform default charset; a null or empty parse result posts
            // nothing.
            String bodyStr = new String(bodyBuf);
            LogUtils.log(TAG, "cmd = " + cmd + "bodeStr =" + bodyStr);
            List<SymbolQuoteInfo> SymbolQuoteInfoList = parseSymbolList(bodyStr);
            if (SymbolQuoteInfoList == null || SymbolQuoteInfoList.isEmpty()) {
                return;
            }
            EventBus.getDefault().post(new QuoteRequestEvent(SymbolQuoteInfoList));
        } else if (cmd == 14) {//订阅报价 推送
            statRecvTickCount++;
            List<SymbolQuoteInfo> SymbolQuoteInfoList = parseSymbolQuoteInfo(new String(bodyBuf));
            if (SymbolQuoteInfoList == null || SymbolQuoteInfoList.isEmpty()) {
                return;
            }
            EventBus.getDefault().post(new QuoteRequestEvent(SymbolQuoteInfoList));
        } else if (cmd == 15) {//订阅订单状态
            LogUtils.log(TAG, "订阅订单状态");
        } else if (cmd == 16) {//订单状态
            LogUtils.log(TAG, new String(bodyBuf));
            try {
                // A body that Gson cannot parse is dropped without an event.
                ForeignOrderModel results = new Gson().fromJson(new String(bodyBuf), ForeignOrderModel.class);
                EventBus.getDefault().post(new OrderStatuChangeEvent(results));
            } catch (Exception e) {
            }

        }

    }


    /**
     * 解析一条数据
     */
    public List<SymbolQuoteInfo> parseSymbolQuoteInfo(String json) {
        try {
            // Returns a one-element list, or null when Gson throws.
            SymbolQuoteInfo symbolQuoteInfo = new Gson().fromJson(json, SymbolQuoteInfo.class);
            List<SymbolQuoteInfo> SymbolQuoteInfoList = new ArrayList<>(1);
            SymbolQuoteInfoList.add(symbolQuoteInfo);
            return SymbolQuoteInfoList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析多条数据
     */
    public List<SymbolQuoteInfo> parseSymbolList(String json) {
        try {
            Type listType = new TypeToken<JavaCoreDataResponse<List<SymbolQuoteInfo>>>() {
            }.getType();
            JavaCoreDataResponse<List<SymbolQuoteInfo>> symbolQuoteInfo = new Gson().fromJson(json, listType);
            // Data is returned only when the wrapper parsed and reports success; a failed response
            // and a parse error both give null.
            if (null != symbolQuoteInfo && symbolQuoteInfo.isSuccess()) {
                return symbolQuoteInfo.getData();
            }
        } catch (Exception exc) {

        }
        return null;
    }

    public boolean isLongTimeNoResponse() {
        // recTimeLong starts at -1, so before any frame arrives the difference exceeds the 35000
        // ms limit and this reports true. A frame 20 s ago gives 20000 and false; one 40 s ago
        // gives 40000 and true.
        long gettime = System.currentTimeMillis() - recTimeLong;
        if (gettime > 5 * 7 * 1000) {
            LogUtils.log(TAG, "服务器超过35秒没有响应");
            return true;
        } else {
            return false;
        }
    }

}
