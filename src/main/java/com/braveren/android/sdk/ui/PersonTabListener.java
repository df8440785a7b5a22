package com.braveren.android.sdk.ui;

import android.view.View;

import com.braveren.android.sdk.account.AccountPage;
import com.braveren.android.sdk.account.BindPhonePage;
import com.braveren.android.sdk.account.CustomerServicePage;
import com.braveren.android.sdk.account.PageListener;
import com.braveren.android.sdk.account.RechargeView;

/**
 * 个人中心各页面的切换
 * 
 */
class PersonTabListener implements PageListener {

    final PersonActivity w;

    PersonTabListener(PersonActivity w) {
        this.w = w;
    }

    @Override
    public void onChangePassword(View v) {
        w.accountPage = new AccountPage(w,
                w.getUsername(),
                w.getLoginUid(),
                _37WanPayManager.getInstance().getDsid(),
                w.getUserToken(),
                _37WanPayManager.getInstance().getPartner(),
                _37WanPayManager.getInstance().getPext(),
                _37WanPayManager.getInstance().getReferer(),
                _37WanPayManager.getInstance().getGameid(),
                _37WanPayManager.getInstance().getAppkey(),
                w.pageHandler,
                w.isLandscape);
        w.titleView.setText("修改密码");
        w.backButton.setText("个人中心");
        w.showPage(w.accountPage,
                AccountPage.class.getName());
    }

    @Override
    public void onBindPhone(View v) {
        w.noticePage = new BindPhonePage(w,
                w.getUsername(),
                w.getLoginUid(),
                _37WanPayManager.getInstance().getDsid(),
                w.getUserToken(),
                _37WanPayManager.getInstance().getPartner(),
                _37WanPayManager.getInstance().getPext(),
                _37WanPayManager.getInstance().getReferer(),
                _37WanPayManager.getInstance().getGameid(),
                _37WanPayManager.getInstance().getAppkey(),
                w.pageHandler,
                w.isLandscape);
        w.noticePage.init();
        w.titleView.setText("绑定手机");
        w.backButton.setText("个人中心");
        w.showPage(w.noticePage,
                BindPhonePage.class.getName());
    }

    @Override
    public void onCustomerService(View v) {
        if (w.profilePage == null) {
            w.profilePage = new CustomerServicePage(w,
                    w.getUsername(),
                    w.getLoginUid(),
                    _37WanPayManager.getInstance().getDsid(),
                    w.getUserToken(),
                    _37WanPayManager.getInstance().getPartner(),
                    _37WanPayManager.getInstance().getPext(),
                    _37WanPayManager.getInstance().getReferer(),
                    _37WanPayManager.getInstance().getGameid());
        }
        w.titleView.setText("客服中心");
        w.backButton.setText("个人中心");
        w.showPage(w.profilePage,
                CustomerServicePage.class.getName());
    }

    @Override
    public void onWallet(View v) {
        if (w.walletPage == null) {
            w.walletPage = new RechargeView(w,
                    _37WanPayManager.getInstance().getRole(),
                    _37WanPayManager.getInstance().getOutorderid(),
                    w.getUsername(),
                    w.getLoginUid(),
                    _37WanPayManager.getInstance().getDsid(),
                    w.getUserToken(),
                    _37WanPayManager.getInstance().getPartner(),
                    _37WanPayManager.getInstance().getPext(),
                    _37WanPayManager.getInstance().getReferer(),
                    _37WanPayManager.getInstance().getGameid(),
                    _37WanPayManager.getInstance().getAppkey(),
                    w.pageHandler,
                    w.isLandscape);
        }
        w.titleView.setText("我的钱包");
        w.backButton.setText("个人中心");
        w.showPage(w.walletPage,
                RechargeView.class.getName());

    }

}
