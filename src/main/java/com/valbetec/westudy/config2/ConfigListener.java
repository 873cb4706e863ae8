package com.valbetec.westudy.config2;

/**
 * Called synchronously after ConfigStore.putBoolean2 commits a value.
 */
public interface ConfigListener {
    public void onConfigChanged();
}
