package cn.brirevio.base.mvp;

/**
 * API异常错误码配置
 */
public interface ApiExceptionConfig {
    /**
     * 解析失败状态码 Json解析异常
     */
    int PARSE_FAIL_CODE = 500;

    /**
     * 连接失败状态码
     */
    int CONNECT_FAIL_CODE = 400;

    /**
     * HTTP失败状态码
     */
    int HTTP_FAIL_CODE = 501;

    /**
     * 其他异常
     */
    int UNKNOWN_FAIL_CODE = 502;
}
