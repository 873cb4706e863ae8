/*
 * Turns an incoming share bundle into a ShareInfo, then asks the remote study parse service to
 * parse its URL. App-specific extras are tried first, and plain text extras are handled through
 * ShareTextParser. A URL that cannot be sent, because there is no network or the remote call
 * fails, is stored in SettingsStore. The listener then receives null.
 */
package com.valbetec.westudy.main.entrance.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.kingroot.common.network.NetworkUtils;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceClient;
import com.valbetec.westudy.main.entrance.store.SettingsStore;

import java.util.HashSet;
import java.util.Set;

public class ShareContentParser {
    /**
     * The listener gets null at once when no ShareInfo can be built from the bundle. Otherwise the
     * info is sent to the parse service, and the listener is called asynchronously.
     */
    public void parse(Context context, Bundle bundle, ResultListener listener){
        ShareInfo bean = parseBundle(bundle);
        if (bean!=null){
            sendToParser(context,bean,listener);
        } else {
            noResult(listener);
        }
    }

    private void noResult(ResultListener listener) {
        if (listener != null) {
            listener.onResult(null);
        }
    }

    /**
     * A null bundle or a bundle with no keys gives null. Keys other than the four standard share
     * extras are treated as markers from a particular app and go to parseFromApp. When that yields
     * nothing, the key count picks the fallback. For example, a bundle holding only EXTRA_TEXT
     * takes the single-text path. A bundle holding EXTRA_TEXT and EXTRA_SUBJECT has no marker keys
     * and two keys in total, so it goes to parseMultiExtras.
     */
    private ShareInfo parseBundle(Bundle bundle) {
        if (bundle != null) {
            Set<String> extras = bundle.keySet();
            if (!extras.isEmpty()) {
                Set<String> filterExtras = filterExtras(extras);
                ShareInfo bean = null;
                if (!filterExtras.isEmpty()) {
                    // 从第三方APP分享解析信息
                    bean = parseFromApp(filterExtras, bundle);
                }
                if (bean == null) {
                    if (extras.size() == 1) {
                        bean = parseSingleText(bundle);
                    } else {
                        bean = parseMultiExtras(bundle);
                    }
                }
                return bean;
            }
        }
        return null;
    }


    /**
     * Returns a new set holding the keys that are not EXTRA_SUBJECT, EXTRA_TEXT, EXTRA_TITLE or
     * EXTRA_STREAM. The input set is left unchanged.
     */
    private Set<String> filterExtras(Set<String> extras) {
        Set<String> filterExtras = new HashSet<>();
        for (String extra : extras) {
            if (!Intent.EXTRA_SUBJECT.equals(extra)
                    && !Intent.EXTRA_TEXT.equals(extra)
                    && !Intent.EXTRA_TITLE.equals(extra)
                    && !Intent.EXTRA_STREAM.equals(extra)) {
                filterExtras.add(extra);
            }
        }
        return filterExtras;
    }


    /**
     * Each key gets a fresh ShareInfo. Unrecognised keys reset the result to null. The loop stops
     * at the first bean with a non-empty URL. Otherwise it returns whatever the last key produced,
     * which can be null or a bean with no URL. HashSet iteration order is unspecified, so with
     * several marker keys the "last" key is not predictable.
     */
    private ShareInfo parseFromApp(Set<String> extras, Bundle bundle) {
        ShareInfo bean = null;
        for (String key : extras) {
            bean = new ShareInfo();
            switch (key) {
                // For this marker the title comes from EXTRA_SUBJECT with the prefix stripped, and
                // the URL comes from EXTRA_TEXT through cleanText. An empty result leaves that
                // field unset.
                case "extra_share_from_zhihu_app":        // 知乎
                    bean.setSource("知乎");
                    String subject = bundle.getString(Intent.EXTRA_SUBJECT);
                    subject = ShareTextParser.stripZhihuPrefix(subject);
                    if (!TextUtils.isEmpty(subject)) {
                        bean.setTitle(subject);
                    }

                    String link = bundle.getString(Intent.EXTRA_TEXT);
                    link = ShareTextParser.cleanText(link);
                    if (!TextUtils.isEmpty(link)) {
                        bean.setUrl(link);
                    }
                    break;
                default:
                    bean = null;
                    break;
            }
            if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                break;
            }
        }
        return bean;
    }

    private ShareInfo parseSingleText(Bundle bundle) {
        String text = bundle.getString(Intent.EXTRA_TEXT);
        return ShareTextParser.parseShareText(text);
    }

    private ShareInfo parseMultiExtras(Bundle bundle) {
        return ShareTextParser.parseBundle(bundle);
    }

    private void sendToParser(Context context, ShareInfo bean, ResultListener listener) {
        // A bean without a URL, such as one from parseFromApp with an empty link, ends here with a
        // null result and is not reported or stored.
        String url = bean.getUrl();
        if (TextUtils.isEmpty(url)){
            noResult(listener);
            return;
        }
        // When the network type is -1, the url is saved as a SettingsStore key with value "1"
        // instead of being parsed (the listener gets null). A repeated url overwrites the same
        // entry.
        StatHelper.reportAsync(393042, new String[]{url});

        // 网络检测
        if (-1 == NetworkUtils.getNetworkType(context)) {
            // 无网络
            SettingsStore.getInstance().put(url, "1");
            noResult(listener);
        } else {
            // 解析
            ParseParam param = new ParseParam(url, bean.getSource(), bean.getTitle(), false, 1);
            Bundle data = new Bundle();
            data.putSerializable(StudyParseService.keyParseIn, param);

            try {
                // If parse throws RemoteException, the url is kept for a retry, as with no network,
                // and the listener gets null.
                StudyServiceClient.getInstance().getService().parse(StudyParseService.keyParseIn, StudyParseService.keyParseOut, data,
                        new ShareCallback(this, listener));

            } catch (RemoteException e) {
                SettingsStore.getInstance().put(url, "1");
                noResult(listener);
            }
        }
    }

}
