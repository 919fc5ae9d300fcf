package com.fenlafen.news.Receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 用于激光推送聚合SDK
 */

public class PushService extends JCommonService {
}
