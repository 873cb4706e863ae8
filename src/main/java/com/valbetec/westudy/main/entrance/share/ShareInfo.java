/*
 * Plain holder for a share's three strings with no checks or logic; each getter returns exactly
 * what the constructor or its setter last stored.
 */
package com.valbetec.westudy.main.entrance.share;

/**
 * What a share names: the source app's label, the title and the link.
 */
public class ShareInfo {
    private String source;
    private String title;
    private String url;

    /**
     * Leaves source, title and url null until their setters run.
     */
    public ShareInfo() {
    }

    public ShareInfo(String source, String title, String url) {
        this.source = source;
        this.title = title;
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
