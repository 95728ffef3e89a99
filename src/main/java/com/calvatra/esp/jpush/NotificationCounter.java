package com.calvatra.esp.jpush;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

/**
 * Stores the unread-notification count in SharedPreferences so it survives process restarts; it
 * defaults to 0.
 */
public class NotificationCounter {
    private static final String NOTIFICATION_NUM = "notification_num";

    public static int getNotificationNum() {
        return SharedPrefUtils.getInt(BaseApplication.getContext(), NOTIFICATION_NUM, 0);
    }

    public static boolean setNotificationNum(int count) {
        // Negative counts are saved as 0, so repeated decrements never go below zero.
        if (count < 0) {
            count = 0;
        }
        return SharedPrefUtils.putInt(BaseApplication.getContext(), NOTIFICATION_NUM, count);
    }

}
