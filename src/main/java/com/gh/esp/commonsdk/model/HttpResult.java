/*
 * Generic envelope whose T is the type the content is parsed into, such as a BaseResp subclass.
 * Its code is checked separately from any result field inside that content.
 */
package com.gh.esp.commonsdk.model;

/**
 * Envelope of every API answer: a code, a message and the content. Code "0" means success; any
 * other code is a server error (for example "10002": the login has expired).
 */
public class HttpResult<T> {
    public static final String CODE_SUCCESS = "0";

    private String code;
    private String message;
    private T content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public boolean isSuccess() {
        // The constant is on the left, so a null code counts as failure.
        return CODE_SUCCESS.equals(code);
    }
}
