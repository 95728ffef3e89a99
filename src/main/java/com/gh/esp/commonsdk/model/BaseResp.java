/*
 * Base bean for business answers; subclasses add their own fields beside result and resultMessage.
 */
package com.gh.esp.commonsdk.model;

/**
 * Common part of the business answers carried in HttpResult content: result "0" means success,
 * resultMessage tells the user why not.
 */
public class BaseResp {
    private String result;
    private String resultMessage;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public boolean isSuccess() {
        // The literal is on the left, so a null result gives false instead of a
        // NullPointerException; any other string, such as "00", also fails.
        return "0".equals(result);
    }
}
