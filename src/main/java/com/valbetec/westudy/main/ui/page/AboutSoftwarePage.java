/*
 * Shows the about-software list page and keeps its software-update row in step with the update
 * manager. initViews registers a download listener, fills the adapter with three setting entities
 * plus a default one, and finds the update row's index by matching the software_update title.
 * Update events then reach the page as handler messages. The message's what code picks the action:
 * show or dismiss the checking dialog, refresh the row, swap the row for a progress, finished or
 * retry entity, or open the update dialog. onDestroy removes the listener that initViews added, so
 * the two calls must stay paired.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.kingroot.common.network.download.DownloadListener;
import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.baseui.BaseListPage;
import com.valbetec.collectlib.baseui.WhiteTitlePage;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.dialog.DialogHelper;
import com.valbetec.westudy.main.ui.setting.SettingListAdapter;
import com.valbetec.westudy.network.update.CheckResult;
import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.DownloadTask;
import com.valbetec.westudy.network.update.UpdateInfo;
import com.valbetec.westudy.network.update.UpdateManager;

import java.util.List;

public class AboutSoftwarePage extends BaseListPage {

    /**
     * Created in the constructor, so it already exists when initViews fills it and when the base
     * class asks getAdapter for it.
     */
    SettingListAdapter settingAdapter;
    /**
     * Assigned in createTemplate and read in initViews for the status bar, so createTemplate has
     * to run before initViews.
     */
    private WhiteTitlePage template;

    public AboutSoftwarePage(Context context) {
        super(context);
        settingAdapter = new SettingListAdapter(context);
    }

    // 软件更新条目的索引
    private int updateIndex;

    @Override
    protected PageTemplate createTemplate() {
        template = new WhiteTitlePage(getContext(), getString(2131361796L));
        return template;
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.about_software_page, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        applyStatusBarView(template.getTitleBar());
        // The same listener object is removed in onDestroy; keep registration and removal paired.
        UpdateManager.getInstance().addDownloadListener(downloadListener);

        addSettingItems();
        // Appended after the three entries from addSettingItems, so it sits at position 3.
        settingAdapter.addItem(settingAdapter.createDefault());
        settingAdapter.notifyDataSetChanged();

        String updateCategoryTitle = getContext().getResources().getText(R.string.software_update).toString();
        // findPosition gives -1 when no row carries this title. updateIndex then keeps its int
        // default of 0, so later setItem calls replace the first row.
        int updateCategoryIndex = settingAdapter.findPosition(getContext(), updateCategoryTitle);
        if (updateCategoryIndex != -1) {
            updateIndex = updateCategoryIndex;
        }

        // ItemClickListener is handed this page so it can call back into it on row taps.
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setDivider(AppContext.get().getDrawable(R.drawable.list_view_divider_shape));
    }


    /**
     * 提供 设置条目 的列表
     */
    private void addSettingItems() {
        // The add order fixes the row positions: current version 0, new version 1, instruction 2.
        CurrentVersionSettingEntity checkItem = new CurrentVersionSettingEntity(this);
        settingAdapter.addItem(checkItem);

        NewVersionSettingEntity notesItem = new NewVersionSettingEntity(this);
        settingAdapter.addItem(notesItem);

        InstructionSettingEntity instructionItem = new InstructionSettingEntity(this);
        settingAdapter.addItem(instructionItem);
    }


    /***
     * msg 回调
     **/
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            // 隐藏检查更新 ProgressBar
            case 6: {
                dismissCheckingDialog();
                break;
            }

            case 1: {
                showCheckingDialog();
                break;
            }

            // Code 0 is the refresh message posted by refreshUpdateState, refreshDelayed and
            // refreshUpdateStateNow.
            case 0: {
                refreshUpdateItem();
                break;
            }

            case 2: {
                DownloadTask task = (DownloadTask) msg.obj;
                // progress is scaled by 100 and the int cast truncates, so 0.456 becomes 45.
                int progress = (int) (task.progress * 100.0F);

                // Each progress message builds a new entity and puts it at updateIndex instead of
                // changing the old row; notifyDataSetChanged then redraws the list.
                UpdateButtonClickListener callback = new UpdateButtonClickListener(this);
                UpdatingSettingEntity item = new UpdatingSettingEntity(this, progress, callback);
                settingAdapter.setItem(item, updateIndex);
                settingAdapter.notifyDataSetChanged();

                break;
            }

            case 3: {
                // Nothing is shown while checkResult is null.
                showUpdateDialog();

                break;
            }

            case 4: {
                // Code 4 replaces the update row with the finished-update entity.
                UpdatedSettingEntity item = new UpdatedSettingEntity(this);
                settingAdapter.setItem(item, updateIndex);
                settingAdapter.notifyDataSetChanged();
                break;
            }

            case 5: {
                // Code 5 replaces the update row with the update-again entity.
                UpdateAgainSettingEntity item = new UpdateAgainSettingEntity(this);
                settingAdapter.setItem(item, updateIndex);
                settingAdapter.notifyDataSetChanged();
                break;
            }
            // Code 7 behaves exactly like code 1.
            case 7:{
                showCheckingDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 获取版本名称
     */
    public static final String getVersionName(Context context, boolean longmode) {
        // Starts empty, so a failed lookup or blank versionName yields "" in short mode.
        String version = "";
        PackageManager manager = com.kingroot.common.utils.app.PackageUtil.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {}
        if (packageInfo != null && !TextUtils.isEmpty(packageInfo.versionName)) {
            version = packageInfo.versionName;
        }
        // The fixed suffix is appended even when the version is empty, e.g. "2.1" becomes
        // "2.1.120" and "" becomes ".120".
        if (longmode) {
            version += ".120";
        }
        return version;
    }


    /**
     * 开始/继续 下载
     */
    void startOrResumeDownload(boolean showProgress) {
        // showProgress is passed on to the check listener. When requestUpdate returns false, no
        // new request starts: the page toasts and resumes the existing download if it is paused.
        AboutUpdateCheckListener callback = new AboutUpdateCheckListener(this, showProgress);
        boolean ret = UpdateManager.getInstance().requestUpdate(callback);
        if (!ret) {
            // 已在更新中，给与提示
            ToastUtil.show(R.string.downloading, 0);

            // 下载暂停时恢复
            DownloadHandle handle = UpdateManager.getInstance().getDownloadHandle();
            if (handle != null && handle.isPaused()) {
                handle.resume();
            }
        }
    }

    /**
     * 更新 设置标题列表 条目状态
     */
    private void refreshUpdateItem() {
        // Both flags are read from the singleton at call time; an active download takes precedence
        // over a pending new version.
        boolean isToBeUpdate = UpdateManager.getInstance().hasNewVersion();
        boolean isUpdating = UpdateManager.getInstance().isDownloading();
        Context c = getContext();
        if (isUpdating) {
            // If isDownloading is true but no handle exists, the row is left unchanged.
            DownloadHandle handle = UpdateManager.getInstance().getDownloadHandle();
            if (handle != null) {
                String status;
                if (handle.isPaused()) {
                    status = c.getString(R.string.setting_update_new_version_pause);
                } else {
                    status = c.getString(R.string.setting_updating_new_version);
                }

                DownloadTask task = handle.getTask();
                // Stays 0 when the handle has no task yet.
                int progress = 0;
                if (task != null) {
                    progress = (int) (task.progress * 100.0F);
                }

                UpdateButtonClickListener listener = new UpdateButtonClickListener(this);
                UpdatingSettingEntity item = new UpdatingSettingEntity(this, progress, listener);
                settingAdapter.setItem(item, updateIndex);
                settingAdapter.notifyDataSetChanged();
            }
        } else {
            // With a pending version, the status text takes " V" plus the first update entry's
            // version when one is set, e.g. version 3.2 adds " V3.2".
            if (isToBeUpdate) {
                String status = c.getString(R.string.setting_update_new_version);
                CheckResult result = UpdateManager.getInstance().getCheckResult();
                if (result != null) {
                    List<UpdateInfo> infos = result.mUpdateInfoList;
                    if (infos != null && infos.size() > 0) {
                        UpdateInfo info = infos.get(0);
                        if (info.version != null) {
                            status += " V" + info.version;
                        }
                    }
                }
            }
        }
    }



    /**
     * showUpdateDialog reads this and shows nothing while it is null.
     */
    CheckResult checkResult;
    boolean showFeature = true;
    /**
     * Kept in a field so onDestroy can remove the very object initViews registered.
     */
    DownloadListener<DownloadTask> downloadListener = new AboutDownloadListener(this);

    /**
     * 显示更新提示窗口
     */
    private void showUpdateDialog() {
        final Context context = getContext();
        if (checkResult != null) {
            String title;
            // An empty message from the check result falls back to a fixed resource text.
            if (TextUtils.isEmpty(checkResult.mMessage)) {
                title = getResources().getString(R.string.km_update_bar_content);
            } else {
                title = checkResult.mMessage;
            }
            String btnText;
            // When the check result marks the apk valid, the button offers install; otherwise it
            // offers update.
            if (checkResult.mIsValidApk) {
                btnText = AppContext.get().getString(R.string.version_update_btn_install);
            } else {
                btnText = AppContext.get().getString(R.string.update_positive_btn);
            }
            // Button presses are handled by AboutUpdateDialogListener, bound to this page.
            DialogHelper.show(context, title, btnText, true, new AboutUpdateDialogListener(this));
        }
    }



    /**
     * Null means no checking dialog is open; isDialogDismissed reports exactly this.
     */
    private ProgressUpdateDialog loadingDialog;
    /**
     * Synchronized with dismissCheckingDialog and isDialogDismissed so the null check and
     * assignment cannot interleave; repeated calls reuse the same dialog.
     */
    private synchronized void showCheckingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressUpdateDialog(getContext());
            loadingDialog.setMessageRes(R.string.checking_update);
        }
        loadingDialog.show();
    }

    private synchronized void dismissCheckingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next show create a fresh dialog and makes
            // isDialogDismissed return true.
            loadingDialog = null;
        }
    }


    public void refreshUpdateState() {
        // handleMessage answers code 0 by running refreshUpdateItem on the handler's thread.
        getHandler().obtainMessage(0).sendToTarget();
    }

    public void refreshDelayed(long delayTime) {
        Message msg = getHandler().obtainMessage(0);
        // The same code-0 refresh, held back by delayTime milliseconds.
        getHandler().sendMessageDelayed(msg, delayTime);
    }

    void showToast(String text) {
        ToastUtil.show(text);
    }

    /**
     * Posts the same message as refreshUpdateState.
     */
    public void refreshUpdateStateNow() {
        getHandler().obtainMessage(0).sendToTarget();
    }

    final synchronized boolean isDialogDismissed() {
        return loadingDialog == null;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return settingAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addDownloadListener call made in initViews.
        UpdateManager.getInstance().removeDownloadListener(downloadListener);
    }

    @Override
    protected int getListViewId() {
        return R.id.about_list;
    }
}
