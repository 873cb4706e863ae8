package com.valbetec.westudy.main.model;

import java.util.List;

/**
 * The results for one keyword: the local ones (loadLocalSuccess tells whether the remote search
 * follows) or one page of news (source is the context of the next page).
 */
public class SearchResult {
    public String keyword;
    public List<SearchItem> items;
    public boolean loadLocalSuccess;
    public String source;

    public SearchResult(String keyword, List<SearchItem> items, boolean loadLocalSuccess) {
        this.keyword = keyword;
        this.items = items;
        this.loadLocalSuccess = loadLocalSuccess;
    }

    public SearchResult(String keyword, List<SearchItem> items, String source) {
        this.keyword = keyword;
        this.items = items;
        this.source = source;
    }
}
