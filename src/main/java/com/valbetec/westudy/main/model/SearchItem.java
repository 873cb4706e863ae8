package com.valbetec.westudy.main.model;

import MNewsInfo.NewsDetail;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

/**
 * One row of the search list: a collected article (dataItem) or a news result (news).
 * Articles sort with title matches first, then tag matches.
 */
public class SearchItem implements Comparable<SearchItem> {
    public DataItem dataItem;
    public NewsDetail news;
    public boolean collected;
    public boolean matchTitle;
    public boolean matchKey;

    public SearchItem(NewsDetail news) {
        this.news = news;
    }

    public SearchItem(DataItem dataItem, boolean matchTitle, boolean matchKey) {
        this.dataItem = dataItem;
        this.matchTitle = matchTitle;
        this.matchKey = matchKey;
    }

    private int rank() {
        return matchTitle ? 0 : matchKey ? 1 : 2;
    }

    @Override
    public int compareTo(SearchItem other) {
        return rank() - other.rank();
    }
}
