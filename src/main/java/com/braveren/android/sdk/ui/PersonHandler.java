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

    final PersonActivity w;

    PersonHandler(PersonActivity w) {
        this.w = w;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String password = (String) message.obj;
                w.savePassword(password);
                w.goBack();
                break;
            case 1:
                w.goBack();
                break;
            case 2:
                // 关闭
                _37WanPayManager.getInstance().clearActivity();
                break;
                
            case 3:
                HashMap<String, Object> map = (HashMap<String, Object>)message.obj;
                w.showMoreGames((String)map.get("name"),(Integer)map.get("uid"),(ArrayList<HashMap<String, String>>)map.get("allPackageList"));
                break;
        }
    }

}
