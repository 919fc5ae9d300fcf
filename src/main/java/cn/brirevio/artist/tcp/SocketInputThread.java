/*
 * Receives framed packets from the TCPClient selector's channel, routes them by their 5-byte
 * header, and tracks when data last arrived. run() waits for a network connection, then
 * readSocket() blocks in select(), collects everything readable into one array and passes it to
 * dispatchMsg(). dispatchMsg() marks the client logged in on a login response, parses quote
 * packets into SymbolQuoteInfo lists posted on EventBus, and answers heartbeats. It keeps a short
 * quote packet in bytesCach to join with a later chunk and re-dispatches any bytes after a
 * complete packet. The fields isStart, bytesCach and recTimeLong are shared by these steps.
 */
package cn.brirevio.artist.tcp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.tools.LogoUtils;

import com.qualeno.helper.utils.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SocketInputThread extends Thread{
    private static String TAG = "socket";

    /**
     * stop thread
     */
    private boolean isStart = true;

    /**
     * Passing false ends both the outer loop in run() and the select loop in readSocket(), but
     * only once the current select() has returned.
     */
    public void setStart(boolean start){
        this.isStart = start;
    }

    /**
     * Receive the remaining incomplete data
     */
    private byte[] bytesCach = null;


    /**
     * Returns true only when an active network exists, reports itself connected, and is in state
     * CONNECTED; a missing ConnectivityManager gives false.
     */
    private boolean isConnected(){
        Context context = AppContextHolder.getInstance().getContext();
        boolean hasConnection = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null){
            NetworkInfo mNetworkInfo = connManager.getActiveNetworkInfo();
            if (mNetworkInfo != null  && mNetworkInfo.isConnected()) {
                hasConnection = mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }

        return hasConnection;
    }

    public SocketInputThread(){
    }

    @Override
    public void run() {
        while (isStart) {
            if(isConnected()){
                // The 5-second pause only throttles retries while the client is absent or
                // disconnected; readSocket() is still called afterwards.
                if((null == TCPClient.getInstance() || !TCPClient.getInstance().isConnect())){
                    try {
                        //connect error wait 5 second
                        sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Returns after end-of-stream, an I/O or selector exception, or isStart turning
                // false, and the outer loop then tries again.
                readSocket();
            }
        }
    }

    /**
     * read data from socket
     */
    public void readSocket(){
        Selector selector = TCPClient.getInstance().getSelector();

        if (selector != null){
            // 轮询访问selector
            try {
                // select() blocks until a registered channel is ready; a result of 0 or a cleared
                // isStart ends the loop.
                while (selector.select() > 0 && isStart) { //have data
                    // 遍历每个有可用IO操作Channel对应的SelectionKey
                    for (Iterator<SelectionKey> iter = selector.selectedKeys().iterator(); iter.hasNext();) {
                        SelectionKey key = iter.next();

                        if (key.isReadable()) {  // Read data
                            // 获取该SelectionKey对应的Channel，该Channel中有可读的数据
                            SocketChannel sc = (SocketChannel) key.channel();
                            // One 1024-byte buffer is reused for every read and drained into os,
                            // so a message longer than 1024 bytes still reaches dispatchMsg as a
                            // single array.
                            ByteBuffer buffer = ByteBuffer.allocate(1024);

                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                                int len = 0;
                                int totalLen = 0;
                                // A channel registered with a selector is non-blocking, so read()
                                // returns 0 once nothing more is buffered and -1 when the peer has
                                // closed.
                                while((len = sc.read(buffer)) > 0){
                                    ((Buffer) buffer).flip();
                                    byte[] bytes = new byte[len];
                                    totalLen += len;
                                    buffer.get(bytes);
                                    os.write(bytes);
                                    ((Buffer) buffer).clear();
                                }
                                // Dispatch happens before the end-of-stream check so bytes read
                                // just before a close are still handled; an empty or under-5-byte
                                // array is dropped by dispatchMsg.
                                dispatchMsg(os.toByteArray());
                                if (len < 0) {
                                    key.cancel();
                                    sc.close();
                                    iter.remove();
                                    return;
                                }

                            // Removing the key keeps the next select() from reporting it again;
                            // the break means only one readable key is handled per select() round.
                            try {
                                //keep loop read
                                key.interestOps(SelectionKey.OP_READ);
                                iter.remove();
                                break;
                            }catch (CancelledKeyException e){
                                e.printStackTrace();
                            }



                        }
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }catch (ClosedSelectorException e){
                //服务器断开连接
            }catch (CancelledKeyException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts at -1, so isLongTimeNoResponse() reports true until the first packet with a header
     * arrives.
     */
    private long recTimeLong = -1;
    public final long SUCC_RESPONSE_TIME = 7000;

    /**
     * From the socket read to the data to distribute processing
     * @param bytes
     */
    private void dispatchMsg(byte[] bytes){
        byte[] flag = getHeaderBytes(bytes);
        if(flag == null || flag.length <= 0) return;
        // Any array of at least five bytes updates the receive time, even one whose header matches
        // no branch.
        recTimeLong = System.currentTimeMillis();
        if(Arrays.equals(flag, TigerConstants.LOGIN_RESPONSE_HEADER)){
            TCPClient.getInstance().setIsLogin(true);
            String jsonStr = getStringData(flag,bytes);
            EventBus.getDefault().post(new SocketLoginEvent());
            LogoUtils.error("socket","登录成功");
        }else if(isQuoteResponse(flag)){
            // A quote packet shorter than its header says yields "receive is not complete", which
            // fails JSON parsing, so no event is posted and the bytes wait in bytesCach.
            String jsonStr = getSymbolQuoteData(flag,bytes);
            ArrayList<SymbolQuoteInfo> list = parseSymbolQuoteInfo(jsonStr);
            if(null != list && list.size() > 0){
                EventBus.getDefault().post(new QuoteRequestEvent(list));
            }
        }else if(Arrays.equals(flag, TigerConstants.HEART_REQUEST_HEADER)){//if recive heart packet send response packet
            LogoUtils.error(TAG,"收到心跳包 并发送一个响应的心跳包给服务端");
            SocketThreadManager.getInstance().sendMsg(TigerConstants.HEART_RESPONSE_HEADER,null);
        }else if(isNotComplete(flag)){
            try {
                // prepend the cached partial packet and dispatch again
                if (bytesCach != null && bytesCach.length > 5) {
                    // The cache must hold more than five bytes, a header plus some body, to be
                    // prepended; resetting it to one byte stops the same data being joined twice.
                    byte[] lastPacket = new byte[bytesCach.length + bytes.length];
                    System.arraycopy(bytesCach, 0, lastPacket, 0, bytesCach.length);
                    System.arraycopy(bytes, 0, lastPacket, bytesCach.length, bytes.length);
                    bytesCach = new byte[1];
                    dispatchMsg(lastPacket);
                }
            }catch (Exception e){
                e.fillInStackTrace();
            }
        }
        // one read can hold several packets: what follows this packet's head and body is dispatched too
        int packetLen = flag.length + (flag[3] & 0xff) * 256 + (flag[4] & 0xff);
        if (!isNotComplete(flag) && bytes.length > packetLen) {
            dispatchMsg(Arrays.copyOfRange(bytes, packetLen, bytes.length));
        }
    }

    /**
     * QuoteRequestEvent是本地添加的Event,不是服务器response的
     *
     * @param jsonStr
     */
    public ArrayList<SymbolQuoteInfo> parseSymbolQuoteInfo(String jsonStr){
        // Any parse error, such as a missing "Result" array, is caught and returns the entries
        // built so far, which may be none.
        ArrayList<SymbolQuoteInfo> list = new ArrayList<>();
        try {
            JSONObject resultObj = new JSONObject(jsonStr);
            JSONArray resultArray = resultObj.getJSONArray("Result");
            if(resultArray == null || resultArray.length() < 5){
                return list;
            }

            int length = resultArray.length();
            // "Result" is a flat array read in groups of five: symbol, three float strings and a
            // long. With 12 elements, groups at 0 and 5 are built and the 2 trailing elements are
            // ignored.
            for(int i = 0; i < length;i+=5){
                if(i + 5 > length){
                    break;
                }else {
                    list.add(new SymbolQuoteInfo("",
                            resultArray.getString(i),
                            Float.parseFloat(resultArray.getString(i + 1)),
                            Float.parseFloat(resultArray.getString(i + 2)),
                            Float.parseFloat(resultArray.getString(i + 3)),
                            resultArray.getLong(i + 4)));
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Incomplete packet is processed separately
     * @param bytes
     * @return
     */
    private boolean isNotComplete(byte[] bytes){
        // Java bytes are signed, so a header byte of 0x80 or above is negative and fails these
        // comparisons.
        return bytes != null && bytes.length > 4 &&  bytes[0] > 2 &&
                bytes[1] > 3 && bytes[2] > 3;
    }

    /**
     * 指定时间间隔没有收到服务器的返回值,就认为连接断开
     * @return
     */
    public boolean isLongTimeNoResponse(){
        long now = System.currentTimeMillis();
        // With the last packet received at 1000 ms, a check at 36001 ms gives 35001 ms and reports
        // no response.
        if((now - recTimeLong) > 35000L){
            LogoUtils.error(TAG,"服务器超过35秒没有响应");
            return true;
        }else {
            return false;
        }
    }

    private boolean isQuoteResponse(byte[] bytes){
        // Requiring byte 3 to be 0 means a quote packet's body length comes from byte 4 alone.
        return bytes != null && bytes.length > 4 && bytes[0] == 2 && bytes[1] == 3 && bytes[2] == 3 && bytes[3] == 0;
    }

    private byte[] getHeaderBytes(byte[] bytes){
        byte[] flag = null;
        // Inputs under five bytes give null, which makes dispatchMsg return at once.
        if(bytes == null || bytes.length < 5) return null;
        flag = new byte[5];
        if(bytes != null && bytes.length >= 5){
            System.arraycopy(bytes, 0, flag, 0, flag.length);
            StringBuilder sb = new StringBuilder();
            for(byte b :flag){
                sb.append(b + "-");
            }
        }
        return flag;
    }

    private String getStringData(byte[] flag,byte[] bytes){
        if(flag != null && flag.length != 0 && bytes != null && bytes.length != 0){
            // Takes every byte after the header; when bytes is shorter than flag the array size is
            // negative and this throws.
            byte[] data = new byte[bytes.length - flag.length];
            System.arraycopy(bytes, flag.length, data, 0, data.length);
            String jsonStr = "";
            try {
                // ISO-8859-1 maps each byte to exactly one char, so this decoding never fails on
                // byte values.
                jsonStr = new String(data,"ISO-8859-1");
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                return jsonStr;
            }
        }
        return "";
    }

    private String getSymbolQuoteData(byte[] flag,byte[] bytes){
        String jsonStr = "";
        try{
            int dataBodyLen = 0;
            // Converts a negative length byte to its unsigned value; for example -56 (0xC8)
            // becomes 200.
            if(flag[4] > 0)
                dataBodyLen = flag[4];
            else
                dataBodyLen += flag[4] + 256;

            dataBodyLen += flag[3] * 256;
            // The cap holds the body to the array's length, so a packet shorter than header plus
            // body still makes the copy below read past the end.
            if(dataBodyLen > bytes.length) {
                dataBodyLen = bytes.length;
            }
            byte[] newBytes = new byte[flag.length + dataBodyLen];
            System.arraycopy(bytes, 0, newBytes, 0, newBytes.length);
            jsonStr = getStringData(flag,newBytes);
        }catch (Exception e){
            e.fillInStackTrace();
            jsonStr = "receive is not complete";

            // On that failure the whole read is kept so a following chunk can be appended to it in
            // dispatchMsg.
            bytesCach = new byte[bytes.length];
            System.arraycopy(bytes, 0, bytesCach, 0, bytesCach.length);
        }
        return jsonStr;
    }

    /**
     * Splits bytes into consecutive header-plus-body pieces and decodes each body with
     * getStringData, returning them in order.
     */
    private List<String> getQuoteData(byte[] flag,byte[] bytes){
        List<String> list = new ArrayList<>();

        byte[] flagBytes = flag;
        int dataLen = bytes.length;
        int pos = 0;// 循环遍历data中的每个Quote数据

        // 每一组行情的数据
        while (pos < dataLen)
        {
            int dataBodyLen = 0;
            // Only the low length byte is used; the high byte at index 3 is not added here.
            if(flagBytes[4] > 0)
                dataBodyLen = flagBytes[4];
            else
                dataBodyLen += flagBytes[4] + 256;
            int offset = dataBodyLen + flagBytes.length;
            byte[] quoteBytes = new byte[offset];
            // Quote一组数据
            System.arraycopy(bytes, pos, quoteBytes, 0, (pos + offset) > dataLen ?(dataLen - pos):offset);
            list.add(getStringData(flagBytes,quoteBytes));
            pos += offset;
            // When one piece covers the whole input, pos has already reached the end, so the loop
            // stops here.
            if (offset >= bytes.length) continue;
            byte[] dataPart =
                    new byte[dataLen - offset];
            if (dataPart.length + pos >= bytes.length) break;
            System.arraycopy(bytes, pos, dataPart, 0, dataPart.length);
            flagBytes = getHeaderBytes(dataPart);
        }
        return list;
    }
}
