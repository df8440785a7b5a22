/*
 * Recharge screen: initViews binds the widgets, and initData reads the pay type index and dsid,
 * hides the card fields unless the index is 5 to 9, loads the wallet balance only for index 12 and
 * requests the ratio. Each edit of the amount refreshes the shown amount and ratio hint through
 * afterTextChanged. submitRecharge posts a signed order from buildOrder and picks the result
 * callback by pay type. A pay plugin result arrives in handleMessage, which queries the order on
 * success. Every request is signed by sign, an MD5 over the joined values plus the app key.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braveren.android.sdk.account.RechargeView;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.pay.PaymentRequester;
import com.braveren.android.sdk.request.OrderQueryRequest;
import com.braveren.android.sdk.request.PayParams;
import com.braveren.android.sdk.request.PayTypeRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.request.UserInfoRequest;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ConstantsHolder;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.util.UserDataStore;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 充值中心：用户输入金额，按选择的充值方式下单并支付，支付后查询订单状态
 */
public class RechargeActivity extends BaseActivity implements TextWatcher, Handler.Callback, ResultCallback {
	/**
	 * Endpoints for placing an order, fetching the exchange ratio, reading the wallet balance and
	 * querying an order's status.
	 */
	static final String ORDER_URL = "https://gamesdk.example/sdk/ext/sy_order.php";
	static final String RATIO_URL = "https://gamesdk.example/sdk/ext/get_ratio.php";
	static final String BALANCE_URL = "https://gamesdk.example/sdk/ext/get_user_money.php";
	static final String QUERY_URL = "https://gamesdk.example/sdk/ext/sy_order_query.php";

	RechargeCallBack callback;
	/**
	 * Icon used by the pay failure alert.
	 */
	int dialogIcon = android.R.drawable.ic_dialog_info;
	Context context;
	/**
	 * While this is null, showRatioHint leaves the hint untouched; nothing in this class assigns
	 * it.
	 */
	String currencyUnit;
	int exchangeRate;
	/**
	 * Trimmed amount text as last typed; submitRecharge orders exactly this string.
	 */
	String amount = "";
	/**
	 * Pay type index from the intent, defaulting to 0. It indexes ConstantsHolder.channelCodes and
	 * selects card, wallet balance (12) or plugin payment.
	 */
	int payType;
	String dsid;
	TextView rechargeAmountText;
	TextView moneyText;
	TextView ratioAlipayText;
	EditText customAmountEdit;
	EditText cardNumberEdit;
	EditText cardPasswordEdit;
	Button submitButton;
	Button backButton;
	Button faqButton;
	/**
	 * Order id parsed from the plugin order string and kept until the plugin reports back to
	 * handleMessage.
	 */
	private String orderId;

	@Override
	protected void initLayout() {
		setContentViewByName("sq_recharge_activity");
	}

	@Override
	protected void initViews() {
		context = this;
		((TextView) findViewByName("sq_recharge_pay_type_tv")).setText(getIntent().getStringExtra("intent_select_index_str"));
		rechargeAmountText = (TextView) findViewByName("sq_recharge_amount_tv");
		moneyText = (TextView) findViewByName("sq_recharge_balance_tv");
		ratioAlipayText = (TextView) findViewByName("sq_recharge_ratio_tv");
		customAmountEdit = (EditText) findViewByName("sq_recharge_amount_et");
		cardNumberEdit = (EditText) findViewByName("sq_recharge_card_number_et");
		cardPasswordEdit = (EditText) findViewByName("sq_recharge_card_password_et");
		submitButton = (Button) findViewByName("sq_recharge_submit_btn");
		backButton = (Button) findViewByName("sq_recharge_back_btn");
		faqButton = (Button) findViewByName("sq_recharge_faq_btn");
	}

	@Override
	protected void initData() {
		callback = _37WanPayManager.getInstance().getRechargeCallBack();
		LoginManager.getInstance().setPayScreen(this);
		payType = getIntent().getIntExtra("intent_select_index", 0);
		// When the RechargeView extra is true, the dsid comes from the intent; otherwise it comes
		// from the manager.
		dsid = getIntent().getBooleanExtra(RechargeView.class.getName(), false)
				? getIntent().getStringExtra("dsid") : _37WanPayManager.getInstance().getDsid();
		if (!isCardPay()) {
			cardNumberEdit.setVisibility(View.GONE);
			cardPasswordEdit.setVisibility(View.GONE);
		}
		if (payType == 12) {
			loadBalance();
		} else {
			moneyText.setVisibility(View.GONE);
		}
		// The same extra prefills the amount with the manager's money value.
		if (getIntent().getBooleanExtra(RechargeView.class.getName(), false)) {
			customAmountEdit.setText(String.valueOf(_37WanPayManager.getInstance().getMoney()));
		}
		// Shows the prefilled amount, or an empty one; currencyUnit is still null here, so the
		// ratio hint does not change yet.
		setAmount(customAmountEdit.getText().toString());
		requestRatio();
	}

	@Override
	protected void initListeners() {
		customAmountEdit.addTextChangedListener(this);
		submitButton.setOnClickListener(new RechargeClickListener(this));
		backButton.setOnClickListener(new RechargeBackListener(this));
		faqButton.setOnClickListener(new PayFaqListener(this));
	}

	/**
	 * Indexes 5 through 9 inclusive are card payments, whose orders also carry the card number and
	 * password.
	 */
	final boolean isCardPay() {
		return payType >= 5 && payType <= 9;
	}

	/**
	 * Prefers the manager's user and falls back to the stored current user; the result can be
	 * null.
	 */
	final UserData currentUser() {
		UserData user = _37WanPayManager.getInstance().getUserData();
		return user != null ? user : UserDataStore.getCurrentUser();
	}

	String getAppId() {
		return _37WanPayManager.getInstance().getAppkey();
	}

	String getAccountName() {
		UserData user = currentUser();
		return user == null ? "" : user.getUserName();
	}

	/**
	 * 单次充值最低1元，测试账号最低0.01元
	 */
	boolean checkMinimumAmount(String value) {
		// The 0.01 minimum applies only when the app id matches the pattern and the account name
		// equals the app id with "app" replaced by "user". For example, app demo_app_2 with
		// account demo_user_2 gives 0.01, and any other pair gives 1.
		float min = getAppId().matches("demo_app_[123]")
				&& getAccountName().equals(getAppId().replace("app", "user")) ? 0.01f : 1f;
		try {
			// Non-numeric input, such as empty text, fails the check instead of throwing.
			return Float.parseFloat(value) >= min;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	final void setAmount(String value) {
		// Trimming here means the ordered amount never has surrounding spaces.
		amount = value.trim();
		rechargeAmountText.setText(Html.fromHtml("您的充值金额为(元):<font color=\"#ff0000\">" + amount + "</font>元"));
		showRatioHint(amount);
	}

	void showRatioHint(String value) {
		if (currencyUnit == null) {
			return;
		}
		try {
			// Rounds the amount times the rate to a whole number: 2.5 at a rate of 10 gives 25.
			ratioAlipayText.setText("您将获得" + Math.round(Float.parseFloat(value) * exchangeRate) + currencyUnit);
		} catch (NumberFormatException e) {
			// Unparseable text, such as an empty field, shows the plain rate instead, for example
			// 1元=10 followed by the unit.
			ratioAlipayText.setText("1元=" + exchangeRate + currencyUnit);
		}
	}

	private void requestRatio() {
		int time = CommonUtil.getTimestamp();
		// The pay type index selects the channel code, so an index past the end of channelCodes
		// throws here.
		String payWay = ConstantsHolder.channelCodes[payType];
		// The ratio request is signed over game id, channel code and timestamp.
		PayTypeRequest request = new PayTypeRequest(_37WanPayManager.getInstance().getGameid(), payWay, time,
				sign(_37WanPayManager.getInstance().getGameid(), payWay, time));
		// Dispatched directly rather than through send, so no progress indicator is shown for the
		// ratio.
		HttpDispatcher.send(this, new RequestContext(RATIO_URL, this, request, new RequestConfig()), new RechargeInfoCallback(this));
	}

	final String sign(Object... values) {
		// Joins the values with no separator in the given order, appends the app key and takes the
		// lowercase MD5. For example, sign(uid, token, time) hashes uid+token+time+appkey, so the
		// argument order matters.
		StringBuilder raw = new StringBuilder();
		for (Object value : values) {
			raw.append(value);
		}
		return CommonUtil.toLowerMd5(raw.append(getAppId()).toString());
	}

	/**
	 * Shows progress before dispatching; the response callback is expected to call
	 * dismissProgress, as onSuccess and onError here do.
	 */
	final void send(String url, HashMap params, ResultCallback resultCallback) {
		showProgress();
		HttpDispatcher.send(this, new RequestContext(url, this, params, new RequestConfig()), resultCallback);
	}

	/**
	 * 钱包余额，余额支付时显示
	 */
	void loadBalance() {
		UserData user = currentUser();
		int time = CommonUtil.getTimestamp();
		// The balance request is signed over user id, token and timestamp.
		UserInfoRequest request = new UserInfoRequest(user.getUserId(), CommonUtil.getDefaultCode(),
				_37WanPayManager.getInstance().getGameid(), sign(user.getUserId(), getUserToken(), time), time, getUserToken(),
				_37WanPayManager.getInstance().getPartner(), _37WanPayManager.getInstance().getReferer(), user.getUserName());
		send(BALANCE_URL, request, balanceCallback());
	}

	/**
	 * Overridable hook; in this class the activity itself handles the balance response.
	 */
	ResultCallback balanceCallback() {
		return this;
	}

	@Override
	public void onSuccess(Object result) {
		dismissProgress();
		JSONObject json = (JSONObject) result;
		JSONObject data = json.optJSONObject("data");
		// Only a code of 1 together with a data object shows the money value; any other response
		// shows unknown.
		moneyText.setText(json.optInt("code") == 1 && data != null
				? "您的钱包余额为: " + data.optString("money") + " 元"
				: "您的钱包余额为: 未知");
	}

	@Override
	public void onError(String err) {
		dismissProgress();
		moneyText.setText("您的钱包余额为: 未知");
	}

	/**
	 * 下单：卡类充值带上卡号和密码，其他方式的订单信息交给支付插件
	 */
	final PayParams buildOrder(String money) {
		_37WanPayManager owner = _37WanPayManager.getInstance();
		UserData user = currentUser();
		String payWay = ConstantsHolder.channelCodes[payType];
		int time = CommonUtil.getTimestamp();
		String sign = sign(owner.getGameid(), dsid, getUserToken(), user.getUserId(), money, payWay, time);
		// Both order variants carry the same sign, computed over game id, dsid, token, user id,
		// money, channel code and time; the card fields are not part of it.
		if (isCardPay()) {
			return new PayParams(owner.getGameid(), dsid, getUserToken(), owner.getPartner(), owner.getReferer(),
					user.getUserId(), money, payWay, owner.getRole(), time, cardNumberEdit.getText().toString().trim(),
					cardPasswordEdit.getText().toString().trim(), user.getUserName(), money, owner.getOutorderid(),
					owner.getPext(), CommonUtil.getDefaultCode(), sign);
		}
		return new PayParams(owner.getGameid(), dsid, getUserToken(), owner.getPartner(), owner.getReferer(),
				user.getUserId(), money, payWay, owner.getRole(), time, user.getUserName(), owner.getOutorderid(),
				owner.getPext(), CommonUtil.getDefaultCode(), sign);
	}

	void submitRecharge() {
		// Callback choice: card types 5 to 9 use CardPayCallback, 12 uses RechargeErrorCallback,
		// and all others use AlipayCallback.
		send(ORDER_URL, buildOrder(amount), isCardPay() ? new CardPayCallback(this)
				: payType == 12 ? new RechargeErrorCallback(this) : new AlipayCallback(this));
	}

	/**
	 * 订单信息交给支付插件，支付结果回到handleMessage
	 */
	void startUnionPay(String orderInfo) {
		// Prefixing ? lets Uri parse the order string as a query, so orderid=123&x=1 yields 123;
		// without an orderid the result is null.
		orderId = Uri.parse("?" + orderInfo).getQueryParameter("orderid");
		// The plugin result comes back through a Handler that has this activity as its Callback,
		// so it lands in handleMessage.
		new PaymentRequester().requestPayment(orderInfo, new Handler(this), 1, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// String.valueOf turns a null obj into "null", which then counts as a failure.
		String result = String.valueOf(msg.obj);
		// Only a result containing this exact status text leads to the order query; every other
		// result shows the failure dialog.
		if (result.contains("resultStatus={9000}")) {
			queryOrder(orderId);
		} else {
			showPayFailure();
		}
		// Returning true marks the message as handled.
		return true;
	}

	void queryOrder(String id) {
		UserData user = currentUser();
		int time = CommonUtil.getTimestamp();
		// The query is signed over user id, order id and timestamp.
		OrderQueryRequest request = new OrderQueryRequest(user.getUserId(), CommonUtil.getDefaultCode(),
				_37WanPayManager.getInstance().getGameid(), sign(user.getUserId(), id, time), time, getUserToken(),
				_37WanPayManager.getInstance().getPartner(), _37WanPayManager.getInstance().getReferer(),
				user.getUserName(), id, "0");
		send(QUERY_URL, request, new PayStatusCallback(this));
	}

	void dismissLoading() {
		dismissProgress();
	}

	void showPayFailure() {
		CommonUtil.showAlertDialog(this, "支付失败！", "对不起，支付失败，请重新支付！", dialogIcon,
				new PayFailureDialogListener(this), null, false);
	}

	void openWalletPage() {
		Intent intent = new Intent(this, PersonActivity.class);
		intent.putExtra(_37WanPayManager.INTENT_TYPE, "intent_wallet");
		startActivity(intent);
		// finish closes the recharge screen once the wallet page has been started.
		finish();
	}

	@Override
	public void onBackPressed() {
		// The game's callback is told after the default back handling, and only when one is
		// registered.
		super.onBackPressed();
		if (callback != null) {
			callback.backKey("充值界面返回键");
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every edit re-trims the amount and refreshes both labels.
		setAmount(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
