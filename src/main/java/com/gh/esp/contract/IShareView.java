/*
 * View contract that receives a message text or a poster URL to show.
 */
package com.gh.esp.contract;

import com.calvatra.arms.mvp.IView;

public interface IShareView extends IView {

    void showMessage(String message);

    void showPoster(String url);
}
