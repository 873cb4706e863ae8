/*
 * Handles the remote news search response for one keyword. A successful, non-empty result reports
 * its count, then queries local storage for the current user's rows whose s1 column matches any
 * returned url. SearchDedupCallback then filters that list against those rows. An empty result
 * posts message 3 and a failed call posts message 5, each carrying the keyword and sent after 5000
 * ms.
 */
package com.valbetec.westudy.main.ui.page;

import MNewsInfo.NewsDetail;
import MNewsInfo.SCSearchNewsList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceManager;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.westudy.StudyRemote;
import com.valbetec.westudy.network.api.callback.ResponseCallback;

import java.lang.ref.WeakReference;
import java.util.List;

class RemoteSearchCallback extends ResponseCallback
{

    /**
     * Held weakly so a pending search does not keep the handler alive; SearchDedupCallback reads
     * this same reference, and every post checks it for null first.
     */
    WeakReference<Handler> handlerRef;
    private String keyword;

    RemoteSearchCallback(Handler handler, String keyword)
    {
        handlerRef = new WeakReference<>(handler);
        this.keyword = keyword;
    }

    /**
     * The where clause has the form s15='<userId>' and (s1='u1' or s1='u2'), with one s1 term per
     * news item. Two items give exactly one " or ". getUserId crosses the remote interface, which
     * is why this can throw RemoteException.
     */
    private void queryNewNews(String keyword, @NonNull List<NewsDetail> list, String reqContext)
        throws RemoteException
    {
        StringBuilder where = new StringBuilder();
        where.append("s15").append("='").append(((StudyRemote)StudyServiceManager.getInstance().getInterface()).getUserId()).append("' and ").append("(");
        int i = 0;
        for (NewsDetail newsdetail : list)
        {
            i++;
            // Single quotes are doubled so a url cannot end the SQL literal early
            where.append("s1").append("='").append(String.valueOf(newsdetail.url).replace("'", "''")).append("'");
            // i counts the terms written so far, so no separator follows the last item; a one-item
            // list gives no " or " at all.
            if (list.size() != i)
                where.append(" or ");
        }

        where.append(")");
        // Only the where clause is filled in; the other query parts are passed as null.
        SelectQuery query = new SelectQuery(null, where.toString(), null, null, null, null);
        StorageManager.getInstance().queryItemList(query, new SearchDedupCallback(this, list, keyword, reqContext));
    }

    private void reportResult(String keyword, int count)
    {
        StatHelper.reportAsync(393080, new String[] {
            keyword, String.valueOf(count)
        });
    }

    /**
     * Uses the same event id as reportResult but adds both return codes; onResponse always passes
     * -1 as the count here.
     */
    private void reportSearchError(String keyword, int count, int retCode, int dataRetCode)
    {
        StatHelper.reportAsync(393080, new String[] {
            keyword, String.valueOf(count), String.valueOf(retCode), String.valueOf(dataRetCode)
        });
    }

    @Override
    public void onResponse(Bundle bundle, int retCode, int dataRetCode)
    {
        // The bundle is read only when both codes are 0; any other pair counts as a failure.
        if (retCode == 0 && dataRetCode == 0)
        {
            SCSearchNewsList result = (SCSearchNewsList)bundle.getSerializable("key_sc_softusage_report");
            if (result != null && result.listResp != null && result.listResp.vecNewsListInfos != null && !result.listResp.vecNewsListInfos.isEmpty())
            {
                reportResult(keyword, result.listResp.vecNewsListInfos.size());
                // A RemoteException posts message 5 with the keyword, as a failed response does.
                try
                {
                    queryNewNews(keyword, result.listResp.vecNewsListInfos, result.listResp.reqContext);
                }
                catch (RemoteException remoteexception)
                {
                    if (handlerRef != null && handlerRef.get() != null)
                        handlerRef.get().sendMessageDelayed(handlerRef.get().obtainMessage(5, keyword), 5000L);
                }
            } else
            {
                // A null result, a null list or an empty list is reported with count 0 and
                // answered with message 3, not 5.
                reportResult(keyword, 0);
                if (handlerRef != null && handlerRef.get() != null)
                {
                    Message message = handlerRef.get().obtainMessage(3, keyword);
                    handlerRef.get().sendMessageDelayed(message, 5000L);
                    return;
                }
            }
        } else
        {
            reportSearchError(keyword, -1, retCode, dataRetCode);
            if (handlerRef != null && handlerRef.get() != null)
            {
                Message message = handlerRef.get().obtainMessage(5, keyword);
                handlerRef.get().sendMessageDelayed(message, 5000L);
                return;
            }
        }
    }
}
