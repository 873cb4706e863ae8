/*
 * Data for one guide row: title and detail text, an icon resource drawn only when positive, and
 * the Callback run when the row is tapped.
 */
package com.valbetec.westudy.main.ui.page;

class GuideItem {
    String title;
    String detail;
    int iconRes;
    Callback action;
    final GuidePage page;

    public GuideItem(GuidePage page, String title, String detail, int iconRes, Callback action) {
        this.page = page;
        this.title = title;
        this.detail = detail;
        this.iconRes = iconRes;
        this.action = action;
    }
}
