package com.valbetec.westudy.main.ui.base;

import com.kingroot.common.uilib.template.BaseActivity;

/**
 * Base of the secondary screens. createPage() may return null, as for an activity that sets its
 * own content.
 */
public class KcBaseSwipeBackActivity extends BaseActivity {
}
