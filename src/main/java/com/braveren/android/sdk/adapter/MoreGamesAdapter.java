/*
 * Binds a list of GameInfo items to more-games rows, showing name, size, summary and category as
 * HTML, the icon through ImageLoader, and an open or download label. Whether a game counts as
 * installed is decided on each bind by checking its package name against installedIds, and the
 * result is written back into the item with setPackIsExist. Each row's button hands its item,
 * through a new DownloadClickListener, to the ItemClickListener set with setItemClickListener.
 */
package com.braveren.android.sdk.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braveren.android.sdk.image.core.ImageOptions;
import com.braveren.android.sdk.image.core.ImageLoader;
import com.braveren.android.sdk.request.GameInfo;
import com.braveren.android.sdk.util.ResourceUtil;

import java.util.ArrayList;

public class MoreGamesAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	/**
	 * This default singleton is replaced by the constructor argument, so the instance passed in is
	 * the one used.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageOptions imageOptions;
	/**
	 * Package names of installed games; getView calls contains on it for every row, so it must be
	 * non-null.
	 */
	private ArrayList installedIds;
	ItemClickListener itemClickListener;

	public MoreGamesAdapter(ArrayList items, Context context, ImageOptions imgOpt, ImageLoader imageLoader, ArrayList installIds) {
		super();
		this.items = items;
		this.context = context;
		this.imageLoader = imageLoader;
		this.imageOptions = imgOpt;
		this.installedIds = installIds;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Replaces the list by reference; a null argument is ignored and the old items stay.
	 */
	public void setItems(ArrayList items){
		if(items!=null){
			this.items = items;
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Appends into the current list, so that list must be non-null; a null argument is ignored.
	 */
	public void addItems(ArrayList items) {
		if(items!=null){
			this.items.addAll(items);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreGamesViewHolder holder;
		if (convertView == null) {
			holder = new MoreGamesViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					ResourceUtil.getLayout(context,
							"sq_person_moregames_item"), null);
			holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getId(context, "sq_person_moregames_icon_iv"));
			// Row children are made non-focusable so the list row itself can still receive item
			// clicks.
			holder.icon.setFocusable(false);
			holder.name = (TextView) convertView.findViewById(ResourceUtil.getId(context, "sq_person_moregames_name_tv"));
			holder.name.setFocusable(false);
			holder.size = (TextView) convertView.findViewById(ResourceUtil.getId(context, "sq_person_moregames_size_tv"));
			holder.size.setFocusable(false);
			holder.button = (Button) convertView.findViewById(ResourceUtil.getId(context, "sq_person_moregames_btn_load"));
			holder.button.setFocusable(false);


			holder.summary = (TextView) convertView.findViewById(ResourceUtil.getId(context, "sq_person_moregames_summary_tv"));
			holder.category = (TextView) convertView.findViewById(ResourceUtil.getId(context, "sq_person_moregames_category_tv"));
			convertView.setTag(holder);
		} else {
			holder = (MoreGamesViewHolder) convertView.getTag();
		}
		GameInfo item = (GameInfo) items.get(position);
		holder.name.setText(Html.fromHtml(item.getGameName()));
		holder.size.setText(Html.fromHtml(item.getPackSize()));


		holder.summary.setText(Html.fromHtml(item.getSummary()));
		holder.category.setText(Html.fromHtml(item.getCategory()));


		//已安装的游戏显示“打开”，否则显示“下载”
		if (this.installedIds.contains(item.getPackName())) {
			holder.button.setText("打开");
			// The flag is set on the item during binding, so it reflects installedIds as of the
			// last time the row was drawn.
			item.setPackIsExist("1");
		} else {
			holder.button.setText("下载");
			item.setPackIsExist("0");
		}
		imageLoader.display(item.getIconUrl(), holder.icon, imageOptions, null);
		holder.button.setOnClickListener(new DownloadClickListener(this, item));
		return convertView;
	}

}
