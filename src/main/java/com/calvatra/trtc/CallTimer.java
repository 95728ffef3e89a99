/*
 * Countdown timer tied to a LiveActivity that does nothing on each tick and, once the full time
 * has run out, calls setCallView(1) on that activity's mControlView.
 */
package com.calvatra.trtc;

import android.os.CountDownTimer;

class CallTimer extends CountDownTimer {

    final LiveActivity activity;

    CallTimer(LiveActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.mControlView.setCallView(1);
    }
}
