/*
 * Forwards each data item reported during a parse to the rest of the app as a router message.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.os.Bundle;

import com.kingroot.common.framework.core.FrameworkContext;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

class ExchangeDoneCallback implements DataItemListener {
    final SyncThread parent;
    ExchangeDoneCallback(SyncThread parent){ this.parent = parent; }
    @Override
    public void onDataItem(DataItem item, int code) {
        // Packs the item and its code under the parse service's keys, then sends them through the
        // main router with the exchange-done action, using the framework context.
        Bundle bundle = new Bundle();
        bundle.putSerializable(StudyParseService.keyDataItem, item);
        bundle.putInt(StudyParseService.keyDataCode, code);
        MainRouter.send(FrameworkContext.getContext(), bundle, "com.valbetec.westudy.EXCHANGE_DONE");
    }
}
