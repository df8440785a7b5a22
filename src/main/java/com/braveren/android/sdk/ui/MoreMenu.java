/*
 * Builds the account login page inside LoginDialog and fills both fields from the first saved
 * account. Tapping the more button lists every saved account name in a drop-down under the account
 * field, and picking a name refills the fields and dismisses the popup. Only the login button and
 * the more button get this listener, so any other click is a login. That click passes the trimmed
 * account and the untrimmed password to dialog.login.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 账号登录页：账号和密码取自最近登录的账号，"更多"按钮弹出本机保存的其他账号
 */
class MoreMenu extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    final Context context;
    final LoginDialog dialog;
    final EditText accountEdit;
    final EditText passwordEdit;
    ImageView moreButton;
    private PopupWindow popup;
    /**
     * Raw list of UserData, empty when built with withAccounts false, which also hides the more
     * button.
     */
    private final ArrayList users;

    MoreMenu(LoginDialog dialog) {
        this(dialog, true);
    }

    MoreMenu(LoginDialog dialog, boolean withAccounts) {
        super(dialog.activity);
        this.context = dialog.activity;
        this.dialog = dialog;
        inflate(context, ResourceUtil.getLayout(context, "sq_login_page"), this);
        accountEdit = (EditText) findViewById(ResourceUtil.getId(context, "sq_login_account_et"));
        passwordEdit = (EditText) findViewById(ResourceUtil.getId(context, "sq_login_password_et"));
        moreButton = (ImageView) findViewById(ResourceUtil.getId(context, "sq_login_more_iv"));
        findViewById(ResourceUtil.getId(context, "sq_login_btn")).setOnClickListener(this);
        // With withAccounts false the page starts blank and the more button is removed.
        users = withAccounts ? _37WanPayManager.getInstance().getAllUserData() : new ArrayList();
        if (users.isEmpty()) {
            moreButton.setVisibility(View.GONE);
        } else {
            fill((UserData) users.get(0));
            moreButton.setOnClickListener(this);
        }
    }

    private void fill(UserData user) {
        accountEdit.setText(user.getUserName());
        passwordEdit.setText(user.getPassword());
    }

    @Override
    public void onClick(View v) {
        if (v == moreButton) {
            ArrayList<String> names = new ArrayList<String>();
            for (Object user : users) {
                names.add(((UserData) user).getUserName());
            }
            ListView list = new ListView(context);
            // The light theme wrapper styles the list rows; names holds one row per saved account,
            // in list order.
            list.setAdapter(new ArrayAdapter<String>(new ContextThemeWrapper(context, android.R.style.Theme_Light),
                    android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener(this);
            list.setBackgroundColor(0xFFFFFFFF);
            // The popup is as wide as the account field and focusable, so it takes touches until
            // it is dismissed, and then PopupDismissListener runs.
            popup = new PopupWindow(list, accountEdit.getWidth(), LayoutParams.WRAP_CONTENT, true);
            popup.setOnDismissListener(new PopupDismissListener(this));
            // The arrow icon is swapped while the list is open.
            moreButton.setImageResource(ResourceUtil.getDrawableId(context, "sq_login_more_up"));
            popup.showAsDropDown(accountEdit);
        } else {
            // The password is sent as typed, without trim, so leading or trailing spaces stay part
            // of it.
            dialog.login(accountEdit.getText().toString().trim(), passwordEdit.getText().toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes names, which was built from users in the same order, so it selects the
        // matching account.
        fill((UserData) users.get(position));
        popup.dismiss();
    }
}
