package com.calvatra.arms.mvp;

/**
 * Model layer of the MVP structure.
 */
public interface IModel {

    /**
     * Called by the presenter when it is destroyed; releases what the model holds.
     */
    void onDestroy();
}
