package com.valbetec.westudy.main.ui.cloud;

/**
 * One entry of the cloud icon list: a source (app) name and the URL of its icon.
 */
public class SourceIcon {
    private final String key;
    private final String value;

    public SourceIcon(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
