package com.valbetec.westudy.config2;

/**
 * Called synchronously after ConfigStore.putBoolean commits a value.
 */
public interface ConfigListener {
    public void onConfigChanged();
}
