/*
 * Holds one route request: a flag string naming the route type and an optional RouteExtraModel
 * with its parameters. The no-argument constructor leaves both null, and setters may replace
 * either later.
 */
package com.gh.esp.commonsdk.route;

public class EbizRoute {

    /**
     * 跳转入参，路由类型
     */
    private String flag;

    /**
     * 跳转入参，额外参数
     */
    private RouteExtraModel extra;

    public EbizRoute() {
    }

    public RouteExtraModel getExtra() {
        return extra;
    }

    public String getFlag() {
        return flag;
    }

    public void setExtra(RouteExtraModel extra) {
        this.extra = extra;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public EbizRoute(String flag) {
        this.flag = flag;
    }

    public EbizRoute(String flag, RouteExtraModel extra) {
        this.flag = flag;
        this.extra = extra;
    }
}
