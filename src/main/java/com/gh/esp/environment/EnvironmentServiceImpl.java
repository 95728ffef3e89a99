/*
 * Stores the chosen server environment as a JSON string, plus a separate pre-environment flag, in
 * shared preferences. It uses the context handed to init, so init must run before any other
 * method, because every read and write passes that context to SharedPrefUtils. setEnvironment
 * serialises with fastjson and getEnvironment parses the same key back. isValidEnvironment builds
 * on getEnvironment.
 */
package com.gh.esp.environment;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonservice.appparameter.bean.Environment;
import com.gh.esp.commonservice.appparameter.service.EnvironmentService;

@Route(path = "/splash/service/EnvironmentService", name = "环境切换信息")
public class EnvironmentServiceImpl implements EnvironmentService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setPreEnvironment(boolean isPreEnvironment) {
        SharedPrefUtils.putBoolean(context, "environment_pre", isPreEnvironment);
    }

    @Override
    public Environment getEnvironment() {
        // Falls back to "PRD" when the key has never been written.
        String str=SharedPrefUtils.getString(context,"environment", "PRD");
        try {
            // An empty stored string yields null, and any exception while parsing is caught below
            // and also yields null, so callers must handle null.
            if(TextUtils.isEmpty(str)){
                return null;
            }else {
                return JSON.parseObject(str,Environment.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 该环境是否有效
     */
    @Override
    public boolean isValidEnvironment(String env) {
        // No stored environment means false; otherwise env is matched against the show, prd and
        // pre values. env must be non-null, since equals is called on it.
        Environment environment=getEnvironment();
        if(environment==null){
            return false;
        }
        if(env.equals(environment.getShow())||env.equals(environment.getPrd())||env.equals(environment.getPre())){
            return true;
        }else {
            return false;
        }
    }
    @Override
    public void setEnvironment(Environment environment) {
        SharedPrefUtils.putString(context, "environment", JSON.toJSONString(environment));
    }

    @Override
    public boolean isPreEnvironment() {
        return SharedPrefUtils.getBoolean(context,"environment_pre",Boolean.FALSE);
    }
}
