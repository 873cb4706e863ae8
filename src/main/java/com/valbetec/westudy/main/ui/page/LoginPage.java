/*
 * Screen that logs in or registers with a username and password through a remote account service.
 * onCreate starts a background fetch of the service interface into a volatile field. Each button
 * tap shows the progress bar and calls the service with a callback. The callbacks report through
 * the page's handler: what 0 hides progress and finishes the activity, and what 1 hides progress
 * and toasts the text it carries. Failures to reach the service also go to what 1, with the
 * network error string.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.uilib.template.UiTemplate;
import com.valbetec.collectlib.baseui.WhiteTitlePage;
import com.valbetec.mz.R;
import com.valbetec.westudy.StudyRemote;

/**
 * Username and password page. Account calls go through the StudyRemote that LoginThread
 * fetches.
 */
public class LoginPage extends UiTemplate implements View.OnClickListener {
    private EditText usernameField;
    private EditText passwordField;
    private ProgressBar progressBar;
    /**
     * Written on a worker thread and read on the main thread when a button is tapped; volatile
     * makes the written reference visible across threads. It stays null until LoginThread
     * finishes.
     */
    volatile StudyRemote loginService;

    public LoginPage(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fetch is started here but not awaited, so an early tap can still find no service.
        new LoginThread(this).startThread();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected PageTemplate createTemplate() {
        return new WhiteTitlePage(getContext(), getString(R.string.login));
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_login, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        usernameField = (EditText) getContentView().findViewById(R.id.username);
        passwordField = (EditText) getContentView().findViewById(R.id.password);
        Button usernameBtn = (Button) getContentView().findViewById(R.id.username_login_button);
        Button registerBtn = (Button) getContentView().findViewById(R.id.username_register_button);
        progressBar = (ProgressBar) getContentView().findViewById(R.id.login_progress);
        usernameBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages come from LoginCallback, RegisterCallback and the error paths in login and
        // register.
        switch (msg.what) {
            case 0:
                showProgress(false);
                getActivity().finish();
                break;
            case 1:
                showProgress(false);
                // msg.obj holds either the service's message or the network error string.
                Toast.makeText(getContext(),msg.obj.toString(),Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void login(String username, String password) {
        try {
            loginService.logInWithPassword(username, password, new LoginCallback(this));
        } catch (RemoteException | NullPointerException e) {
            // Not bound yet (null) or the service died: the progress stops with an error.
            getHandler().obtainMessage(1, getString(R.string.login_network_error)).sendToTarget();
        }
    }

    private void register(String username, String password) {
        try {
            // Failures are reported the same way as in login, so both buttons share one error
            // toast.
            loginService.signUpWithPassword(username, password, new RegisterCallback(this));
        } catch (RemoteException | NullPointerException e) {
            getHandler().obtainMessage(1, getString(R.string.login_network_error)).sendToTarget();
        }
    }

    private void showProgress(boolean visibility) {
        // The bar is null until initViews has found it.
        if (progressBar != null) {
            if (visibility) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.username_login_button:
                showProgress(true);
                // Field text is sent as typed; empty fields are not checked here.
                login(usernameField.getText().toString(), passwordField.getText().toString());
                break;
            case R.id.username_register_button:
                showProgress(true);
                register(usernameField.getText().toString(), passwordField.getText().toString());
                break;
        }
    }
}
