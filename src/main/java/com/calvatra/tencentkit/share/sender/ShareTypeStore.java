/*
 * Saves the last share scene as an int under "share_type" in shared preferences, and reads back 0
 * when nothing was stored.
 */
package com.calvatra.tencentkit.share.sender;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

public class ShareTypeStore {

    public static int getShareType() {
        return SharedPrefUtils.getInt(BaseApplication.getContext(), "share_type", 0);
    }

    public static boolean setShareType(int type) {
        return SharedPrefUtils.putInt(BaseApplication.getContext(), "share_type", type);
    }
}
