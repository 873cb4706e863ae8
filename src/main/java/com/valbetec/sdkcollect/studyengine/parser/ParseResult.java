package com.valbetec.sdkcollect.studyengine.parser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One parsed article. Its items are Java-serialized into the d_i rows and the cloud, so the class,
 * nested class and enum constant names must stay as they are.
 */
public class ParseResult implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ParseParam mParam;
    public String mTitle;
    public String[] mTags;
    public String mAppName;
    public String mPkgName;
    public long mTime;
    public ArrayList<Item> mItemList;
    public int mPicType;
    public int mHasVideo;
    public int mTextSize;

    public enum ItemType
    {
        TYPE_TEXT, TYPE_PICTURE, TYPE_CODE, TYPE_VEDIO_OR_AUDIO
    }

    /**
     * mData has no type; readers cast it according to mType. Note that toString labels the output
     * "ParseResult".
     */
    public static class Item implements Serializable
    {
        public ItemType mType;
        public Object mData;

        public Item(ItemType itemtype , Object data)
        {
            mType = itemtype;
            mData = data;
        }

        public String toString() {
            return "ParseResult{" +
                    "mType='" + mType + '\'' +
                    ", mData='" + mData + '\'' +
                    '}';
        }

    }
}
