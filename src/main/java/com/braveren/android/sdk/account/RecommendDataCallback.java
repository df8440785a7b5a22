/*
 * Receives the asynchronous result of a page request for GameRecommendationPage. On success it
 * casts the payload to an ArrayList, stores it in the page and updates the adapter. On error it
 * only ends the refresh state.
 */
package com.braveren.android.sdk.account;

import com.braveren.android.sdk.util.ResultCallback;

import java.util.ArrayList;

class RecommendDataCallback implements ResultCallback {

    final GameRecommendationPage owner;

    RecommendDataCallback(GameRecommendationPage owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object payload) {
        this.handleResult((ArrayList) payload);
    }

    @Override
    public void onError(String errorMessage) {
        this.owner.finishRefresh();
    }

    public void handleResult(ArrayList result) {

        this.owner.games = result;
        // Load-more stays on only for a full page. With pageSize 10, a null result or one of 7
        // items disables it, while 10 items keep it on.
        if(this.owner.games== null){
            this.owner.listView.setPullLoadEnable(false);
        }else if(this.owner.games!= null && this.owner.games.size() < this.owner.pageSize){
            this.owner.listView.setPullLoadEnable(false);
        }else{
            this.owner.listView.setPullLoadEnable(true);
        }


        // Modify the list displayed on user screen.
        if(this.owner.replaceMode){
            // A null result is still passed on to setItems or addItems.
            this.owner.adapter.setItems(this.owner.games);
        }else{
            this.owner.adapter.addItems(this.owner.games);
        }

        // Stop the refreshing state and the spinning refreshing arrow.
        this.owner.finishRefresh();

    }


}
