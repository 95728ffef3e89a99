package com.calvatra.esp.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Registered JPush service with no behaviour of its own; everything comes from JCommonService.
 */
public class JPushService extends JCommonService {
}
