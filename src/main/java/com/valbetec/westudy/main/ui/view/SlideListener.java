package com.valbetec.westudy.main.ui.view;

/**
 * Told the step a RangeSliderView was moved to (0 is the leftmost).
 */
public interface SlideListener {
    void onSlide(int index);
}
