package com.fenlafen.news;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪微博回调后跳转页面
 */

public class WBShareActivity extends WBShareCallBackActivity {
}
