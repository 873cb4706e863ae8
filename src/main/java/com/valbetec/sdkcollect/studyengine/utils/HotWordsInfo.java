/*
 * Holds one hot word, with a numeric type, the word and an extra string, and orders words by the
 * extra string read as an integer.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 热词数据类
 */
public class HotWordsInfo implements Serializable, Comparable {

    private static final long serialVersionUID = 1L;
    public int mType;
    public String mWord = "";
    public String mOther = "";

    @Override
    public int compareTo(Object another) {
        return compareOther((HotWordsInfo) another);
    }

    public HotWordsInfo(int type, String word, String other) {
        mType = type;
        mWord = word;
        // A null extra keeps the empty-string default, so compareOther can call isEmpty on it.
        if (other != null) {
            mOther = other;
        }
    }

    /**
     * Only pairs where both are type 2 and both extras are non-empty get an order, by the integer
     * value of mOther; for example "3" sorts before "10". Every other pair compares equal, and a
     * non-numeric extra throws NumberFormatException.
     */
    public int compareOther(@NonNull HotWordsInfo another) {
        int result = 0;
        if (mType == 2 && another.mType == 2) {
            if (!mOther.isEmpty() && !another.mOther.isEmpty() && Integer.parseInt(mOther) < Integer.parseInt(another.mOther)) {
                result = -1;
            } else if (!mOther.isEmpty() && !another.mOther.isEmpty() && Integer.parseInt(mOther) > Integer.parseInt(another.mOther)) {
                result = 1;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "HotWordsInfo{" + "mType=" + mType + ", mWord='" + mWord + '\'' + ", mOther='" + mOther + '\'' + '}';
    }
}
