/*
 * Maps source display names to icon drawables by filling a plain HashMap once, at construction;
 * SourceConstants keeps the one shared instance as sourceIcons. A name that is not a key gets
 * null, as with any HashMap lookup, so callers need their own fallback icon. Keys must match
 * exactly, unlike the substring test that findSourceName uses.
 */
package com.valbetec.sdkcollect.studyengine.parser.source;

import android.graphics.drawable.Drawable;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.sdkcollect.DrawableResources;

import java.util.HashMap;

final class SourceIconMap extends HashMap<String, Drawable> {

    /**
     * Every drawable is loaded here, once, so AppContext must be ready before this map is
     * built. Each lookup returns the same shared Drawable object, so state one caller sets on it
     * is seen by all callers.
     */
    SourceIconMap() {
        // Every entry follows this pattern: AppContext.get().getDrawable with a DrawableResources
        // id. Adding a source means one more put whose key is spelled exactly as the name callers
        // look up.
        put("36氪",AppContext.get().getDrawable(DrawableResources.icon_36kr));
        put("网易新闻",AppContext.get().getDrawable(DrawableResources.icon_163));
        put("人人都是产品经理",AppContext.get().getDrawable(DrawableResources.icon_chanpinjingli));
        put("豆瓣",AppContext.get().getDrawable(DrawableResources.icon_douban));
        put("爱范儿",AppContext.get().getDrawable(DrawableResources.icon_ifaner));
        put("简书",AppContext.get().getDrawable(DrawableResources.icon_jianshu));
        put("今日头条",AppContext.get().getDrawable(DrawableResources.icon_jinritoutiao));
        put("一个",AppContext.get().getDrawable(DrawableResources.icon_one));
        put("QQ浏览器",AppContext.get().getDrawable(DrawableResources.icon_qqliulanqi));
        put("钛媒体",AppContext.get().getDrawable(DrawableResources.icon_tai));
        put("天天快报",AppContext.get().getDrawable(DrawableResources.icon_tiantian));
        put("腾讯新闻",AppContext.get().getDrawable(DrawableResources.icon_txnews));
        put("UC头条",AppContext.get().getDrawable(DrawableResources.icon_uctoutiao));
        put("微博",AppContext.get().getDrawable(DrawableResources.icon_weibo));
        put("微信",AppContext.get().getDrawable(DrawableResources.icon_weixin));
        put("悟空问答",AppContext.get().getDrawable(DrawableResources.icon_wukong));
        put("西瓜视频",AppContext.get().getDrawable(DrawableResources.icon_xigua));
        put("一点资讯",AppContext.get().getDrawable(DrawableResources.icon_yidian));
        put("Zaker",AppContext.get().getDrawable(DrawableResources.icon_zaker));
        put("知乎",AppContext.get().getDrawable(DrawableResources.icon_zhihu));
    }
}
