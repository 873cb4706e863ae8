/*
 * Holds the settings for one article parse request: url, source, title, picture urls, a text-only
 * flag, a parse source number and a retry count. It is Serializable, so it can be passed as a
 * whole. The four constructors set different subsets, and any field a constructor skips keeps its
 * default: null strings, an empty picture list or zero retries.
 */
package com.valbetec.sdkcollect.studyengine.parser;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ParseParam implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String mUrl;
    private String mSource;
    private String mtitle;
    /**
     * Only the first constructor replaces this empty list. The others leave it empty, so
     * getPicUrls returns an empty array for them.
     */
    private ArrayList<String> mVecPicUrls = new ArrayList<String>();
    private boolean mParseMode;
    private int mParseSource;
    private int mRetryCount;

    /**
     * onlyGetText is stored as the parse mode.
     */
    public ParseParam(final String url, final String source,final String title, final ArrayList<String> picurls, final boolean onlyGetText,final int parseSource)
    {
        mUrl = url;
        mSource = source;
        mtitle = title;
        // Stores the caller's list itself rather than a copy, so later changes made by either side
        // are shared. picurls must not be null, because getPicUrls calls isEmpty on it.
        mVecPicUrls = picurls;
        mParseMode = onlyGetText;
        mParseSource = parseSource;
    }
    public ParseParam(final String url, final String source,final String title, final boolean onlyGetText,final int parseSource)
    {
        mUrl = url;
        mSource = source;
        mtitle = title;
        mParseMode = onlyGetText;
        mParseSource = parseSource;
    }

    public ParseParam(final String url, final boolean onlyGetText,final int parseSource)
    {
        mUrl = url;
        mParseMode = onlyGetText;
        mParseSource = parseSource;
    }

    public ParseParam(final String url, final boolean onlyGetText,final int parseSource,final int retryCount)
    {
        mUrl = url;
        mParseMode = onlyGetText;
        mParseSource = parseSource;
        mRetryCount = retryCount;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public String getUrl(){
        return mUrl;
    }

    public String getSource() {
        return mSource;
    }

    public String getTitle() {
        return mtitle;
    }
    public boolean isParseMode() {
        return mParseMode;
    }
    public int getParseSource(){
        return mParseSource;
    }
    public void setUrl(String url){
        mUrl = url;
    }
    public String[] getPicUrls()
    {
        // Removes a matching first entry from the stored list, not only from the result. Each call
        // drops at most one leading entry, and the remaining entries are returned in order.
        if(!mVecPicUrls.isEmpty() && TextUtils.equals(mVecPicUrls.get(0),"http://inews.gtimg.com/newsapp_ls/0/7dfe2153515c40ff2747ccef87fdbc52/0"))
            mVecPicUrls.remove(0);

        return mVecPicUrls.toArray(new String[mVecPicUrls.size()]);
    }

    @Override
    public String toString() {
        return "mUrl = " + mUrl + "\n" +
                "mSource = " + mSource + "\n" +
                "mTitle = " + mtitle + "\n" +
                "mVecPicUrls = " + mVecPicUrls + "\n" +
                "mParseMode = " + mParseMode;
    }

}
