/*
 * A MoreMenu built with false as its second argument; LoginDialog opens it when given this class's
 * simple name.
 */
package com.braveren.android.sdk.ui;

/**
 * 输入账号登录页：本机没有保存账号时使用，账号和密码由用户输入
 */
class AltLoginPage extends MoreMenu {
    AltLoginPage(LoginDialog dialog) {
        super(dialog, false);
    }
}
