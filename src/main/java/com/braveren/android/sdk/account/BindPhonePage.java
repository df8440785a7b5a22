/*
 * Binds a phone number to the signed-in account through one endpoint, BIND_URL, using three
 * actions. init sends checkphone, and its reply either shows the bound number and hides the form
 * or shows the form. The code button checks the number and sends getcode, whose success locks that
 * button for 60 seconds. The submit button sends verifycode, whose success stops the timer and
 * sends message 1 to the caller's handler. Every request is signed by sign and answered through
 * onSuccess or onError, which read the reply according to the action field.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.BaseParams;
import com.braveren.android.sdk.request.CheckPhoneRequest;
import com.braveren.android.sdk.request.GetCodeRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.request.VerifyCodeRequest;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONObject;

/**
 * Binds a phone to the account: init asks whether one is bound; otherwise a code is sent to the
 * number typed and the code typed back is verified. A new code can be asked for after 60 s.
 */
public class BindPhonePage extends LinearLayout implements View.OnClickListener, ResultCallback {
	static final String BIND_URL = "https://api.gamesdk.example/action/bindphone.php";
	private final Activity activity;
	private final String account;
	private final Integer uid;
	private final String dsid;
	private final String deviceNo;
	private final String partner;
	private final String pext;
	private final String referer;
	private final Integer gameId;
	private final String signKey;
	private final Handler handler;
	private final TextView tipText;
	private final EditText phoneEdit;
	private final EditText codeEdit;
	private final Button codeButton;
	private final Button submitButton;
	/**
	 * The running resend countdown, or null when there is none; release and onFinish both clear
	 * it.
	 */
	private CountDownTimer timer;
	/**
	 * The action of the latest send; onSuccess reads whatever reply arrives as an answer to this
	 * action.
	 */
	private String action;

	public BindPhonePage(Activity activity, String account, Integer uid, String dsid, String deviceNo,
			String partner, String pext, String referer, Integer gameId, String signKey, Handler handler,
			boolean landscape) {
		super(activity);
		this.activity = activity;
		this.account = account;
		this.uid = uid;
		this.dsid = dsid;
		this.deviceNo = deviceNo;
		this.partner = partner;
		this.pext = pext;
		this.referer = referer;
		this.gameId = gameId;
		this.signKey = signKey;
		this.handler = handler;
		inflate(activity, ResourceUtil.getLayout(activity, "sq_person_bind_phone"), this);
		tipText = (TextView) findViewById(ResourceUtil.getId(activity, "sq_person_bind_tip_tv"));
		phoneEdit = (EditText) findViewById(ResourceUtil.getId(activity, "sq_person_bind_phone_et"));
		codeEdit = (EditText) findViewById(ResourceUtil.getId(activity, "sq_person_bind_code_et"));
		codeButton = (Button) findViewById(ResourceUtil.getId(activity, "sq_person_bind_getcode_btn"));
		submitButton = (Button) findViewById(ResourceUtil.getId(activity, "sq_person_bind_submit_btn"));
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Lower-case MD5 of gameId, dsid, deviceNo, uid, account, time, value and signKey, joined as
	 * text in that order; value is "" for checkphone, the phone for getcode and the code for
	 * verifycode.
	 */
	private String sign(int time, String value) {
		return CommonUtil.toLowerMd5(gameId + dsid + deviceNo + uid + account + time + value + signKey);
	}

	private void send(String action, BaseParams request) {
		// Set before dispatch, so that the reply, which comes back later through this object's
		// callbacks, is read as this action.
		this.action = action;
		HttpDispatcher.send(activity, new RequestContext(BIND_URL, activity, request, new RequestConfig()), this);
	}

	/**
	 * Asks the server which phone, if any, the account has.
	 */
	public void init() {
		int time = CommonUtil.getTimestamp();
		send("checkphone", new CheckPhoneRequest(uid, CommonUtil.getDefaultCode(), dsid, gameId, sign(time, ""), time,
				deviceNo, partner, pext, referer, account));
	}

	/**
	 * Stops the resend countdown.
	 */
	public void release() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onClick(View v) {
		// One timestamp goes into both the signature and the request, so the two agree.
		int time = CommonUtil.getTimestamp();
		String phone = phoneEdit.getText().toString().trim();
		if (v == codeButton) {
			// Accepts exactly 11 digits starting with 1 after trimming, e.g. "13800138000";
			// "+8613800138000" or a 10-digit number is refused without any request.
			if (!phone.matches("1\\d{10}")) {
				phoneEdit.setError("请输入11位手机号码");
				return;
			}
			send("getcode", new GetCodeRequest(uid, CommonUtil.getDefaultCode(), dsid, gameId, sign(time, phone), time,
					deviceNo, partner, pext, referer, account, phone));
		} else {
			String code = codeEdit.getText().toString().trim();
			// An empty or all-space code is refused locally; the phone field is not checked on
			// submit.
			if (code.length() == 0) {
				codeEdit.setError("请输入验证码");
				return;
			}
			send("verifycode", new VerifyCodeRequest(uid, CommonUtil.getDefaultCode(), dsid, gameId, sign(time, code),
					time, deviceNo, partner, pext, referer, account, code));
		}
	}

	@Override
	public void onSuccess(Object result) {
		JSONObject json = (JSONObject) result;
		// A reply counts as success only when its code is 1; any other or missing code is a
		// failure.
		boolean ok = json.optInt("code") == 1;
		if ("checkphone".equals(action)) {
			// A failed check is shown as "no phone bound", so the form stays visible.
			String phone = ok ? json.optJSONObject("data").optString("phone") : "";
			showBound(phone);
		} else if (!ok) {
			CommonUtil.showToast(activity, json.optString("msg"));
		} else if ("getcode".equals(action)) {
			CommonUtil.showToast(activity, "验证码已发送，请注意查收短信");
			startCountdown();
		} else {
			// On verification success, any countdown is stopped before the caller is told with
			// message 1.
			release();
			CommonUtil.showToast(activity, "手机绑定成功");
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onError(String err) {
		CommonUtil.showToast(activity, err);
	}

	private void showBound(String phone) {
		// An empty phone means unbound: the tip explains binding and all four form views are
		// shown; otherwise all four are gone.
		boolean bound = phone.length() > 0;
		tipText.setText(bound ? "您的账号已绑定手机：" + phone : "绑定手机后，可以通过手机找回密码");
		int formVisibility = bound ? View.GONE : View.VISIBLE;
		phoneEdit.setVisibility(formVisibility);
		codeEdit.setVisibility(formVisibility);
		codeButton.setVisibility(formVisibility);
		submitButton.setVisibility(formVisibility);
	}

	private void startCountdown() {
		codeButton.setEnabled(false);
		// Runs 60 s in 1 s steps; onTick shows the whole seconds left, e.g. 42300 ms left shows
		// 42, and the button stays disabled until onFinish.
		timer = new CountDownTimer(60 * 1000L, 1000L) {
			@Override
			public void onTick(long left) {
				codeButton.setText(left / 1000 + "秒后重发");
			}

			@Override
			public void onFinish() {
				codeButton.setEnabled(true);
				codeButton.setText("获取验证码");
				// Clearing the field makes a later release a no-op.
				timer = null;
			}
		}.start();
	}
}
