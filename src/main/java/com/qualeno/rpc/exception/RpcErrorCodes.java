package com.qualeno.rpc.exception;

/**
 * The error codes that a request hands to RpcCallback.onFailure besides the server's own codes.
 */
public class RpcErrorCodes {
    /** The server could not be reached. */
    public static final int NETWORK_ERROR = -1;
    /** The answer could not be read. */
    public static final int PARSE_ERROR = -2;
}
