/*
 * Dismisses whichever dialog delivered the click, for any button, since which is not examined.
 */
package com.braveren.android.sdk.account;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final DownloadOrLaunchListener owner;

	DialogDismissListener(DownloadOrLaunchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
