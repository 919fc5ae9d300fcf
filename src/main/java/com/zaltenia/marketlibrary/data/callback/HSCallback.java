/*
 * Base class for request results: only onSuccess must be overridden, and the failure and finish
 * hooks do nothing unless overridden.
 */
package com.zaltenia.marketlibrary.data.callback;

/**
 * The answer of a market data request: onSuccess with the parsed data, or onFailure; onFinish
 * after a success.
 */
public abstract class HSCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure() {
    }

    public void onFinish() {
    }
}
