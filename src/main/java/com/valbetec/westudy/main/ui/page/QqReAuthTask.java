/*
 * Runnable that asks the page's tencent client to authorise again for the get_user_info scope on
 * the page's activity, with a listener that retries the fetch.
 */
package com.valbetec.westudy.main.ui.page;

    class QqReAuthTask implements Runnable {
        final SettingPage page;

        QqReAuthTask(SettingPage settingPage) {
            this.page = settingPage;
        }

        @Override
        public void run() {
            this.page.tencent.reAuth(this.page.getActivity(), "get_user_info", new QqReAuthListener(this));
        }
    }
