package com.valbetec.sdkcollect.studyengine.parser.source;

import java.util.HashMap;

/**
 * Maps a fragment of a link's host to the source's display name. SourceUtils.findSourceName takes
 * the first key the link contains, so no key here is part of another key with a different name.
 * The names are the ones SourceIconMap, SourceUtils.cleanTitle and the parser test for.
 */
final class SourceNameMap extends HashMap<String, String> {

    SourceNameMap() {
        put("mp.weixin.qq.com", "微信");
        put("36kr.com", "36氪");
        put("bantangapp.com", "半糖");
        put("ifanr.com", "爱范儿");
        put("huxiu.com", "虎嗅");
        put("yidianzixun.com", "一点资讯");
        put("ifeng.com", "凤凰新闻");
        put("toutiao.com", "今日头条");
        put("www.zhihu.com", "知乎");
        put("zhuanlan.zhihu.com", "知乎");
        put("daily.zhihu.com", "知乎日报");
        put("jianshu.com", "简书");
        put("news.qq.com", "腾讯新闻");
        put("kuaibao.qq.com", "天天快报");
        put("myzaker.com", "Zaker");
        put("163.com", "网易新闻");
        put("woshipm.com", "人人都是产品经理");
        put("douban.com", "豆瓣");
        put("wufazhuce.com", "一个");
        put("sc.qq.com", "QQ浏览器");
        put("tmtpost.com", "钛媒体");
        put("uczzd.cn", "UC头条");
        put("weibo.com", "微博");
        put("weibo.cn", "微博");
        put("wukong.com", "悟空问答");
        put("ixigua.com", "西瓜视频");
    }
}
