/*
 * Counts down from construction and, on each tick, writes how much time has passed into the shared
 * App.adElapsedMillis field.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro;

import android.os.CountDownTimer;

import app.util.AppLogger;

public final class AdTimer extends CountDownTimer {
    public AdTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The eight-minute total is fixed here, not taken from the constructor; e.g. 420000 ms
        // left gives 60000 elapsed.
        App.adElapsedMillis = 8 * 60_000 - millisUntilFinished;
        AppLogger.log("AdTime");
    }

    @Override
    public void onFinish() {
    }
}
