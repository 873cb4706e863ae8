/*
 * Broadcasts each DataItem the parse engine reports, with its code, as EXCHANGE_DONE, under the
 * key names StudyParseService publishes. StudyParseStub passes a new notifier with every parse
 * request.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.os.Bundle;

import com.kingroot.common.framework.core.FrameworkContext;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

class ExchangeDoneNotifier implements DataItemListener {

    final StudyParseStub outer;

    ExchangeDoneNotifier(StudyParseStub outer) {
        this.outer = outer;
    }

    @Override
    public void onDataItem(DataItem dataItem, int code) {
        Bundle bundle = new Bundle();
        // The item travels as a Serializable, so receivers read it back with getSerializable under
        // keyDataItem.
        bundle.putSerializable(StudyParseService.keyDataItem, dataItem);
        bundle.putInt(StudyParseService.keyDataCode, code);
        MainRouter.send(FrameworkContext.getContext(), bundle, "com.valbetec.westudy.EXCHANGE_DONE");
    }
}
