/*
 * Holds the quote server's connection settings, fixed five-byte frame headers and the default
 * symbol list. TCPClient reads HOST, PORT, TIME_OUT and USERNAME when it connects and logs in, and
 * its heart() sends HEART_REQUEST_HEADER unchanged as the whole heartbeat frame.
 */
package cn.brirevio.artist.tcp;

import cn.brirevio.artist.model.quote.SymbolQuoteInfo;

import java.util.ArrayList;

public class TigerConstants {

    public static final String USERNAME = "quote";
    public static final String PASSWORD = "YOUR_PASSWORD";
    /**
     * Milliseconds, as passed to setSoTimeout: 10 * 1000 = 10 seconds.
     */
    public static final int TIME_OUT = 10 * 1000;
    public static final byte[] LOGIN_RESPONSE_HEADER = new byte[]{
            (byte)0x2, (byte)0x2, (byte)0x3, (byte)0, (byte)0x42};
    public static final byte[] QUOTE_RESPONSE_HEADER = new byte[]{
            (byte)0x2, (byte)0x3, (byte)0x3, (byte)0, (byte)0x6f};
    public static final byte[] HEART_RESPONSE_HEADER = new byte[]{
            (byte)0x2, (byte)0x1, (byte)0x3, (byte)0, (byte)0};
    public static final byte[] HEART_REQUEST_HEADER = new byte[]{
            (byte)0x1, (byte)0x1, (byte)0x3, (byte)0, (byte)0};
    /**
     * Read once at class load from the system property, falling back to the built-in host when it
     * is unset.
     */
    public static final String HOST = System.getProperty("wall.quote.host", "market-feed.example");

    /**
     * Integer.getInteger returns the default when the property is unset or not a valid integer.
     */
    public static final int PORT = Integer.getInteger("wall.quote.port", 7777);

    public static ArrayList<SymbolQuoteInfo> BASE_SYMBOL_LIST = new ArrayList<>();
    public static final String XAUUSD="XAUUSD";
    public static final String XAGUSD="XAGUSD";
    public static final String XBRUSD="XBRUSD";
    public static final String EURUSD="EURUSD";
    public static final String USDJPY="USDJPY";

    static {
        // Filled once at class load in this order; the list is public and mutable, so every caller
        // shares it and can change it.
        BASE_SYMBOL_LIST.add(new SymbolQuoteInfo("黄金","XAUUSD"));
        BASE_SYMBOL_LIST.add(new SymbolQuoteInfo("白银","XAGUSD"));
        BASE_SYMBOL_LIST.add(new SymbolQuoteInfo("布伦特原油","XBRUSD"));
        BASE_SYMBOL_LIST.add(new SymbolQuoteInfo("欧元美元","EURUSD"));
        BASE_SYMBOL_LIST.add(new SymbolQuoteInfo("美元日元","USDJPY"));
    }

    public static final int SLEEP_SECONDS = 5;
}
