/*
 * On creation the activity builds a WeChat API object with the app id from the route manager's API
 * config and passes it the launching intent. handleIntent then calls back onReq or onResp on this
 * activity. If WeChat can't handle the intent, handleIntent returns false and the activity closes
 * at once.
 */
package com.cytelor.esp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.model.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this activity (its SDK finds it by name in the app's package) with its answer to
 * a share: the answer goes out as event 10008, which WebViewActivity relays to its page with the
 * scene WeChatSharer kept, and the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = RouteManager.getInstance().getAppConfigService().getApiConfig().getWxAppId();
        if (!WXAPIFactory.createWXAPI(this, appId).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBusHub.getInstance().post(new EventMessage<>(10008));
        finish();
    }
}
