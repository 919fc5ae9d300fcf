/*
 * Two codes that tell a failed request apart: the device had no network, or the answer could not
 * be used.
 */
package com.qualeno.helper.utils.network;

/** Why a request failed: no network, or an answer that could not be used. */
public interface NetworkErrorCode {
    int NETWORK_ERROR = 1;
    int LOAD_ERROR = 2;
}
