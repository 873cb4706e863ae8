package com.valbetec.collectlib.baseui;

import android.app.Activity;

/**
 * Plain activity base for the floating entrance panels, which build their own windows.
 */
public abstract class FloatPanelActivity extends Activity {
}
