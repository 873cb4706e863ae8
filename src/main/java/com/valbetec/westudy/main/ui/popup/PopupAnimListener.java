/*
 * Sets the controller's animationFinished flag when an item animation ends. From then on,
 * animateItem stops animating newly bound rows.
 */
package com.valbetec.westudy.main.ui.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PopupAnimListener extends AnimatorListenerAdapter {
    final ItemPopupController controller;

    PopupAnimListener(ItemPopupController paramItemPopupController) {
        this.controller = paramItemPopupController;
    }

    @Override
    public void onAnimationEnd(Animator paramAnimator) {
        this.controller.animationFinished = true;
    }
}
