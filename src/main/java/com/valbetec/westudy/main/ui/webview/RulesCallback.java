/*
 * Receives the parse rules queried for the DataItem's app name and stores getRule(6) as the
 * wrapper's parseRule, which ViewClient passes to ScriptLoader; a null result leaves the previous
 * value.
 */
package com.valbetec.westudy.main.ui.webview;

import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;

/**
 * @ClassName: RulesCallback
 * @Description: 接收解析规则并保存到webView封装中
 */
class RulesCallback implements com.valbetec.sdkcollect.studyengine.storage.callback.RulesCallback {
    final WebViewWrapper owner;

    RulesCallback(WebViewWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ParseRulesInfo parseRulesInfo) {
        if (null != parseRulesInfo) {
            owner.parseRule = parseRulesInfo.getRule(6);
        }
    }
}
