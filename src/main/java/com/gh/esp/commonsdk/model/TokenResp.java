/*
 * Adds only the token. isSuccess comes from BaseResp and tests result, never the token.
 */
package com.gh.esp.commonsdk.model;

/**
 * Answer of checkToken and refreshToken: result "0" with the valid token, "1"/"2" when it is
 * invalid.
 */
public class TokenResp extends BaseResp {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
