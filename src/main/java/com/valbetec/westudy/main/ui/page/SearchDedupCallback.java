/*
 * Receives the stored rows found by RemoteSearchCallback's query and removes every news item whose
 * url is already stored. The remaining items go to the owner's handler as a SearchResult, or just
 * the request context is sent if none remain.
 */
package com.valbetec.westudy.main.ui.page;

import MNewsInfo.NewsDetail;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;
import com.valbetec.westudy.main.model.SearchItem;
import com.valbetec.westudy.main.model.SearchResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SearchDedupCallback
    implements ListCallback
{

    final RemoteSearchCallback owner;
    /**
     * A raw list of NewsDetail, the same list the where clause was built from; it is cast back
     * when iterated.
     */
    final List newsList;
    final String keyword;
    final String reqContext;

    SearchDedupCallback(RemoteSearchCallback remoteSearchCallback, List list, String keyword, String reqContext)
    {
        owner = remoteSearchCallback;
        newsList = list;
        this.keyword = keyword;
        this.reqContext = reqContext;
    }

    @Override
    public void onResult(List<DataItem> list)
    {
        List<SearchItem> arraylist = new ArrayList<>();
        // A null or empty result means none of the urls is stored, so every news item is kept.
        if (list != null && !list.isEmpty())
        {
            // Stored urls go into a set so each lookup is a hash check. For example, 3 news items
            // where 1 url is already stored leave 2 items and send message 2.
            Set hashset = new HashSet<>();
            for (DataItem dataitem : list)
                hashset.add(dataitem.mUrl);

            for (NewsDetail newsdetail : (List<NewsDetail>) newsList)
            {
                if (!hashset.contains(newsdetail.url))
                    arraylist.add(new SearchItem(newsdetail));
            }

        } else
        {
            for (NewsDetail newsdetail1 : (List<NewsDetail>) newsList)
                arraylist.add(new SearchItem(newsdetail1));

        }
        // Message 2 carries the remaining items. If all were already stored, message 4 carries
        // only the request context. Nothing is sent once the handler is collected.
        if (!arraylist.isEmpty())
        {
            if (owner.handlerRef != null && owner.handlerRef.get() != null)
            {
                owner.handlerRef.get().obtainMessage(2, new SearchResult(keyword, arraylist, reqContext)).sendToTarget();
            }
        } else
        if (owner.handlerRef != null && owner.handlerRef.get() != null)
        {
            owner.handlerRef.get().obtainMessage(4, reqContext).sendToTarget();
            return;
        }
    }
}
