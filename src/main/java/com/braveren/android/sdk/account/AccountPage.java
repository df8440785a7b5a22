/*
 * Builds a change-password form from the "sq_person_pwd" layout and sends it to the server when
 * the confirm button is tapped. The constructor stores the session fields, inflates the layout,
 * then calls bindViews and setupViews in that order, because setupViews uses the views that
 * bindViews looks up. submit checks the three fields, signs them with the session data, shows a
 * loading dialog that cannot be cancelled, and sends the request through HttpDispatcher. The one
 * PasswordResultCallback closes that dialog and, when the change succeeds, passes the new password
 * to the handler.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.PasswordRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.widget.LoadingDialog;

public class AccountPage extends ScrollView implements View.OnFocusChangeListener {
	public static String TAG = "Password";

	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText repeatPwdEdit;
	private LinearLayout oldPwdRow;
	private LinearLayout newPwdRow;
	private LinearLayout repeatPwdRow;
	private String account;
	private Integer uid;
	private String passport;
	private String dsid;
	private String deviceNo;
	private Integer gameId;
	private String partner;
	private String pext;
	private String signKey;
	private LoadingDialog loadingDialog;
	/**
	 * Only picks which hint text the new-password field shows; submit does not read it.
	 */
	private boolean underscoreAllowed = true;
	private TextView oldPwdLabel, newPwdLabel, repeatPwdLabel;
	private TextView confirmButton;
	private TextView explainText;
	/**
	 * Read by PasswordResultCallback when the change succeeds, so it can be null if the host does
	 * not need the new password.
	 */
	Handler handler;
	Activity activity;
	/**
	 * Created once per page and reused by every submit, so every response reaches this page's
	 * dialog and handler.
	 */
	private ResultCallback callback = new PasswordResultCallback(this);

	public AccountPage(Activity activity, String account, Integer uid,
			String passport, String dsid, String deviceNo, String partner,
			String pext, Integer gameId, String signKey, Handler handler,
			boolean underscoreAllowed) {
		super(activity);
		this.activity = activity;
		this.account = account;
		this.uid = uid;
		this.passport = passport;
		this.dsid = dsid;
		this.deviceNo = deviceNo;
		this.gameId = gameId;
		this.partner = partner;
		this.pext = pext;
		this.signKey = signKey;
		this.handler = handler;
		this.underscoreAllowed = underscoreAllowed;

		// Attaches the inflated layout to this ScrollView; bindViews depends on this, since
		// findViewById only searches views already added.
		inflate(activity,
				ResourceUtil.getLayout(activity, "sq_person_pwd"), this);

		bindViews();
		setupViews();
	}

	private void bindViews() {
		oldPwdLabel = (TextView) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_old_tv"));
		newPwdLabel = (TextView) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_new_tv"));
		repeatPwdLabel = (TextView) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_new_repeat_tv"));
		confirmButton = (TextView) findViewById(ResourceUtil.getId(activity,
				"tv_sq_person_btn_sure"));
		confirmButton.setText("确 认");
		explainText=(TextView) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_explian_tv"));
		
		explainText.setText(Html.fromHtml("<font color=#9A9A9A>"+
				"<p>温馨提示：</p>"+
				"<p>1、修改密码时，账号与密码不能一样</p>"+
				"<p>2、修改密码时，确认密码与输入密码要一致</p></font>"));

		oldPwdEdit = (EditText) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_old_et"));
		newPwdEdit = (EditText) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_new_et"));
		repeatPwdEdit = (EditText) findViewById(ResourceUtil.getId(activity,
				"sq_person_pwd_new_repeat_et"));
		// Each row is the edit's direct parent and is cast to LinearLayout, so the layout must
		// nest every edit directly in a LinearLayout or a ClassCastException follows.
		oldPwdRow = (LinearLayout) oldPwdEdit.getParent();
		newPwdRow = (LinearLayout) newPwdEdit.getParent();
		repeatPwdRow = (LinearLayout) repeatPwdEdit.getParent();
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	private void setupViews() {
		oldPwdLabel.setText("旧\b\b密\b\b码：");
		newPwdLabel.setText("新\b\b密\b\b码：");
		repeatPwdLabel.setText("再次输入：");
		oldPwdEdit.setHint("请输入旧的密码");
		repeatPwdEdit.setHint("再输入一遍新密码");
		if (underscoreAllowed) {
			newPwdEdit.setHint("请输入新密码，6~20位字母、数字和下划线\"_\"");
		} else {
			newPwdEdit.setHint("请输入新密码，6~20位字母、数字和\"_\"");
		}
		// Listeners go on the rows, not the edits, so focus landing on a row opens the keyboard
		// for the edit inside it.
		oldPwdRow.setOnFocusChangeListener(this);
		newPwdRow.setOnFocusChangeListener(this);
		repeatPwdRow.setOnFocusChangeListener(this);
	}

	/**
	 * Does nothing before the first submit, while loadingDialog is still null, or after the dialog
	 * has been closed.
	 */
	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private String getOldPassword() {
		return oldPwdEdit.getText().toString();
	}

	final String getNewPassword() {
		return newPwdEdit.getText().toString();
	}

	/**
	 * Both fields are compared as typed, so "abc123 " does not match "abc123"; the password
	 * submitted is the one confirmed.
	 */
	private boolean isRepeatMatching() {
		return newPwdEdit.getText().toString()
				.equals(repeatPwdEdit.getText().toString());
	}

	/**
	 * Checks run in a fixed order: old length, new length, new password equal to the account, and
	 * repeat match. The first failure puts an error on its field, focuses that field and returns
	 * without sending. For example, a 5-character old password stops at the first check even if
	 * the new fields are also wrong. Lengths count chars.
	 */
	public void submit() {
		if (getOldPassword().length() < 6) {
			oldPwdEdit.setError("旧密码不能少于6位");
			oldPwdEdit.requestFocus();
			return;
		}

		if (getNewPassword().length() < 6) {
			newPwdEdit.setError("新密码不能少于6位");
			newPwdEdit.requestFocus();
			return;
		}
		if (getNewPassword().equals(account)) {
			newPwdEdit.setError("密码不能和账号一样");
			newPwdEdit.requestFocus();
			return;
		}

		if (isRepeatMatching() == false) {
			repeatPwdEdit.setError("两次密码输入不一致，请重新输入");
			repeatPwdEdit.requestFocus();
			return;
		}

		// Field order in the signing string must match what the server rebuilds. String
		// concatenation turns a null Integer into "null", so a missing uid or gameId still adds
		// text to the signed string.
		int timestamp = CommonUtil.getTimestamp();
		String signingString = gameId + passport + dsid + pext + deviceNo + uid
				+ account + timestamp + getOldPassword() + getNewPassword();
		// The secret key comes last and is not sent in the request; only the hash of the whole
		// string is sent.
		signingString += signKey;
		String sign = CommonUtil.toLowerMd5(signingString);
		PasswordRequest request = new PasswordRequest(
				uid,
				CommonUtil.getDefaultCode(),
				passport,
				gameId,
				sign,
				timestamp,
				dsid,
				deviceNo,
				partner,
				pext,
				account,
				getOldPassword(),
				getNewPassword());
		// Each submit makes a new dialog and replaces the reference. Since it cannot be cancelled,
		// only the callback's dismissLoading closes it.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// The reply reaches callback, through onSuccess or onError.
		HttpDispatcher.send(activity,
				new RequestContext(
						"https://api.gamesdk.example/action/changepasswd.php",
						activity, request, new RequestConfig()), callback);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus is ignored. A view that is not one of the three rows falls through every
		// branch and does nothing.
		if (hasFocus) {
			if (v.equals(newPwdRow)) {
				CommonUtil.showKeyboard(activity, newPwdEdit);
			} else if (v.equals(oldPwdRow)) {
				CommonUtil.showKeyboard(activity, oldPwdEdit);
			} else if (v.equals(repeatPwdRow)) {
				CommonUtil.showKeyboard(activity, repeatPwdEdit);
			}
		}
	}
}
