/*
 * Supplies the grid of fixed recharge amounts for WalletView. Each cell shows an amount followed
 * by 元, and the cell at owner.selectedIndex is drawn highlighted. Drawing that cell also writes
 * its amount into owner.amountView, so the shown total follows the selection each time the grid
 * redraws after notifyDataSetInvalidated.
 */
package com.braveren.android.sdk.account;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braveren.android.sdk.util.ResourceUtil;

class MoneyAdapter extends BaseAdapter {
	final WalletView owner;
	private int[] amounts;

	public MoneyAdapter(WalletView owner,
			int[] amounts) {
		this.owner = owner;
		this.amounts = amounts;
	}

	// 获得面值列表
	public int[] getAmounts() {
		return this.amounts;
	}

	// 获得面值个数
	@Override
	public int getCount() {
		// A null amounts array is treated as an empty grid.
		if (this.amounts != null) {
			return this.amounts.length;
		}
		return 0;
	}

	// 获得指定位置的面值
	@Override
	public Object getItem(int position) {
		// position must be within 0..getCount()-1; the value is boxed as an Integer.
		return Integer.valueOf(this.amounts[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MoneyViewHolder viewHolder;
		// New cells are inflated and get a holder in their tag; recycled cells reuse that holder,
		// so the label lookup runs once per cell.
		if (view == null) {

			int layoutId = ResourceUtil.getLayoutId(owner.parent.activity,
					"sq_recharge_money_item_layout");
			int moneyId = ResourceUtil.getId(owner.parent.activity,
					"sq_recharge_money_item");

			view = owner.parent.activity.getLayoutInflater()
					.inflate(layoutId, null);

			viewHolder = new MoneyViewHolder(this);

			viewHolder.label = (TextView) view.findViewById(moneyId);

			view.setTag(viewHolder);
		} else {
			viewHolder = (MoneyViewHolder) view.getTag();
		}

		viewHolder.label.setText(new StringBuilder(String
				.valueOf(this.amounts[position])).append("元").toString());
		int press = ResourceUtil.getDrawableId(owner.parent.activity,
				"sq_recharge_money_item_press");
		int normal = ResourceUtil.getDrawableId(owner.parent.activity,
				"sq_recharge_money_item_normal");
		// Style is reset on every bind because recycled cells keep their old one; with
		// selectedIndex 0 and amounts[0] of 10, the first cell is highlighted and amountView shows
		// 10.
		if (owner.selectedIndex == position) {
			Drawable drawable = owner.parent.activity.getResources()
					.getDrawable(press);
			viewHolder.label.setTextColor(Color.WHITE);
			viewHolder.label.setBackgroundDrawable(drawable);
			owner.amountView.setText(Html.fromHtml("您的充值金额为(元):"
					+ "<font color=\"#ff0000\">" + this.amounts[position] + "</font>元"));

		} else {
			Drawable drawable = owner.parent.activity.getResources()
					.getDrawable(normal);
			viewHolder.label.setTextColor(Color.BLACK);
			viewHolder.label.setBackgroundDrawable(drawable);

		}

		return view;
	}
}
