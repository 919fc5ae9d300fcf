/*
 * Static logging methods for five levels, d, e, i, v and w, each with and without a Throwable.
 * Every method body is empty, so a call has no effect whatever isLog or LEAVEL hold.
 */
package cn.ixrelor.quote.util;

/**
 * 自定义打印类
 */
public class KLogUtil {

    /**
     * 是否打印日志
     */
    public static final boolean isLog = false;

    /**
     * 打印日志等级
     */
    public static final int LEAVEL = 6;



    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }


    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }
}
