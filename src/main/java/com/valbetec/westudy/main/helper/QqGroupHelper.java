package com.valbetec.westudy.main.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valbetec.mz.R;

/**
 * Opens the users' QQ group in the QQ app.
 */
public final class QqGroupHelper {

    private QqGroupHelper() {
    }

    /** False when no app can open the group card (QQ is not installed). */
    public static boolean tryJoinGroup(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin="
                + context.getString(R.string.qq_group_num)));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
