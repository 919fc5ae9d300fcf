/*
 * Model of one server line filled by Gson: a speed-test URL, HTTP base URLs and socket addresses
 * for demo and live, and mutable time and isCheck fields. getTestSpeedUrl and getTestSpeedHost
 * split the speed-test URL into a host without scheme and a port, and getOnlyHostUrl strips the
 * scheme.
 */
package cn.brirevio.artist.data.app;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CircuitInfo {

    private String name;
    /**
     * 获取线路的测速url
     */
    @SerializedName(value = "php_url")
    private String phpUrl;
    /**
     * java demo 接口  线路域名
     */
    @SerializedName(value = "java_demo_http")
    private String javaDemoUrl;
    /**
     * java live 接口  线路域名
     */
    @SerializedName(value = "java_live_http")
    private String javaLiveUrl;
    /**
     * demo tcp长连接 域名以及端口
     */
    @SerializedName(value = "java_demo_socket")
    private String socketDemoUrl;
    /**
     * live 长连接 域名以及端口
     */
    @SerializedName(value = "java_live_socket")
    private String socketLiveUrl;

    /**
     * Public and start at 0 and false; nothing in this class sets them.
     */
    public long time = 0;
    public boolean isCheck = false;

    /**
     * @param finalUrl
     * @return 得到完整 url  不带http 或者 https 头
     */

    public String getOnlyHostUrl(String finalUrl) {
        // finalUrl must not be null, since contains() is called on it first.
        String prefix = "";
        if (finalUrl.contains("http://"))
            prefix = "http://";
        else if (finalUrl.contains("https://"))
            prefix = "https://";
        else
            return finalUrl;

        // replace() removes every copy of the prefix, not just the leading one.
        finalUrl = finalUrl.replace(prefix, "");
        return finalUrl;
    }


    public String getTestSpeedUrl() {
        // Null or empty comes back as is.
        if (TextUtils.isEmpty(phpUrl)) {
            return phpUrl;
        }
        int lastUrlOf = phpUrl.lastIndexOf(":");
        lastUrlOf = lastUrlOf > 5 ? lastUrlOf : phpUrl.length();

        String businessUrl = phpUrl;
        if (lastUrlOf >= 0) {
            businessUrl = phpUrl.substring(0, lastUrlOf);
        }
        businessUrl = getOnlyHostUrl(businessUrl);
        return businessUrl;
    }

    /**
     * Uses the same over-5 rule as getTestSpeedUrl to find the port colon.
     */
    public int getTestSpeedHost() {
        if (!TextUtils.isEmpty(phpUrl)) {
            int lastUrlOf = phpUrl.lastIndexOf(":");
            if (lastUrlOf > 5) {
                if (lastUrlOf >= 0) {
                    try {
                        // Everything after the colon must be digits: ":8080" gives 8080, but
                        // ":8080/" fails parsing and falls through to 80.
                        String portWithSlash = phpUrl.substring(lastUrlOf + 1, phpUrl.length());
                        return Integer.parseInt(portWithSlash);
                    } catch (Exception e) {

                    }
                }
            }
        }
        // 80 covers a null or empty URL, no port colon, and a port that does not parse.
        return 80;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhpUrl() {
        return phpUrl;
    }

    public void setPhpUrl(String phpUrl) {
        this.phpUrl = phpUrl;
    }

    public String getJavaDemoUrl() {
        return javaDemoUrl;
    }

    public void setJavaDemoUrl(String javaDemoUrl) {
        this.javaDemoUrl = javaDemoUrl;
    }

    public String getJavaLiveUrl() {
        return javaLiveUrl;
    }

    public void setJavaLiveUrl(String javaLiveUrl) {
        this.javaLiveUrl = javaLiveUrl;
    }


    public String getSocketDemoUrl() {
        return socketDemoUrl;
    }

    public void setSocketDemoUrl(String socketDemoUrl) {
        this.socketDemoUrl = socketDemoUrl;
    }

    public String getSocketLiveUrl() {
        return socketLiveUrl;
    }

    public void setSocketLiveUrl(String socketLiveUrl) {
        this.socketLiveUrl = socketLiveUrl;
    }
}
