/*
 * Callback that receives one boolean flag for loading state.
 */
package com.qualeno.main.listener;

/*
 * 加载状态传递
 */
public interface LoadingCallback {
    void onLoading(boolean isLoading);
}
