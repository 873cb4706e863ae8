/*
 * Runs the settings screen. Its list of setting entities sits in a SettingListAdapter, above which
 * a login header switches between a logged-out and a logged-in layout. Login offers WeChat, QQ and
 * account choices through a menu, and a receiver for login result broadcasts is registered in
 * onCreate and unregistered in onDestroy. Update state arrives as handler messages 0 to 7, which
 * replace the row at updateItemPosition with an updating, updated or retry entity and show or
 * dismiss a checking dialog. User info is loaded by LoginCheckThread and applied through callbacks
 * that post back to the page.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.network.download.DownloadListener;
import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.baseui.BaseListPage;
import com.valbetec.collectlib.baseui.WhiteTitlePage;
import com.valbetec.collectlib.baseui.menu.DropdownMenu;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.westudy.main.ui.dialog.ActionMenu;
import com.valbetec.westudy.main.ui.dialog.ActionMenuItem;
import com.valbetec.westudy.main.ui.dialog.DialogHelper;
import com.valbetec.westudy.main.ui.setting.SettingListAdapter;
import com.valbetec.westudy.network.update.CheckResult;
import com.valbetec.westudy.network.update.DownloadHandle;
import com.valbetec.westudy.network.update.DownloadTask;
import com.valbetec.westudy.network.update.UpdateInfo;
import com.valbetec.westudy.network.update.UpdateManager;
import com.valbetec.westudy.util.ImageLoader;
import com.valbetec.westudy.util.QQUtils;
import com.valbetec.westudy.wxapi.AccountManager;
import com.valbetec.westudy.wxapi.DataUserInfo;
import com.valbetec.westudy.wxapi.WXStatsReporter;
import com.valbetec.westudy.wxapi.WeChatLoginManager;
import com.valbetec.westudy.wxapi.WeChatUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingPage extends BaseListPage
{

    /**
     * Set once in the static block to a "log" folder under the app's external files directory.
     */
    static final String logDir;
    private View collectContainer;
    private TextView collectCount;
    /**
     * showUpdateDialog does nothing while this is null.
     */
    CheckResult checkResult;
    /**
     * Created on first show and set back to null on dismiss. All access goes through synchronized
     * methods, so isCheckingDialogHidden sees the same value those methods write.
     */
    private ProgressUpdateDialog checkingDialog;
    ActionMenu loginDialog;
    Button loginButton;
    /**
     * True only when the login notice is both enabled and pending; LoginClickListener sets it back
     * to false.
     */
    boolean loginDotShown;
    private View loginContainer;
    /**
     * Registered at most once, guarded by receiverRegistered.
     */
    private final BroadcastReceiver loginReceiver = new LoginResultReceiver(this);
    View loginNoticeDot;
    DownloadListener<DownloadTask> updateListener;
    private View noticeView;
    private TextView nickName;
    private View divider;
    private IUiListener loginListener;
    private WhiteTitlePage titleBar;
    boolean showFeature = true;
    private ImageView userIcon;
    /**
     * Index of the about row, found in initViews. Stays 0 if no row has that title. Messages 2, 4
     * and 5 and checkUpdate replace the row at this index.
     */
    private int updateItemPosition;
    SettingListAdapter settingAdapter;
    /**
     * Becomes true only after registration succeeds, so onDestroy unregisters only a receiver that
     * was actually registered.
     */
    private boolean receiverRegistered;
    /**
     * Created lazily by fetchQqUserInfo or qqLogin with the application context, and reused
     * afterwards.
     */
    Tencent tencent;

    public SettingPage(Context context)
    {
        super(context);
        receiverRegistered = false;
        updateListener = new UpdateDownloadListener(this);
        settingAdapter = new SettingListAdapter(context);
        // Mirrors the two AccountManager flags, so the dot shows only when both are set.
        loginDotShown = AccountManager.getInstance().isLoginNoticeEnabled() && AccountManager.getInstance().isLoginNoticePending();
    }

    private void createQqListener()
    {
        loginListener = new QqAuthListener(this);
    }

    /**
     * Blocks repeated login taps: the button is disabled and relabelled, and ResetLoginButtonTask
     * is posted after 5000 ms.
     */
    private void disableLoginTemporarily()
    {
        loginButton.setText(getString(2131361929L));
        loginButton.setEnabled(false);
        ThreadUtils.postDelayed(new ResetLoginButtonTask(this), 5000L);
    }

    /**
     * Reads the token from the shared instance, so a QQ login must have completed first for the
     * request to be authorised; the listener also receives the token.
     */
    final void fetchQqUserInfo()
    {
        if (tencent == null)
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", FrameworkContext.getContext().getApplicationContext());
        QQToken qqtoken = tencent.getQQToken();
        (new UserInfo(getActivity(), qqtoken)).getUserInfo(new QqUserInfoListener(this, qqtoken));
    }

    /**
     * Only an intent whose UPDATE extra equals the update action starts an update, without a
     * progress dialog. update_show_feature defaults to false when absent. This runs for both the
     * launch intent and later intents.
     */
    private void handleUpdateIntent(Intent intent)
    {
        if (intent != null && "com.valbetec.westudy.UPDATE_ACTION".equals(intent.getStringExtra("UPDATE")))
        {
            showFeature = intent.getBooleanExtra("update_show_feature", false);
            startUpdate(false);
        }
    }

    /**
     * Adds five entities in display order. The about row added here is the one initViews later
     * looks up for updateItemPosition.
     */
    private void registerSettingItems()
    {
        CopyQqSettingEntity copyqqsettingentity = new CopyQqSettingEntity(this);
        settingAdapter.addItem(copyqqsettingentity);
        GuideCourseSettingEntity guidecoursesettingentity = new GuideCourseSettingEntity(this);
        settingAdapter.addItem(guidecoursesettingentity);
        AboutVersionSettingEntity aboutversionsettingentity = new AboutVersionSettingEntity(this);
        settingAdapter.addItem(aboutversionsettingentity);
        FeedbackSettingEntity feedbacksettingentity = new FeedbackSettingEntity(this);
        settingAdapter.addItem(feedbacksettingentity);
        settingAdapter.addItem(new ReportSwitchSettingEntity());
    }

    final void showLogoutDialog()
    {
        DialogHelper.showConfirmDialog(getContext(), false, new LogoutDialogListener(this));
    }

    void showToast(String s)
    {
        ToastUtil.show(s);
    }

    /**
     * Shows the check result's own message, or a default text when that is empty. The button reads
     * "install" when the downloaded apk is valid and "update" otherwise.
     */
    private void showUpdateDialog()
    {
        Context context = getContext();
        if (checkResult != null)
        {
            DialogHelper.show(context,
                    !TextUtils.isEmpty(checkResult.mMessage) ? checkResult.mMessage : getResources().getString(R.string.km_update_bar_content),
                    checkResult.mIsValidApk ? AppContext.getResources().getString(R.string.version_update_btn_install)
                    : AppContext.getResources().getString(R.string.update_positive_btn), true, new SettingUpdateDialogListener(this));
        }
    }

    /**
     * Loads asynchronously. SettingUserInfoCallback ignores a null result, so no stored user
     * leaves the header unchanged.
     */
    final void refreshUserInfo()
    {
        StorageManager.getInstance().loadUserInfo(new SettingUserInfoCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Passes activity results to the QQ SDK with loginListener, which stays null until qqLogin
        // first creates it.
        Tencent.onActivityResultData(requestCode, resultCode, intent, loginListener);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleUpdateIntent(intent);
    }

    @Override
    public void onEvent(Object obj)
    {
        super.onEvent(obj);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // A failed registration is swallowed and leaves the flag false, so a later onCreate may
        // try again and onDestroy skips unregistering.
        if (!receiverRegistered)
            try
            {
                String as[] = new String[2];
                as[0] = "com.valbetec.westudy.LOGIN_OK";
                as[1] = "com.valbetec.westudy.LOGIN_ERROR";
                MainRouter.registerReceiver(getContext(), loginReceiver, as);
                receiverRegistered = true;
                return;
            }
            catch (Throwable throwable)
            {
                return;
            }
    }

    @Override
    protected void handleMessage(Message message)
    {
        super.handleMessage(message);
        // 0 re-reads download state, 1 and 7 both show the checking dialog, 2 shows progress, 3
        // the update dialog, 4 and 5 swap in done and retry rows, and 6 hides the dialog.
        switch (message.what)
        {
        case 0:
            checkUpdate();
            break;

        case 1:
            showCheckingDialog();
            break;

        case 2:
        {
            // Progress is a fraction, and the cast truncates, so 0.375 shows as 37.
            int i = (int)(((DownloadTask)message.obj).progress * 100F);
            UpdateCheckClickListener updatecheckclicklistener = new UpdateCheckClickListener(this);
            UpdatingSettingEntity updatingsettingentity = new UpdatingSettingEntity(this, i, updatecheckclicklistener);
            // Replaces the row at updateItemPosition in place; notifyDataSetChanged is what
            // redraws it.
            settingAdapter.setItem(updatingsettingentity, updateItemPosition);
            settingAdapter.notifyDataSetChanged();
            break;
        }

        case 3:
            showUpdateDialog();
            break;

        case 4:
        {
            UpdatedSettingEntity updatedsettingentity = new UpdatedSettingEntity(this);
            settingAdapter.setItem(updatedsettingentity, updateItemPosition);
            settingAdapter.notifyDataSetChanged();
            break;
        }

        case 5:
        {
            UpdateAgainSettingEntity updateagainsettingentity = new UpdateAgainSettingEntity(this);
            settingAdapter.setItem(updateagainsettingentity, updateItemPosition);
            settingAdapter.notifyDataSetChanged();
            break;
        }

        case 6:
            dismissCheckingDialog();
            break;

        case 7:
            showCheckingDialog();
            break;

        default:
            break;
        }
    }

    @Override
    protected BaseAdapter getAdapter()
    {
        return settingAdapter;
    }

    @Override
    protected int getListViewId()
    {
        return R.id.gen_setting_page_ll;
    }

    @Override
    protected View createContentView()
    {
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null);
        divider = view.findViewById(R.id.line_v);
        noticeView = view.findViewById(R.id.notice_txt);
        loginContainer = view.findViewById(R.id.login_contain);
        collectContainer = view.findViewById(R.id.collect_contain);
        collectCount = (TextView)view.findViewById(R.id.collect_count);
        userIcon = (ImageView)view.findViewById(R.id.user_icon);
        nickName = (TextView)view.findViewById(R.id.nick_name);
        loginButton = (Button)view.findViewById(R.id.login_btn);
        loginNoticeDot = view.findViewById(R.id.login_notice_dot);
        // The hidden dot is INVISIBLE, so it keeps its layout space.
        if (loginDotShown)
            loginNoticeDot.setVisibility(View.VISIBLE);
        else
            loginNoticeDot.setVisibility(View.INVISIBLE);
        // The login button opens the login menu via LoginClickListener; disableLoginTemporarily
        // relabels and disables it for 5000 ms during a login.
        loginButton.setOnClickListener(new LoginClickListener(this));
        return view;
    }

    /**
     * Nulling the field lets the next showCheckingDialog build a new dialog and makes
     * isCheckingDialogHidden return true.
     */
    private synchronized void dismissCheckingDialog()
    {
        if (checkingDialog != null)
        {
            checkingDialog.dismiss();
            checkingDialog = null;
        }
    }

    @Override
    public PageTemplate createTemplate()
    {
        titleBar = new WhiteTitlePage(getContext(), getString(2131361972L));
        titleBar.getTitleBar().setBackgroundColor(AppContext.getResources().getColor(R.color.setting_login_bg));
        titleBar.setLeftIcon(AppContext.getResources().getDrawable(R.drawable.ic_common_back), AppContext.getResources().getDrawable(R.drawable.white_title_button_selector));
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setRightIcon(AppContext.getResources().getDrawable(R.drawable.template_menu));
        // The menu icon stays hidden until updateLoginView(false) shows it for a logged-in user.
        titleBar.setRightVisibility(View.GONE);
        titleBar.setRightClickListener(new SettingActionClickListener(this));
        return titleBar;
    }

    @Override
    public void initViews()
    {
        super.initViews();
        applyStatusBarView(titleBar.getTitleBar());
        // Paired with removeDownloadListener in onDestroy so the manager does not keep notifying a
        // destroyed page.
        UpdateManager.getInstance().addDownloadListener(updateListener);
        // Items must be registered before findPosition looks up the update item, the about row.
        registerSettingItems();
        loginDialog = new ActionMenu(getContext(), AppContext.getResources().getString(R.string.login_title), 2);
        List<ActionMenuItem> items = new ArrayList<>();
        ActionMenuItem item = new ActionMenuItem(AppContext.getResources().getString(R.string.login_wx), R.drawable.weixin, new WechatLoginClickListener(this));
        items.add(item);
        item = new ActionMenuItem(AppContext.getResources().getString(R.string.login_qq), R.drawable.qq, new QqLoginClickListener(this));
        items.add(item);
        item = new ActionMenuItem(AppContext.getResources().getString(R.string.login_account), R.drawable.user_icon_defualt_small, new AccountLoginClickListener(this));
        items.add(item);
        loginDialog.setItems(items);
        settingAdapter.setItems(settingAdapter.getItems());
        settingAdapter.notifyDataSetChanged();
        String title = getContext().getResources().getText(R.string.about_page).toString();
        // -1 means no row carries the about title; updateItemPosition then keeps its earlier
        // value.
        int i = settingAdapter.findPosition(getContext(), title);
        if (i != -1)
            updateItemPosition = i;
        listView.setOnItemClickListener(new SettingItemClickListener(this));
        listView.setDivider(AppContext.getResources().getDrawable(R.drawable.list_view_divider_shape));
        // Checks the launch intent too, so a page opened with the update action starts updating at
        // once.
        handleUpdateIntent(getActivity().getIntent());
        // Runs last, after the views and adapter exist, because the thread may call
        // refreshUserInfo, whose callbacks update those views.
        checkLoginStatusAsync();
    }

    /**
     * All three post message 0, which runs checkUpdate; postRefreshDelayed waits delayMillis
     * first.
     */
    public void postRefresh()
    {
        getHandler().obtainMessage(0).sendToTarget();
    }

    public void postRefreshDelayed(long delayMillis)
    {
        Message message = getHandler().obtainMessage(0);
        getHandler().sendMessageDelayed(message, delayMillis);
    }

    public void postRefreshNow()
    {
        getHandler().obtainMessage(0).sendToTarget();
    }

    /**
     * Reuses the existing dialog, so repeated messages 1 and 7 show one dialog rather than
     * stacking several.
     */
    private synchronized void showCheckingDialog()
    {
        if (checkingDialog == null)
        {
            checkingDialog = new ProgressUpdateDialog(getContext());
            checkingDialog.setMessageRes(R.string.checking_update);
        }
        checkingDialog.show();
    }

    final void showLogoutMenu()
    {
        // The menu is anchored to the title bar's right icon and holds one logout entry.
        DropdownMenu menu = new DropdownMenu(getContext(), titleBar.getRightIcon());
        ArrayList<String> arraylist = new ArrayList<>();
        arraylist.add(AppContext.getResources().getString(R.string.login_out));
        menu.setItems(arraylist);
        menu.setOnItemClickListener(new MenuItemClickListener(this, menu));
        menu.show();
    }

    final void logout()
    {
        // A RemoteException returns before the toast, the layout switch, the icon reset and the
        // stat, leaving the page as it was.
        try
        {
            StudyRemoteClient.getInstance().logout();
            showToast(AppContext.getResources().getString(R.string.logout_tips));
            updateLoginView(true);
            userIcon.setImageResource(R.drawable.user_icon_defualt_big);
            StatHelper.reportAsync(393053);
        }
        catch (RemoteException remoteexception)
        {
            return;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        UpdateManager.getInstance().removeDownloadListener(updateListener);
        if (receiverRegistered)
            try
            {
                MainRouter.unregisterReceiver(getContext(), loginReceiver);
                receiverRegistered = false;
                return;
            }
            catch (Throwable throwable)
            {
                return;
            }
    }

    /**
     * If QQ is missing, a toast is shown and result 1 is reported. Otherwise the SDK and listener
     * are created on demand and the button is locked for 5000 ms. A still-valid session is logged
     * out before login requests scope "all".
     */
    final void qqLogin()
    {
        if (!QQUtils.isInstalled(getContext()))
        {
            showToast("\u8BF7\u5B89\u88C5QQ\u540E\u518D\u4F7F\u7528\u4E91\u6536\u85CF\u529F\u80FD");
            WXStatsReporter.reportQqLoginResult(1);
            return;
        }
        if (tencent == null)
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", FrameworkContext.getContext().getApplicationContext());
        if (loginListener == null)
            createQqListener();
        disableLoginTemporarily();
        if (tencent.isSessionValid())
            tencent.logout(context);
        tencent.login(getActivity(), "all", loginListener);
        StatHelper.reportAsync(393072);
    }

    final synchronized boolean isCheckingDialogHidden()
    {
        return checkingDialog == null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * true shows the logged-out layout: notice and login button, with no name, count or menu.
     * false shows the logged-in layout.
     */
    void updateLoginView(boolean loggedOut)
    {
        if (loggedOut)
        {
            noticeView.setVisibility(View.VISIBLE);
            nickName.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            loginContainer.setVisibility(View.VISIBLE);
            collectContainer.setVisibility(View.GONE);
            titleBar.setRightVisibility(View.GONE);
        } else
        {
            noticeView.setVisibility(View.GONE);
            nickName.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            loginContainer.setVisibility(View.GONE);
            collectContainer.setVisibility(View.VISIBLE);
            titleBar.setRightVisibility(View.VISIBLE);
        }
    }

    /**
     * A failure to start the thread is swallowed, so the header then stays as it was until another
     * refresh.
     */
    private synchronized void checkLoginStatusAsync()
    {
        try
        {
            (new LoginCheckThread(this)).startThread();
        }
        catch (Throwable throwable) { }
    }

    /**
     * A negative count leaves the count text unchanged, which is why UserInfoRunnable passes -1. A
     * null userInfo changes only the count.
     */
    void updateUserInfo(DataUserInfo userInfo, int count)
    {
        if (count >= 0)
            collectCount.setText(String.valueOf(count));
        if (userInfo != null)
        {
            nickName.setText(userInfo.getNickName());
            ImageLoader.load(userInfo.getHeadimgurl(), userIcon);
        }
    }

    /**
     * Runs QqReAuthTask on the activity's UI thread, so this can be called from any thread.
     */
    final void reAuthQqOnUi()
    {
        QqReAuthTask qqreauthtask = new QqReAuthTask(this);
        getActivity().runOnUiThread(qqreauthtask);
    }

    /**
     * With WeChat missing, only a toast and result 1 are reported. Otherwise the button is locked
     * for 5000 ms before the login request is sent.
     */
    final void wechatLogin()
    {
        if (!WeChatUtils.isInstalled(getContext()))
        {
            showToast(AppContext.getResources().getString(R.string.login_not_install_wechat));
            WXStatsReporter.reportWechatLoginResult(1);
        } else
        {
            StatHelper.reportAsync(393051);
            disableLoginTemporarily();
            WeChatLoginManager.getInstance().requestLogin();
        }
    }

    /**
     * A false result from requestUpdate is treated as a download already running: a toast is shown
     * and a paused download is resumed.
     */
    void startUpdate(boolean showProgress)
    {
        UpdateCheckCallback updatecheckcallback = new UpdateCheckCallback(this, showProgress);
        if (!UpdateManager.getInstance().requestUpdate(updatecheckcallback))
        {
            ToastUtil.show(R.string.downloading, 0);
            DownloadHandle downloadhandle = UpdateManager.getInstance().getDownloadHandle();
            if (downloadhandle != null && downloadhandle.isPaused())
                downloadhandle.resume();
        }
    }

    /**
     * While a download runs and a handle exists, the update row becomes an UpdatingSettingEntity
     * showing the current progress; for example, 0.5 gives 50. Its click listener toggles the
     * download. A null task keeps the progress at 0.
     */
    private void checkUpdate()
    {
        int progress = 0;
        boolean hasNewVersion = UpdateManager.getInstance().hasNewVersion();
        boolean downloading = UpdateManager.getInstance().isDownloading();
        Context context = getContext();
        if (downloading)
        {
            DownloadHandle downloadhandle = UpdateManager.getInstance().getDownloadHandle();
            if (downloadhandle != null)
            {
                if (downloadhandle.isPaused())
                {
                    context.getString(R.string.setting_update_new_version_pause);
                } else
                {
                    context.getString(R.string.setting_updating_new_version);
                }
                DownloadTask downloadtask = downloadhandle.getTask();
                if (downloadtask != null)
                    progress = (int)(downloadtask.progress * 100F);
                UpdateToggleClickListener togglelistener = new UpdateToggleClickListener(this);
                UpdatingSettingEntity progressentity = new UpdatingSettingEntity(this, progress, togglelistener);
                settingAdapter.setItem(progressentity, updateItemPosition);
                settingAdapter.notifyDataSetChanged();
            }
        } else
        if (hasNewVersion)
        {
            String status = context.getString(R.string.setting_update_new_version);
            CheckResult result = UpdateManager.getInstance().getCheckResult();
            if (result != null && result.mUpdateInfoList != null && result.mUpdateInfoList.size() > 0)
            {
                UpdateInfo info = result.mUpdateInfoList.get(0);
                if (info.version != null)
                {
                    String versionStatus = status + " V" + info.version;
                }
            }
        }
    }

    /**
     * Runs once when the class loads, so FrameworkContext must already hold a context by then.
     */
    static 
    {
        logDir = FrameworkContext.getContext().getExternalFilesDir(null) + File.separator + "log";
    }
}
