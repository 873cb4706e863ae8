package com.valbetec.westudy.main.ui.webview.pichelper;

import java.io.Serializable;

/**
 * What a long picture is made of: the article's URL, the HTML text taken from its page and its
 * title.
 */
public class Article implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String url;
    public final String text;
    public final String title;

    public Article(String url, String text, String title) {
        this.url = url;
        this.text = text;
        this.title = title;
    }
}
