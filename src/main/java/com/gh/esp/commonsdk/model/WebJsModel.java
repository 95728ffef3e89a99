/*
 * Single-field bean with a no-argument constructor; the token stays null until setToken is called.
 */
package com.gh.esp.commonsdk.model;

/**
 * What the app answers to the H5 page's getToken call.
 */
public class WebJsModel {
    private String token;

    public WebJsModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
