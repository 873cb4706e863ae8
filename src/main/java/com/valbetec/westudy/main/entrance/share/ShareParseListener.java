/*
 * Handles the outcome of a share parse for ShareHandleService. On a non-null result it flags
 * LikeManager to reload and reports the parsed URL. It stops the service in every case, including
 * a null result.
 */
package com.valbetec.westudy.main.entrance.share;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;

class ShareParseListener implements ResultListener {

    final ShareHandleService service;

    ShareParseListener(ShareHandleService service) {
        this.service = service;
    }

    @Override
    public void onResult(ParseResult result) {
        if (result != null) {
            // The literal text "null" is reported when the result carries no ParseParam.
            String url = "null";
            ParseParam param = result != null ? result.mParam : null;
            if (param != null) {
                url = param.getUrl();
            }
            LikeManager.getInstance().setNeedsReload(true);
            StatHelper.reportAsync(393031, new String[]{url});


        }
        // Runs after both success and failure, so the service stops once the listener is called.
        service.stopSelf();
    }
}
