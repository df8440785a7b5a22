/*
 * Callbacks for the four personal-center rows, each given the tapped row view.
 */
package com.braveren.android.sdk.account;

import android.view.View;

public interface PageListener {
	void onChangePassword(View button);
	void onBindPhone(View button);
	void onCustomerService(View button);
	void onWallet(View button);
}
