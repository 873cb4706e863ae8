/*
 * Click hook for dialog buttons; returning true lets the dialog close.
 */
package com.valbetec.westudy.main.ui;

import android.view.View;

public interface ClickInterceptor
{

	boolean interceptClick(View view);

}
