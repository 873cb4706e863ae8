/*
 * Checks MainAdapter's merge rule on its own, on a bare Activity and with a null third argument.
 * The adapter is handed a mutable list that it is expected to edit in place.
 */
package com.valbetec.westudy.main.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.main.ui.adapter.MainAdapter;
import com.valbetec.westudy.main.ui.adapter.MyLinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valbetec.westudy.main.ui.MainScreenTest.article;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest {

    /** New articles go on top, the last of a batch first; one whose URL is listed already is skipped; the tutorial row stays last. */
    @Test
    public void newItemsGoOnTopOnceEach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainAdapter adapter = new MainAdapter(activity, new MyLinearLayoutManager(activity), null);
        List<DataItem> items = new ArrayList<DataItem>(Arrays.asList(article("Old", "微信", 1)));
        adapter.setItems(items);
        // Worked case: the list holds [Old] and the batch is [A, B, Old]. The batch's Old has the
        // same URL because article builds URLs from titles, so it is skipped. A and B go on top
        // with the later one first, giving [B, A, Old].
        adapter.addNewItems(Arrays.asList(article("A", "微信", 2), article("B", "微信", 3), article("Old", "知乎", 4)));
        List<String> titles = new ArrayList<String>();
        for (DataItem item : items) {
            titles.add(item.mTitle);
        }
        assertEquals(Arrays.asList("B", "A", "Old"), titles);
        // Three articles plus the tutorial row give 4 items, and that last row, at index 3, has
        // view type 2.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(3));
    }
}
