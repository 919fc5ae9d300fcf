/*
 * Starts a WeChat payment from server-issued order data, using the share SDK's pay request. pay
 * forwards to payWeChat only when isWSWalletWeChatPay is false; otherwise it does nothing.
 */
package com.qualeno.main.util;

import android.app.Activity;

import cn.brirevio.base.system.ToastUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.main.model.order.WXOrderUniqueInfo;
import com.qualeno.share.pay.WeChatPayRequest;

public class WeChatPayHelper {


    public static void pay(Activity activity, WXOrderUniqueInfo entity, boolean isWSWalletWeChatPay) {
        if(!isWSWalletWeChatPay){
            payWeChat(activity, entity);
        }
    }

    /**
     * 微信支付
     */
    private static void payWeChat(Activity activity,WXOrderUniqueInfo wxOrderUniqueInfo) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        String text ;
        // The do-while(false) serves as a breakable block. Each failure sets the toast text and
        // breaks out to the single showToast at the end, while a successful send returns early and
        // shows no toast.
        do {
             if(wxOrderUniqueInfo == null) {
                text = "获取支付信息异常:603";
                break;
            }

            // UMShareAPI must confirm the WeChat app is installed before the request is built.
            // Each order field is then passed straight into the matching request setter before
            // send.
            boolean installed = umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
            if (installed) {
                WeChatPayRequest payRequest = new WeChatPayRequest(activity);
                 payRequest.setAppId(wxOrderUniqueInfo.getAppid())
                        .setPartnerId(wxOrderUniqueInfo.getPartnerid())
                        .setPrepayId(wxOrderUniqueInfo.getPrepayid())
                        .setPackageValue(wxOrderUniqueInfo.getPackageX())
                        .setNonceStr(wxOrderUniqueInfo.getNoncestr())
                        .setTimeStamp(wxOrderUniqueInfo.getTimestamp())
                        .setSign( wxOrderUniqueInfo.getSign())
                        .send();
                 return;
            } else {
                text = "请先安装微信";
            }
        }while (false);
        ToastUtils.showToast(text);
    }
}
