/*
 * Collects the user's installed apps through owner.getUserApps. It posts them, with the given name
 * and uid, as message 3 on owner.pageHandler, where PersonHandler passes all three to
 * showMoreGames.
 */
package com.braveren.android.sdk.ui;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

class PackageListTask implements Runnable {

    final PersonActivity owner;

    private final String name;

    private final Integer uid;

    PackageListTask(PersonActivity owner, String name, Integer uid) {
        this.owner = owner;
        this.name = name;
        this.uid = uid;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        ArrayList<HashMap<String, String>> localPacks = owner
                .getUserApps(owner);
        // These keys and value types must match the ones PersonHandler casts for message 3.
        map.put("name", name);
        map.put("uid", uid);
        map.put("allPackageList", localPacks);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = map;
        owner.pageHandler.sendMessage(msg);
    }

}
