/*
 * Receives each located result, or a failure with its bean and message.
 */
package com.gh.amap.lbs;

public interface LocationCallback {
    void onSuccess(LBSBean LBSBean);
    void onFailure(LBSBean LBSBean, String errorMsg);
}
