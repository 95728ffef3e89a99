/*
 * Single-method lifecycle contract, which BasePresenter implements.
 */
package com.calvatra.arms.mvp;

/**
 * What the base screens need from their presenter: they destroy it together with themselves.
 */
public interface IPresenter {

    void onDestroy();
}
