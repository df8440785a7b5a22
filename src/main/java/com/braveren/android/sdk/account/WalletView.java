/*
 * Builds the wallet recharge screen inside a RechargeView. The constructor inflates a header and a
 * content layout and stores them, with a divider, in the parent's fields; initViews then binds
 * their widgets by resource name. The selected amount is state shared by this view, MoneyAdapter,
 * MoneyItemClickListener and AmountTextWatcher, through selectedIndex and the text of amountView.
 * The OK button reads the amount back from amountView and hands it to the payment selection
 * screen. The refresh button reloads the balance and locks itself for sixty seconds.
 */
package com.braveren.android.sdk.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.ui.RechargeByQuotaActivity;
import com.braveren.android.sdk.ui.RechargeSelectActivity;
import com.braveren.android.sdk.util.ConstantsHolder;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.widget.MoneyGridView;
import com.braveren.android.sdk.widget.ScrollForeverTextView;

/**
 * 充值钱包界面
 * 
 */
class WalletView extends LinearLayout implements View.OnClickListener {
	/**
	 * Digits-only field for an amount that is not on the grid; typing here clears the grid
	 * selection.
	 */
	EditText customAmountEdit;// 自定义金额
	private Button okButton;// 确定
	Button refreshButton;// 刷新余额
	/**
	 * Label whose text is the only source of the amount that onClick reads.
	 */
	TextView amountView;// 总金额
	private MoneyGridView moneyGrid;// 界面支持的金额列表
	private TextView customHintView;// "您也可以输入指定金额"
	private TextView customHintHiddenView;// "您也可以输入指定金额"
	private TextView explainView;// 充值说明
	private TextView moneyHintView;
	final RechargeView parent;
	/**
	 * Index of the highlighted grid amount, or -1 when the typed amount is used; starting at 0
	 * makes the first grid amount the initial total once the grid draws.
	 */
	int selectedIndex = 0;// 默认选择的列表中的第一个金额
	/**
	 * Created during field initialization, before the constructor body runs, and shared with the
	 * grid and the listeners.
	 */
	MoneyAdapter adapter = new MoneyAdapter(this, ConstantsHolder.rechargeAmounts);// 面额
	private View alipayShowView;

	public WalletView(RechargeView rv, Context context) {
		super(context);
		this.parent = rv;
		int id = ResourceUtil.getLayoutId(parent.activity,
				"sq_person_wallet_welcome");
		// Kept on parent because code outside this view, such as PayQueryCallback updating
		// balanceText, works through those fields.
		parent.headerView = inflate(parent.activity, id, null);

		id = ResourceUtil.getLayoutId(parent.activity, "sq_person_wallet");
		parent.contentView = inflate(parent.activity, id, null);

		parent.dividerView = new ImageView(parent.activity);
		parent.dividerView.setBackgroundColor(0xfff7f7f7);
		parent.dividerView.setScaleType(ImageView.ScaleType.FIT_XY);
		parent.dividerView.setImageResource(ResourceUtil.getDrawableId(parent.activity,
				"sq_person_center_line"));

		addView(parent.headerView,
				new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(parent.contentView,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(parent.dividerView,

				new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		// initViews must run last, since it finds every widget inside the parent.headerView and
		// parent.contentView assigned above.
		initViews();
	}

	private void initViews() {

		/* 账号 */
		int id = ResourceUtil.getId(parent.activity,
				"sq_person_wallet_welcome_tv_title");
		parent.titleText = ((ScrollForeverTextView) parent.headerView
				.findViewById(id));
		parent.titleText.setTextColor(Color.parseColor("#9a9a9a"));
		parent.titleText.setSingleLine();
		parent.titleText.setText("亲,您的账号：%s"
				.replace("%s",""));

		/* 余额，与服务器返回的结果信息 */
		id = ResourceUtil.getId(parent.activity, "sq_person_wallet_welcome_tv_money");
		// PayQueryCallback later overwrites this text with the server balance.
		parent.balanceText = ((TextView) parent.headerView.findViewById(id));
		parent.balanceText.setTextColor(Color.parseColor("#9a9a9a"));
		parent.balanceText.setText("您的钱包余额为: ");

		/* 刷新按钮 */
		id = ResourceUtil.getId(parent.activity, "sq_person_wallet_welcome_btn_flash");
		refreshButton = ((Button) parent.headerView.findViewById(id));
		refreshButton.setText("刷  新");
		refreshButton.setTextColor(Color.WHITE);
		refreshButton.setOnClickListener(this);

		/* 请选择充值金额 */
		id = ResourceUtil.getId(parent.activity, "sq_recharge_money_tv");
		moneyHintView = ((TextView) parent.contentView.findViewById(id));
		moneyHintView.setText("请选择充值金额");

		/* 金额列表 */
		id = ResourceUtil.getId(this.parent.activity, "sq_recharge_grid_seletor_gv");
		moneyGrid = ((MoneyGridView) this.parent.contentView.findViewById(id));
		moneyGrid.setCacheColorHint(0);
		moneyGrid.setAdapter(adapter);
		// Taps replace the selection through MoneyItemClickListener; the adapter reads
		// selectedIndex when it draws.
		moneyGrid.setOnItemClickListener(new MoneyItemClickListener(this));

		/* 您也可以输入指定金额 */
		alipayShowView = this.parent.contentView.findViewById(ResourceUtil.getId(
				this.parent.activity, "sq_recharge_alipay_show_inculde"));
		alipayShowView.setVisibility(View.VISIBLE);
		id = ResourceUtil.getId(this.parent.activity,
				"sq_recharge_alipay_custom_tv");
		customHintView = ((TextView) this.parent.contentView
				.findViewById(id));
		customHintView.setText("您也可以输入指定金额(元)");
		customHintView.setVisibility(View.VISIBLE);

		/* 您也可以输入指定金额 */
		id = ResourceUtil.getId(parent.activity, "sq_recharge_alipay_custom_tv");
		customHintHiddenView = (TextView) parent.contentView.findViewById(id);
		customHintHiddenView.setVisibility(View.GONE);

		/* 您的充值金额为 */
		id = ResourceUtil.getId(parent.activity, "sq_recharge_alipay_count_tv");
		amountView = (TextView) parent.contentView.findViewById(id);
		amountView.setText("您的充值金额为(元):");

		/* 客户输入的自定义金额 */
		id = ResourceUtil.getId(parent.activity, "sq_recharge_alipay_custom_et");
		customAmountEdit = ((EditText) parent.contentView.findViewById(id));
		// Numeric input of at most five digits, so the longest entry is 99999.
		InputFilter[] filters = { new InputFilter.LengthFilter(5) };
		customAmountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		customAmountEdit.setFilters(filters);
		customAmountEdit.setHint("请输入5-20000之间的整数(元)");
		// Each edit rewrites amountView and clears the grid selection.
		customAmountEdit.addTextChangedListener(new AmountTextWatcher(this));

		/* 充值说明 */
		id = ResourceUtil.getId(parent.activity, "sq_recharge_card_explian_tv");
		explainView = (TextView) parent.contentView.findViewById(id);
		explainView
				.setText(Html
						.fromHtml("<font color=#9A9A9A><p>温馨提示：</p><p>1、为什么要使用钱包系统？</p><p>当您碰到有10张100块钱的充值卡，希望一次性充1000块的情况，或者你有一张100元的充值卡但只想充值10元，又或者您使用银行转账但受到额度限制时，您就可以借助钱包系统了。</p><p>2、如果使用钱包？</p><p>您需要先通过人工转账、充值卡支付、支付宝账号等方式将金额转到“我的钱包”，然后在游戏中进行支付时选择“余额支付”，当您的钱包内余额总额不小于要支付的金额时，就可以点击确认完成支付了。</p></font>"));

		/* 确定 */
		id = ResourceUtil.getId(parent.activity, "sq_person_wallet_btn_ok");
		okButton = (Button) parent.contentView.findViewById(id);
		okButton.setText("确   定");
		okButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		if (view.equals(okButton)) {
			// 充值必须登录
			if (parent.checkLogin()) {
				// The amount is recovered from the label's plain text: "您的充值金额为(元):100元" loses its
				// prefix and 元 to leave "100", parsed as 100.0. The red font markup is not part of
				// toString().
				String amount = amountView.getText().toString()
						.replace("您的充值金额为(元):", "").replace("元", "");
				// An empty result means neither a grid amount nor a typed amount is shown, so the
				// field is focused with an error instead.
				if (!TextUtils.isEmpty(amount)) {
					float money = Float.valueOf(amount); // 要充值的钱
					// A zero amount, such as a typed "0", gets the same error as an empty one.
					if (money >0) {
						Intent intent = new Intent(this.parent.activity,
								RechargeSelectActivity.class);
						// The extras carry the RechargeByQuotaActivity name, the amount under the
						// RechargeView class name and a fixed dsid for the wallet; this activity
						// then finishes.
						intent.putExtra(
								RechargeByQuotaActivity.class.getName(),
								RechargeByQuotaActivity.class.getName());
						intent.putExtra(RechargeView.class.getName(), money);
						intent.putExtra("dsid", "sy_wallet_0000000");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						parent.activity.startActivity(intent);
						parent.activity.finish();
					} else if (customAmountEdit != null) {
						customAmountEdit.requestFocus();
						customAmountEdit
								.setError(Html
										.fromHtml("<font color=#ff0000>请输入金额</font>"));
					}

				} else if (customAmountEdit != null) {
					customAmountEdit.requestFocus();
					customAmountEdit.setError(Html
							.fromHtml("<font color=#ff0000>请输入金额</font>"));
				}
			}
		} else if (view.equals(refreshButton)) {
			if (parent.checkLogin()) {
				parent.loadBalance();
				// The button stays unclickable until RefreshTimer.onFinish, after sixty one-second
				// ticks.
				refreshButton.setClickable(false);
				new RefreshTimer(this, 60000L, 1000L).start();

			}

		}

	}

}
