/*
 * Screen that renders an article as one long picture and saves it. onCreate reads the Article
 * extra and hands its text and title to the LongPicture view. The save button asks that view for a
 * bitmap and passes it to ImageSaver, which reports back through SaveResultCallback.
 */
package com.valbetec.westudy.main.ui.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.image.ImageSaver;
import com.valbetec.westudy.main.ui.SaveResultCallback;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;
import com.valbetec.westudy.main.ui.webview.pichelper.Article;
import com.valbetec.westudy.main.ui.webview.pichelper.LongPicture;

/**
 * Shows the long picture of the text in "article_data" (an Article) and saves it as a PNG.
 */
public class LongPicEditActivity extends KcBaseSwipeBackActivity implements View.OnClickListener {
    private LongPicture longPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_pic_edit);
        longPicture = (LongPicture) findViewById(R.id.long_pic);
        findViewById(R.id.long_pic_save).setOnClickListener(this);
        Article article = (Article) getIntent().getSerializableExtra("article_data");
        // A missing extra leaves the view unloaded, and the activity stays open.
        if (article != null) {
            longPicture.load(article.text, article.title);
        }
    }

    @Override
    public void onClick(View view) {
        Bitmap picture = longPicture.getScreen();
        // A null bitmap shows the failure toast and saves nothing.
        if (picture == null) {
            ToastUtil.show(getString(R.string.long_pic_failed));
            return;
        }
        ImageSaver.saveImage(this, picture, new SaveResultCallback(this));
    }
}
