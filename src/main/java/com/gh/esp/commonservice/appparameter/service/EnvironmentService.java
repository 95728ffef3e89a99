package com.gh.esp.commonservice.appparameter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gh.esp.commonservice.appparameter.bean.Environment;

/**
 * App环境设置
 *
 */
public interface EnvironmentService extends IProvider {

    Environment getEnvironment();

    void setEnvironment(Environment environment);

    /**
     * Tells whether an environment name is accepted; the rule lies with the implementation.
     */
    boolean isValidEnvironment(String env);

    /**
     * True when the app runs against the pre-release (test) environment.
     */
    boolean isPreEnvironment();

    void setPreEnvironment(boolean isPreEnvironment);

}
