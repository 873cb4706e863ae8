/*
 * Reacts to a choice in a row's popup menu, whose entry order MainAdapter.showItemMenu sets: index
 * 0 opens sharing and index 1 starts deleting the row's item.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.view.View;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;
import com.valbetec.westudy.main.ui.popup.ItemPopupController;
import com.valbetec.westudy.main.ui.popup.PopupItemSelectListener;

class ItemMenuListener implements PopupItemSelectListener {
    final MainAdapter adapter;
    final ItemPopupController dialog;
    final DataItem item;
    final int position;

    ItemMenuListener(MainAdapter adapter, ItemPopupController dialog, DataItem item, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onItemSelected(View view, int index) {
        switch (index) {
            case 0:
                dialog.dismiss();
                adapter.showShareDialog(item);
                adapter.shareDialog.show();
                break;
            case 1:
                // A null item leaves the popup open and does nothing; indexes other than 0 and 1
                // are ignored.
                if (item != null) { //收藏列表删除

                    dialog.dismiss();
                    // The condition matches the stored row by id, e.g. mId 42 gives s0='42'. This
                    // listener is handed to the task so the result callback can reach adapter,
                    // item and position.
                    String condition = "s0='" + item.mId + "'";
                    DeleteCondition request = new DeleteCondition(condition, null);
                    new DeleteItemTask(this, request).startThread();
                }
                break;
            default:
                break;
        }
    }
}
