/*
 * Builds hot words from cloud list 40577 and caches the list behind a weak reference, so it can be
 * reclaimed and rebuilt on a later call. Callers first read the cache without locking, then check
 * again under the class lock before building.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import com.valbetec.collectlib.network.cloudlist.CloudListManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存热词
 */
public class HotWordsCache {

    private static Reference<List<HotWordsInfo>> cachedHotWords;

    public static List<HotWordsInfo> getHotWords() {
        List<HotWordsInfo> ret = null;
        if (cachedHotWords != null) {
            ret = cachedHotWords.get();
            if (ret != null) {
                return ret;
            }
        }
        // The second check under the lock stops two threads that both missed the cache from
        // building the list twice.
        synchronized (HotWordsCache.class) {
            if (cachedHotWords != null) {
                ret = cachedHotWords.get();
                if (ret != null) {
                    return ret;
                }
            }
            CommList commList = CloudListManager.getInstance().getCommList(40577);
            // When the cloud list or its vector is null, nothing is cached and null is returned.
            if (commList != null && commList.vctCommList != null) {
                ret = new ArrayList<>();
                for (CommElementInfo elem : commList.vctCommList) {
                    try {
                        // An entry whose first field is null or not an integer throws here and is
                        // skipped by the catch below.
                        int type = Integer.parseInt(elem.data1.trim());
                        String word = elem.data2;
                        String other = elem.data3;
                        HotWordsInfo item = new HotWordsInfo(type, word, other);
                        ret.add(item);
                    } catch (Throwable ignored) {
                    }
                }
                cachedHotWords = new WeakReference<>(ret);
            }
        }
        return ret;
    }
}
