/*
 * Plain holder of three strings, prd, pre and show. The getters and setters store and return them
 * unchanged, so an unset field reads as null.
 */
package com.gh.esp.commonservice.appparameter.bean;

public class Environment {
    private String prd;
    private String pre;
    private String show;

    public String getPrd() {
        return this.prd;
    }

    public String getPre() {
        return this.pre;
    }

    public String getShow() {
        return this.show;
    }

    public void setPrd(String prd) {
        this.prd = prd;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
