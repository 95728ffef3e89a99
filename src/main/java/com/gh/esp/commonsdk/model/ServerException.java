/*
 * Carries a server-reported code and message as an IOException, so it can pass through the same
 * error paths as network failures. The code comes back through getState.
 */
package com.gh.esp.commonsdk.model;

import java.io.IOException;

public class ServerException extends IOException {
    private String state;

    /**
     * body must be non-null; its message and code are copied at construction.
     */
    public ServerException(HttpResult body) {
        super(body.getMessage());
        this.state = body.getCode();
    }

    public String getState() {
        return state;
    }

    public ServerException(String code, String message) {
        super(message);
        this.state = code;
    }


}
