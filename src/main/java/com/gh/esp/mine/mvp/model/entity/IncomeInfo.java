/*
 * A response that carries one float amount, monthActualPay, on top of the BaseResp fields; the
 * amount reads 0 when never set.
 */
package com.gh.esp.mine.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

public class IncomeInfo extends BaseResp {
    private float monthActualPay;

    public float getMonthActualPay() {
        return monthActualPay;
    }

    public void setMonthActualPay(float monthActualPay) {
        this.monthActualPay = monthActualPay;
    }
}
