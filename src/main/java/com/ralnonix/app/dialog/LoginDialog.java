/*
 * Non-cancelable dialog with a transparent window background that shows the login layout and
 * reports which of its two buttons was tapped. Both text views share one click listener, which
 * maps the view id to a LOGINDIALOGCLICK value and forwards it to the listener set through
 * setOnLoginDialogClickListener; taps are ignored until one is set. The dialog never dismisses
 * itself, so the caller decides what each choice does.
 */
package com.ralnonix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.ralnonix.app.R;

public class LoginDialog extends Dialog {
    private Context mContext;
    private View mainView;
    private Window window;
    private OnLoginDialogClickListener onLoginDialogClickListener;

    public LoginDialog(Context context) {
        // Theme 0 lets Dialog fall back to its default dialog theme.
        this(context, 0);
    }

    public LoginDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Runs before mContext is assigned, which is fine because it uses only the dialog's own
        // window.
        windowDeploy();
        mContext = context;
        init();
    }

    private void windowDeploy() {
        // Back and outside touches cannot close the dialog.
        setCancelable(false);
        window = getWindow();
        window.setBackgroundDrawableResource(R.color.color_00000000);
    }

    private void init() {
        mainView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login, null);
        setContentView(mainView);
        ButterKnife.findById(mainView, R.id.dialog_login_home_page_tv).setOnClickListener(clickListener);
        ButterKnife.findById(mainView, R.id.dialog_login_login_tv).setOnClickListener(clickListener);
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when init attaches it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onLoginDialogClickListener != null) {
                switch (v.getId()) {
                    case R.id.dialog_login_home_page_tv:
                        onLoginDialogClickListener.onClick(LOGINDIALOGCLICK.HOMEPAGE);
                        break;
                    case R.id.dialog_login_login_tv:
                        onLoginDialogClickListener.onClick(LOGINDIALOGCLICK.LOGIN);
                        break;
                }
            }
        }
    };


    public void setOnLoginDialogClickListener(OnLoginDialogClickListener onLoginDialogClickListener) {
        this.onLoginDialogClickListener = onLoginDialogClickListener;
    }

    public interface OnLoginDialogClickListener {
        void onClick(LOGINDIALOGCLICK loginDialogClick);
    }

    /**
     * HOMEPAGE comes from the home page text view and LOGIN from the login one.
     */
    public enum LOGINDIALOGCLICK {
        HOMEPAGE, LOGIN
    }
}
