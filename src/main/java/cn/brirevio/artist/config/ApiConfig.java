/*
 * Holds fixed settings for a socket quote connection: the loop pause, a timeout, the host, port,
 * login name and password, and five-byte headers for the login reply, heartbeat reply and
 * heartbeat request.
 */
package cn.brirevio.artist.config;

public class ApiConfig {

    public static final int SLEEP_SECONDS = 5; //socket 线程每次循环 休息时间 单位秒
    /**
     * Given in milliseconds, while SLEEP_SECONDS is in seconds, so convert one before comparing or
     * adding them.
     */
    public static final int TIME_OUT = 10000; //时间 单位 毫秒

    public static final String HOST = "quote.example";
    public static final int PORT = 7777;
    public static final String USERNAME = "quote";
    public static final String PASSWORD = "<PASSWORD>";

    public static final byte[] LOGIN_RESPONSE_HEADER = {0x02, 0x02, 0x03, 0x00, 0x42};
    /**
     * 心跳数据回复包头
     */
    public static final byte[] HEART_RESPONSE_HEADER = {0x02, 0x01, 0x03, 0x00, 0x00};
    public static final byte[] HEART_REQUEST_HEADER = {0x01, 0x01, 0x03, 0x00, 0x00};

}
