/*
 * Backs the gift list: each row is a HashMap read by keys such as gift_name and card_num, and
 * getView binds it and attaches fresh listeners for claiming or copying and for opening the
 * description or steps in a shared dialog. applyGift shows a modal loading dialog and sends a
 * signed claim request; GiftResponseCallback then closes that dialog, shows the result and writes
 * the returned code into the row at selectedPosition. The package-private fields are the state
 * these helper classes share.
 */
package com.braveren.android.sdk.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.GiftRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftAdapter extends BaseAdapter{

    private int iconRes = android.R.drawable.ic_dialog_info;
	ArrayList gifts;
	Activity activity;
	private Integer userId;
	private Integer gameId;
	private String serverName;
	private String channelCode;
	private String appVersion;
    private String signKey;
	private String gameName;
	protected LoadingDialog loadingDialog;
	/**
	 * Created on first use and reused for every later message; DismissDialogClickListener closes
	 * it through this field.
	 */
	Dialog clauseDialog;
	private View clauseView;
	private FrameLayout.LayoutParams dialogLayoutParams;
	/**
	 * Set by the claim button just before applyGift and read by the response callback to choose
	 * the row that gets card_num; only the latest value is kept.
	 */
	int selectedPosition;
    private ResultCallback responseCallback = new GiftResponseCallback(this);

	public GiftAdapter(Activity activity,Integer userId,Integer gameId,String serverName,String channelCode,String appVersion,String gameName,String signKey) {
		this.activity = activity;
		this.gifts = new ArrayList();
		this.userId = userId;
		this.gameId = gameId;
		this.serverName = serverName;
		this.channelCode = channelCode;
		this.appVersion = appVersion;
        this.signKey = signKey;
		this.gameName = gameName;
	}

	/**
	 * Builds the loading dialog once; back presses and outside touches cannot cancel it, so it
	 * stays until dismissLoading runs.
	 */
	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	public static void copyActivationCode(Context context,String activationCode,String name){
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(activationCode);
		Toast.makeText(context, name + "的激活码已复制", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Content is filled before the dialog exists, and the view is added only when the dialog is
	 * created, so later calls just replace the text and show it again if hidden.
	 */
	void showClauseDialog(String title, String text) {
		fillClauseDialog(title, text);
		initDialogLayout();
		if (clauseDialog == null) {
			clauseDialog = new Dialog(activity, android.R.style.Theme_Panel);
			clauseDialog.addContentView(clauseView, dialogLayoutParams);
		}
		if (!clauseDialog.isShowing()) {
			clauseDialog.show();
		}
	}

	/**
	 * Does nothing when the loading dialog was never built or is already closed, so the response
	 * callback can call it on every path.
	 */
	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Inflates the layout once, then on each call rewrites the title and body, both parsed as
	 * HTML, and replaces the button's listener.
	 */
	private void fillClauseDialog(String title, String text) {
		if (clauseView == null) {
			clauseView = LayoutInflater.from(activity).inflate(
					ResourceUtil.getLayout(activity, "sq_loginclause_dialog"),
					null);

		}

		ImageView iconView = (ImageView) clauseView.findViewById(ResourceUtil.getId(activity, "sq_login_clause_dialog_iv_icon"));
        iconView.setVisibility(View.VISIBLE);
		TextView titleView = (TextView) clauseView.findViewById(ResourceUtil.getId(activity, "sq_login_clause_dialog_iv_title"));
		titleView.setText(Html.fromHtml(title));
		TextView contentView = (TextView) clauseView.findViewById(ResourceUtil.getId(activity, "sq_login_clause_dialog_tv_content"));
		contentView.setText(Html.fromHtml(text));

		Button button = (Button) clauseView.findViewById(ResourceUtil.getId(
				activity, "sq_login_clause_dialog_btn_agree"));

		button.setText("确 定");

		button.setOnClickListener(new DismissDialogClickListener(this));
	}

	/**
	 * Builds the centered layout params once, from 342 by 342 through
	 * CommonUtil.createLayoutParams.
	 */
	private void initDialogLayout() {
		if(dialogLayoutParams == null){
			dialogLayoutParams = CommonUtil.createLayoutParams(activity, 342, 342, Gravity.CENTER);
		}
	}
	
	public HashMap getGift(int position) {
		if (gifts != null) {
			return (HashMap) gifts.get(position);
		}else {
			return null;
		}
	}

	public void applyGift(String giftId) {
		// The loading dialog stays up until GiftResponseCallback closes it on success or on error.
		showLoading();
		int timestamp = CommonUtil.getTimestamp();
		//按固定顺序拼接参数，再加上签名密钥生成签名
		String signingString = gameId + gameName + appVersion + channelCode + userId + serverName + timestamp;
		// For example, gameId 7, gameName g, appVersion 1.0, channelCode c, userId 3, serverName s
		// and timestamp 100 give 7g1.0c3s100, and signKey is appended only for hashing; a null
		// field adds the text null.
		String sign = CommonUtil.toLowerMd5(signingString + signKey);
		GiftRequest giftRequest = new GiftRequest(giftId,userId,gameName,gameId,channelCode,appVersion,serverName,timestamp,CommonUtil.getDefaultCode(),sign);
		HttpDispatcher.send(activity ,new RequestContext("https://api.sdk.example/sdk/ext/apply_gift.php", this.activity, giftRequest, new RequestConfig()), responseCallback);
	}

	/**
	 * Items are added only when append is true and the list is non-null, but the list is notified
	 * either way, so append false just redraws the rows.
	 */
	public void appendGifts(ArrayList gifts, boolean append){
		if(gifts!=null && append){
			this.gifts.addAll(gifts);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (gifts != null) ? gifts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getGift(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final HashMap map = getGift(position);
		GiftViewHolder viewHolder;
		// Inflation and child lookups happen once per row view; recycled views reuse the
		// GiftViewHolder stored in the tag.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					ResourceUtil.getLayout(activity, "sq_person_gift_detail"),
					null);

			viewHolder = new GiftViewHolder(this);
			viewHolder.nameView = (TextView) view.findViewById(ResourceUtil.getId(activity, "sq_person_gift_detail_name"));
			viewHolder.numView = (TextView) view.findViewById(ResourceUtil.getId(activity, "sq_person_gift_detail_num"));
			viewHolder.contentView = (TextView) view.findViewById(ResourceUtil.getId(activity, "sq_person_gift_detail_content"));
			viewHolder.introView = (TextView) view.findViewById(ResourceUtil.getId(activity, "sq_person_gift_detail_introduce"));
			viewHolder.actionButton = (Button) view.findViewById(ResourceUtil.getId(activity, "sq_person_gift_detail_btn_get"));
			viewHolder.itemBackground = (LinearLayout) view.findViewById(ResourceUtil.getId(activity, "sq_person_gift_xlist_item_bg"));
			view.setTag(viewHolder);
		} else {
			viewHolder = (GiftViewHolder) view.getTag();
		}
		// Styling and default text are reapplied on every bind so these fields never carry values
		// from a recycled row's previous gift.
		viewHolder.actionButton.setTextColor(Color.parseColor("#ffffff"));
		viewHolder.numView.setTextColor(Color.parseColor("#9a9a9a"));
		viewHolder.numView.setPadding(CommonUtil.dpToPx(this.activity, 5.0F), 0, 0, 0);
		viewHolder.numView.setBackgroundResource(ResourceUtil.getDrawable(activity, "sq_login_et_bg"));
		viewHolder.nameView.setText("新手礼包");
		viewHolder.nameView.setTextColor(Color.parseColor("#bcbcbc"));
		viewHolder.contentView.setTextColor(Color.parseColor("#bcbcbc"));
		viewHolder.contentView.setText("查看详情");
		viewHolder.contentView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		viewHolder.contentView.getPaint().setAntiAlias(true);
		viewHolder.introView.setText("领取详情");
		viewHolder.introView.setTextColor(Color.parseColor("#bcbcbc"));
		viewHolder.introView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		viewHolder.introView.getPaint().setAntiAlias(true);
		
		viewHolder.nameView.setText((String)map.get("gift_name"));
		// The button label set here is what GiftCopyClickListener compares to choose between
		// claiming and copying, so the texts must stay identical.
		if(map.get("card_num") != null){
			viewHolder.numView .setText((String)map.get("card_num"));
			viewHolder.actionButton.setText("点击复制");
		}else{
			viewHolder.numView .setText("");
			viewHolder.actionButton.setText("领   取");
		}
		// Listeners are rebuilt on every bind with this row's position and map, so a recycled view
		// acts on the gift it now shows.
		viewHolder.actionButton.setOnClickListener(new GiftCopyClickListener(this, viewHolder, position, map));
		viewHolder.contentView.setOnClickListener(new GiftDescClickListener(this,map));
		viewHolder.introView.setOnClickListener(new GiftStepsClickListener(this,map));

		return view;
	}
}
