/*
 * Acts on a gift row's button according to its current label. On the claim label it stores the row
 * position in the adapter and calls applyGift with the gift's id, falling back to gift_id when id
 * is absent. On the copy label it copies the trimmed code shown in the row, labelled with the
 * row's name.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import java.util.HashMap;

class GiftCopyClickListener implements View.OnClickListener {

    final GiftAdapter adapter;
    private final GiftViewHolder holder;
    private final int position;
    private final HashMap gift;

    GiftCopyClickListener(GiftAdapter adapter, GiftViewHolder holder, int position, HashMap gift){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        //按钮文字决定是领取礼包还是复制激活码
        if(holder.actionButton.getText().equals("领   取")){
            adapter.selectedPosition = position;
            if ((String)gift.get("id")!=null) {
                adapter.applyGift((String)gift.get("id"));
            }else {
                adapter.applyGift((String)gift.get("gift_id"));
            }
        }
        if(holder.actionButton.getText().equals("点击复制")){
            GiftAdapter.copyActivationCode(adapter.activity, holder.numView.getText().toString().trim(), holder.nameView.getText().toString());
        }
    }
}
