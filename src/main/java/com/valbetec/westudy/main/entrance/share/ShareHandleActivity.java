/*
 * Entry activity for incoming shares. It accepts ACTION_SEND with a MIME type, or ACTION_VIEW with
 * a data URI. It packs the share into a Bundle and hands it to ShareHandleService under
 * "key_bundle_share", then finishes without showing any content.
 */
package com.valbetec.westudy.main.entrance.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.kingroot.common.uilib.template.PageTemplate;
import com.valbetec.collectlib.baseui.TemplateActivity;
import com.valbetec.collectlib.network.report.StatHelper;

public class ShareHandleActivity extends TemplateActivity {

    @Override
    public PageTemplate createTemplate() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取 Intent 以及 Data
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            String data = null;
            String type = intent.getType();
            Bundle extra = null;

            // A send intent without a MIME type is ignored. When the type is present, all of its
            // extras are forwarded as they are.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                extra = intent.getExtras();
            } else if (Intent.ACTION_VIEW.equals(action)) {
                // getDataString is tried first. The Uri's toString is used only when the data
                // string is empty.
                data = intent.getDataString();
                if (TextUtils.isEmpty(data)) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        data = uri.toString();
                    }
                }
                // The viewed URI becomes the only EXTRA_TEXT entry, so the forwarded bundle looks
                // like a one-key text share. It is reported only when non-empty.
                if (!TextUtils.isEmpty(data)) {
                    extra = new Bundle();
                    extra.putString(Intent.EXTRA_TEXT, data);
                    StatHelper.reportAsync(393070, new String[]{data});
                }
            }

            if (extra != null) {
                // Any failure to start the service is swallowed, and the activity still finishes.
                try {
                    Intent serviceIntent = new Intent(this, ShareHandleService.class);
                    serviceIntent.putExtra("key_bundle_share", extra);
                    startService(serviceIntent);
                } catch (Throwable ignored) {
                    // ignored
                }
            }

            // Reached only when an intent was present. The activity closes whether or not a share
            // was forwarded.
            finish();
        }
    }
}
