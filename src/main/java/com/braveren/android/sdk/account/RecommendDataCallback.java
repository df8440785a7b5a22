package com.braveren.android.sdk.account;

import com.braveren.android.sdk.util.ResultCallback;

import java.util.ArrayList;

class RecommendDataCallback implements ResultCallback {

    final GiftDialogHost outer;

    RecommendDataCallback(GiftDialogHost outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object payload) {
        this.handleResult((ArrayList) payload);
    }

    @Override
    public void onError(String errorMessage) {
        this.outer.finishRefresh();
    }

    public void handleResult(ArrayList result) {

        this.outer.games = result;
        if(this.outer.games== null){
            this.outer.listView.setPullLoadEnable(false);
        }else if(this.outer.games!= null && this.outer.games.size() < this.outer.pageSize){
            this.outer.listView.setPullLoadEnable(false);
        }else{
            this.outer.listView.setPullLoadEnable(true);
        }


        // Modify the list displayed on user screen.
        if(this.outer.replaceMode){
            this.outer.adapter.setItems(this.outer.games);
        }else{
            this.outer.adapter.addItems(this.outer.games);
        }

        // Stop the refreshing state and the spinning refreshing arrow.
        this.outer.finishRefresh();

    }


}
