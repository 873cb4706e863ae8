/*
 * A serializable holder that wraps a storage DataItem. The account code builds one around a
 * minimal item to favourite, unfavourite or delete its cloud relation. The cloud pull reads the
 * item back from each loaded entity.
 */
package com.valbetec.sdkcollect.studyengine.cloud.param;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

import java.io.Serializable;
import java.util.List;

public class DataEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mUrl;
    private String mTitle;
    private String mAuthor;
    private String mContent;
    private String mSource;
    private List<String> mKeywords;
    private List<String> mMediaUrls;
    private List<String> mPicUrls;
    private List<String> mPicCdnUrls;
    private boolean mIsDeleted = false;
    private boolean mIsFavorite = false;
    private String mDataId;
    private DataItem mDataItem;
    private boolean mIsCollectedByUser;

    public DataEntity() {
    }

    /**
     * Wraps an existing item; the no-argument constructor leaves it null until setDataItem is
     * called.
     */
    public DataEntity(DataItem dataItem) {
        mDataItem = dataItem;
    }

    public DataItem getDataItem() {
        return mDataItem;
    }

    public void setDataItem(DataItem dataItem) {
        mDataItem = dataItem;
    }
}
