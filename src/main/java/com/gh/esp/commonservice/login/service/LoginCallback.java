/*
 * Receives a login's outcome: the token on success, or the error.
 */
package com.gh.esp.commonservice.login.service;

/**
 *  登录后回调
 *
 */
public interface LoginCallback {

    void onFailure(Throwable t);

    void onSuccess(String token);
}
