/*
 * Toasts the text after the last full-width colon in the first space-separated token starting with
 * 错误信息, so a token 错误信息：网络异常 shows 网络异常. An empty message, or one with no such token, shows
 * nothing.
 */
package com.qualeno.share.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 统一错误提示
 */

public class ErrorToast {
    public static void showErrorMessage(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            String[] messages=message.split(" ");
            for(String split:messages){
                if(split.startsWith("错误信息")){
                   String[] parts=split.split("：");
                   Toast.makeText(context,parts[parts.length-1],Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        }
    }
}
