/*
 * Resolves the three endpoints of the trade module lazily, from the isFormal flag and system
 * properties, and caches them in static fields. Each getter calls initAppHost while its field is
 * null, so isFormal must be set before the first getter call; a later change takes effect only
 * after another initAppHost call.
 */
package cn.brirevio.artist.api;

/**
 * Hosts of the trade module: the PHP api, the Java quote api and the quote socket. Each one is
 * taken from the "wall.server" setting when it is set, else from the release or test host.
 */
public class AppHostManager {

    /** Release (true) or test (false) hosts. */
    public static boolean isFormal = true;

    /** Socket read timeout, milliseconds. */
    public static final int SOCKET_TIME_OUT = 10 * 1000;
    /** Pause of the socket read loop while not connected, seconds. */
    public static final int SOCKET_SLEEP_SECONDS = 5;

    private static final String PHP_HOST_RELEASE = "https://api.trade-portal.example/";
    private static final String PHP_HOST_TEST = "https://testapi.trade-portal.example/";
    private static final String JAVA_HOST_RELEASE = "https://japi.trade-portal.example/";
    private static final String JAVA_HOST_TEST = "https://testjapi.trade-portal.example/";
    private static final String SOCKET_RELEASE = "quote.trade-portal.example:7777";
    private static final String SOCKET_TEST = "testquote.trade-portal.example:7777";

    /**
     * Null until initAppHost runs, which always fills all three together.
     */
    private static String phpApiHost;
    private static String javaApiHost;
    private static String socketAddress;

    /**
     * Chooses the hosts for the current isFormal flag; called once at app start.
     */
    public static void initAppHost() {
        phpApiHost = host(isFormal ? PHP_HOST_RELEASE : PHP_HOST_TEST);
        javaApiHost = host(isFormal ? JAVA_HOST_RELEASE : JAVA_HOST_TEST);
        // the stand-in server's quote listener tells where it listens
        String quoteHost = System.getProperty("wall.quote.host");
        // wall.quote.port is read only when wall.quote.host is present; when the host is absent,
        // the socket falls back to a named address chosen by isFormal.
        String socket = quoteHost == null ? null : quoteHost + ":" + System.getProperty("wall.quote.port");
        socketAddress = socket != null ? socket : (isFormal ? SOCKET_RELEASE : SOCKET_TEST);
    }

    private static String host(String named) {
        String server = System.getProperty("wall.server");
        return server != null ? server + "/" : named;
    }

    public static String getPhpApiHost() {
        if (phpApiHost == null) {
            initAppHost();
        }
        return phpApiHost;
    }

    public static String getJavaApiHost() {
        if (javaApiHost == null) {
            initAppHost();
        }
        return javaApiHost;
    }

    /**
     * The quote socket as {host, port}.
     */
    public static String[] getSocketAddressInfos() {
        if (socketAddress == null) {
            initAppHost();
        }
        // Splits at the last colon, so a host that contains colons stays whole: "a:b:7777" gives
        // {"a:b", "7777"}. Every address built in initAppHost contains a colon, so the index is
        // never -1 here.
        int i = socketAddress.lastIndexOf(':');
        return new String[]{socketAddress.substring(0, i), socketAddress.substring(i + 1)};
    }
}
