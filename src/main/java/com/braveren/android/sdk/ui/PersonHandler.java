/*
 * Dispatches messages from the personal center pages on the handler's thread. Message 0 saves the
 * password carried in obj and goes back, 1 just goes back, and 2 clears activities through the pay
 * manager singleton. Message 3 shows the more-games list built by PackageListTask, and other what
 * values are ignored.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 处理个人中心页面发来的消息
 * 
 */
class PersonHandler extends Handler {

    final PersonActivity owner;

    PersonHandler(PersonActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String password = (String) message.obj;
                owner.savePassword(password);
                owner.goBack();
                break;
            case 1:
                owner.goBack();
                break;
            case 2:
                // 关闭
                _37WanPayManager.getInstance().clearActivity();
                break;
                
            case 3:
                // These unchecked casts hold only while senders of message 3 use PackageListTask's
                // keys and value types.
                HashMap<String, Object> map = (HashMap<String, Object>)message.obj;
                owner.showMoreGames((String)map.get("name"),(Integer)map.get("uid"),(ArrayList<HashMap<String, String>>)map.get("allPackageList"));
                break;
        }
    }

}
