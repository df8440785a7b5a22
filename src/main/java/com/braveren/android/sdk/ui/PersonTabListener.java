/*
 * Switches the personal center between its sub-pages. Each callback builds or reuses a page from
 * the owner's login data and the session values of the pay manager singleton. It then sets the
 * title and back button text and hands the page and its class name to owner.showPage. The account
 * and bind-phone pages are rebuilt on every tap. The customer service and wallet pages are built
 * once and reused while the owner's field stays non-null.
 */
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

    final PersonActivity owner;

    PersonTabListener(PersonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChangePassword(View v) {
        // Replaced on every tap, so owner.accountPage always holds a page built from the current
        // singleton values.
        owner.accountPage = new AccountPage(owner,
                owner.getUsername(),
                owner.getLoginUid(),
                _37WanPayManager.getInstance().getDsid(),
                owner.getUserToken(),
                _37WanPayManager.getInstance().getPartner(),
                _37WanPayManager.getInstance().getPext(),
                _37WanPayManager.getInstance().getReferer(),
                _37WanPayManager.getInstance().getGameid(),
                _37WanPayManager.getInstance().getAppkey(),
                owner.pageHandler,
                owner.isLandscape);
        owner.titleView.setText("修改密码");
        owner.backButton.setText("个人中心");
        owner.showPage(owner.accountPage,
                AccountPage.class.getName());
    }

    @Override
    public void onBindPhone(View v) {
        // Also rebuilt on every tap, like the account page.
        owner.bindPhonePage = new BindPhonePage(owner,
                owner.getUsername(),
                owner.getLoginUid(),
                _37WanPayManager.getInstance().getDsid(),
                owner.getUserToken(),
                _37WanPayManager.getInstance().getPartner(),
                _37WanPayManager.getInstance().getPext(),
                _37WanPayManager.getInstance().getReferer(),
                _37WanPayManager.getInstance().getGameid(),
                _37WanPayManager.getInstance().getAppkey(),
                owner.pageHandler,
                owner.isLandscape);
        // init runs before the page is shown; none of the other pages here get such a call.
        owner.bindPhonePage.init();
        owner.titleView.setText("绑定手机");
        owner.backButton.setText("个人中心");
        owner.showPage(owner.bindPhonePage,
                BindPhonePage.class.getName());
    }

    @Override
    public void onCustomerService(View v) {
        // Built only on first use; later taps reuse it with the values read then, even if the
        // singleton's values have changed since.
        if (owner.customerServicePage == null) {
            owner.customerServicePage = new CustomerServicePage(owner,
                    owner.getUsername(),
                    owner.getLoginUid(),
                    _37WanPayManager.getInstance().getDsid(),
                    owner.getUserToken(),
                    _37WanPayManager.getInstance().getPartner(),
                    _37WanPayManager.getInstance().getPext(),
                    _37WanPayManager.getInstance().getReferer(),
                    _37WanPayManager.getInstance().getGameid());
        }
        owner.titleView.setText("客服中心");
        owner.backButton.setText("个人中心");
        owner.showPage(owner.customerServicePage,
                CustomerServicePage.class.getName());
    }

    @Override
    public void onWallet(View v) {
        // Reused the same way: the role and order id passed here stay the ones read when the page
        // was first created.
        if (owner.walletPage == null) {
            owner.walletPage = new RechargeView(owner,
                    _37WanPayManager.getInstance().getRole(),
                    _37WanPayManager.getInstance().getOutorderid(),
                    owner.getUsername(),
                    owner.getLoginUid(),
                    _37WanPayManager.getInstance().getDsid(),
                    owner.getUserToken(),
                    _37WanPayManager.getInstance().getPartner(),
                    _37WanPayManager.getInstance().getPext(),
                    _37WanPayManager.getInstance().getReferer(),
                    _37WanPayManager.getInstance().getGameid(),
                    _37WanPayManager.getInstance().getAppkey(),
                    owner.pageHandler,
                    owner.isLandscape);
        }
        owner.titleView.setText("我的钱包");
        owner.backButton.setText("个人中心");
        owner.showPage(owner.walletPage,
                RechargeView.class.getName());

    }

}
