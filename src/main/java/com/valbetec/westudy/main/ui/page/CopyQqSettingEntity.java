/*
 * Builds a settings row that shows the QQ group number as its description, with a QQ icon and an
 * arrow. A click first tries to join the group through QqGroupHelper, and only when that returns
 * false is the number copied to the clipboard and a toast shown.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.kingroot.common.app.MyApplication;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.helper.QqGroupHelper;
import com.valbetec.westudy.main.ui.setting.IconDescSettingEntity;

    class CopyQqSettingEntity extends IconDescSettingEntity {
        final SettingPage page;

        CopyQqSettingEntity(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public String getTitle(Context context) {
            return this.page.getString(R.string.copy_qq_num);
        }

        @Override
        public void onClick(Context context) {
            // A true return from tryJoinGroup means the join was handled, so nothing is copied and
            // no toast appears.
            if (!QqGroupHelper.tryJoinGroup(context)) {
                ((ClipboardManager) MyApplication.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, this.page.getString(R.string.qq_group_num)));
                ToastUtil.show(this.page.getString(R.string.qq_group_num_copied), 0);
            }
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String getDesc(Context context) {
            return this.page.getString(R.string.qq_group_num);
        }

        @Override
        public Drawable getImage(Context context) {
            return AppContext.get().getDrawable(R.mipmap.about_qq);
        }

        @Override
        public boolean isArrowVisible() {
            return true;
        }
    }
