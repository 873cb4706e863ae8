/*
 * Builds a map of source icons from cloud list 40578, where each element's data1 and data2 become
 * one SourceIcon. The parsed list is cached behind a weak reference and reused while it is still
 * reachable. A lock with a second check makes sure only one caller fetches on a cold cache.
 */
package com.valbetec.westudy.main.ui.cloud;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import com.valbetec.collectlib.network.cloudlist.CloudListManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudIconCache {
    /**
     * Weakly held, so the garbage collector may drop the list once no caller holds it, and the
     * next call then fetches it again.
     */
    private static volatile Reference<List<SourceIcon>> cachedIcons;

    private CloudIconCache() {
    }

    /**
     * Returns a new map on each call. If two icons share a key, the later one overwrites the
     * earlier. An empty list gives an empty map.
     */
    public static Map<String, String> buildSourceMap() {
        final List<SourceIcon> icons = loadSourceIcons();
        final Map<String, String> m = new HashMap<>();
        for (SourceIcon si : icons) {
            m.put(si.getKey(), si.getValue());
        }
        return m;
    }

    private static List<SourceIcon> loadSourceIcons() {
        List<SourceIcon> data;
        if (cachedIcons != null) {
            data = cachedIcons.get();

            if (data != null) {
                return data;
            }
        }
        // checked again under the lock so only one thread fetches the cloud list
        synchronized (CloudIconCache.class) {
            if (cachedIcons != null) {
                data = cachedIcons.get();

                if (data != null) {
                    return data;
                }
            }

            // If the fetch yields nothing, this empty list is returned but not cached, so the next
            // call tries the fetch again.
            data = Collections.emptyList();
            CommList cl = CloudListManager.getInstance().getCommList(40578);
            if (cl != null && cl.vctCommList != null) {
                data = new ArrayList<>();
                for (final CommElementInfo ei : cl.vctCommList) {
                    // An element that throws while being read or wrapped is skipped, and the rest
                    // of the list is still parsed.
                    try {
                        String source = ei.data1;
                        String url = ei.data2;
                        data.add(new SourceIcon(source, url));
                    } catch (Throwable e) {
                    }
                }
                cachedIcons = new WeakReference<List<SourceIcon>>(data);
            }
        }
        return data;
    }
}
