/*
 * Countdown for SplashPage that does nothing on each tick. When time runs out, it cancels the
 * splash page's countDownTimer and finishes the activity with a fade transition.
 */
package com.valbetec.westudy.main.ui.page;

import android.os.CountDownTimer;

import com.valbetec.mz.R;

class FinishTimer extends CountDownTimer {
    final SplashPage owner;

    FinishTimer(SplashPage splashPage, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = splashPage;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        owner.countDownTimer.cancel();
        owner.getActivity().finish();
        owner.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
