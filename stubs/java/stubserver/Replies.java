/*
 * Part of the SDK server stand-in (see SdkServer): the reply to each URL, worked out from the
 * request's form fields and the server's state.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class Replies {
    static final Set<String> devices = new HashSet<String>();

    static Object reply(String host, String path, Map<String, String> form) throws JSONException {
        if (path.equals("/sdk/active/active.php")) {
            return active(form);
        }
        return null;
    }

    /** Activation: a device number for the device's mac and imei, for a known game id. */
    static JSONObject active(Map<String, String> f) throws JSONException {
        if (num(f, "gameid") <= 0) {
            return SdkServer.fail(0, "游戏ID错误");
        }
        String deviceNo = "DN" + Integer.toHexString((f.get("mac") + "|" + f.get("imei")).hashCode());
        boolean isNew = devices.add(deviceNo);
        return SdkServer.ok(new JSONObject().put("deviceno", deviceNo).put("isnew", isNew ? 1 : 0)
                .put("apkver", "2.3").put("updatetype", 0).put("updateurl", "").put("updatecontent", ""));
    }

    static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
