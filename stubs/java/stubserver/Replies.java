/*
 * Part of the SDK server stand-in (see SdkServer): the reply to each URL, worked out from the
 * request's form fields and the server's state: accounts, sessions, device numbers, orders,
 * balances, gifts claimed, phones bound and push messages seen. stubs/server/games.txt holds the
 * games' app keys, the gifts, the recommended games and the push messages.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Replies {
    /** One order: who pays, how, how much, and whether it is paid and delivered. */
    static class Order {
        String id;
        SdkServer.Account account;
        String payway;
        String dsid;
        float money;
        boolean paid;
        boolean sent;
    }

    static final Set<String> devices = new HashSet<String>();
    static final Map<String, String> appKeys = new HashMap<String, String>();
    static final List<String[]> gifts = new ArrayList<String[]>();
    static final List<String[]> games = new ArrayList<String[]>();
    static final List<String[]> pushes = new ArrayList<String[]>();
    static final Map<String, Integer> pushesSeen = new HashMap<String, Integer>();
    static final Map<String, String> cards = new HashMap<String, String>();
    static final Map<String, String> phoneCodes = new HashMap<String, String>();
    /** The last code sent to each phone, as the SMS would carry it. */
    public static final Map<String, String> sentCodes = new HashMap<String, String>();
    static final Map<String, SdkServer.Account> channelAccounts = new HashMap<String, SdkServer.Account>();
    static final Map<String, Order> orders = new HashMap<String, Order>();

    static void load() throws IOException {
        for (Map<?, ?> m : new Map<?, ?>[]{appKeys, pushesSeen, cards, phoneCodes, sentCodes, channelAccounts, orders}) {
            m.clear();
        }
        for (List<?> l : new List<?>[]{gifts, games, pushes}) {
            l.clear();
        }
        devices.clear();
        for (String line : Files.readAllLines(new File("stubs/server/games.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split(" ", 2);
            if (f[0].equals("game")) {
                appKeys.put(f[1].split(" ")[0], f[1].split(" ")[1]);
            } else if (f[0].equals("gift")) {
                gifts.add(f[1].split("\\|", -1));
            } else if (f[0].equals("more")) {
                games.add(f[1].split("\\|", -1));
            } else if (f[0].equals("push")) {
                pushes.add(f[1].split("\\|", -1));
            }
        }
    }

    static Object reply(String host, String path, Map<String, String> f) throws JSONException {
        switch (path) {
            case "/sdk/active/active.php":
                return active(f);
            case "/sdk/login/login.php":
                return login(f);
            case "/sdk/listen/pay.php":
            case "/sdk/ext/enter_server.php":
                return account(f) == null ? SdkServer.fail(0, "用户不存在") : SdkServer.ok(null);
            case "/sdk/ext/push.php":
                return push(f);
            case "/action/changepasswd.php":
                return changePassword(f);
            case "/action/bindphone.php":
                return bindPhone(f);
            case "/sdk/ext/get_gift_list.php":
                return giftList(f);
            case "/sdk/ext/apply_gift.php":
                return applyGift(f);
            case "/sdk/ext/getInfo.php":
                return moreGames(f);
            case "/sdk/ext/get_user_money.php":
                return balance(f);
            case "/sdk/ext/get_ratio.php":
                return SdkServer.ok(new JSONObject().put("coin_name", "元宝").put("ratio", 10));
            case "/sdk/ext/sy_order.php":
                return order(f);
            case "/sdk/ext/pay_notify.php":
                return payNotify(f);
            case "/sdk/ext/sy_order_query.php":
                return orderQuery(f);
            case "/sdk/partner/verify.php":
                return host.equals("gameportal.example") && "2".equals(f.get("channel")) ? ucOrder(f) : verify(f);
            case "/sdk/partner/init_pay.php":
                return initPay(f);
            default:
                if (path.startsWith("/wap/")) {
                    return "<html><body><h1>" + path + "</h1><p>" + f.get("passport") + "</p></body></html>";
                }
                if (path.startsWith("/files/")) {
                    return file(path.substring("/files/".length()));
                }
                return null;
        }
    }

    static Object file(String name) {
        try {
            return Files.readAllBytes(new File("stubs/server/files", new File(name).getName()).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Activation: a device number for the device's mac and imei, for a known game id. */
    static JSONObject active(Map<String, String> f) throws JSONException {
        if (!appKeys.containsKey(f.get("gameid"))) {
            return SdkServer.fail(0, "游戏ID错误");
        }
        String deviceNo = "DN" + Integer.toHexString((f.get("mac") + "|" + f.get("imei")).hashCode());
        boolean isNew = devices.add(deviceNo);
        return SdkServer.ok(new JSONObject().put("deviceno", deviceNo).put("isnew", isNew ? 1 : 0)
                .put("apkver", "2.3").put("updatetype", 0).put("updateurl", "").put("updatecontent", ""));
    }

    static JSONObject login(Map<String, String> f) throws JSONException {
        SdkServer.Account a = SdkServer.accounts.get(f.get("passport"));
        if (a == null || !a.password.equals(f.get("password"))) {
            return SdkServer.fail(0, "账号或密码错误");
        }
        return SdkServer.ok(session(a));
    }

    static JSONObject session(SdkServer.Account a) throws JSONException {
        String sessionId = md5(a.passport + System.nanoTime());
        SdkServer.sessions.put(sessionId, a.passport);
        return new JSONObject().put("uid", a.uid).put("passport", a.passport).put("sessionid", sessionId)
                .put("time", (int) (System.currentTimeMillis() / 1000));
    }

    /** The account a request names by uid or passport. */
    static SdkServer.Account account(Map<String, String> f) {
        for (SdkServer.Account a : SdkServer.accounts.values()) {
            if (String.valueOf(a.uid).equals(f.get("uid")) || a.passport.equals(f.get("passport"))) {
                return a;
            }
        }
        return null;
    }

    /** The next push message this device has not had, or code "44" when there is none. */
    static JSONObject push(Map<String, String> f) throws JSONException {
        String device = f.get("deviceno");
        int seen = pushesSeen.containsKey(device) ? pushesSeen.get(device) : 0;
        if (seen >= pushes.size()) {
            return new JSONObject().put("code", "44").put("msg", "没有新消息");
        }
        pushesSeen.put(device, seen + 1);
        String[] p = pushes.get(seen);
        return new JSONObject().put("code", "1").put("msg", "成功").put("data", new JSONObject().put("type", p[0])
                .put("title", p[1]).put("desc", p[2]).put("content", p[3]).put("package", p[4]).put("gameName", p[5]));
    }

    static JSONObject changePassword(Map<String, String> f) throws JSONException {
        SdkServer.Account a = SdkServer.accounts.get(f.get("passport"));
        if (a == null || !a.password.equals(f.get("password"))) {
            return SdkServer.fail(0, "原密码错误");
        }
        a.password = f.get("newpassword");
        return SdkServer.ok(null);
    }

    static JSONObject bindPhone(Map<String, String> f) throws JSONException {
        SdkServer.Account a = SdkServer.accounts.get(f.get("passport"));
        if (a == null) {
            return SdkServer.fail(0, "用户不存在");
        }
        String action = f.get("action");
        if ("checkphone".equals(action)) {
            String phone = a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : "";
            return SdkServer.ok(new JSONObject().put("phone", phone));
        }
        if ("getcode".equals(action)) {
            String phone = f.get("phone");
            String code = String.valueOf(100000 + SdkServer.sequence.incrementAndGet() % 900000);
            phoneCodes.put(a.passport, phone + "|" + code);
            sentCodes.put(phone, code);
            return SdkServer.ok(null);
        }
        String pending = phoneCodes.get(a.passport);
        if (pending == null || !pending.endsWith("|" + f.get("code"))) {
            return SdkServer.fail(0, "验证码错误");
        }
        a.phone = pending.substring(0, pending.indexOf('|'));
        phoneCodes.remove(a.passport);
        return SdkServer.ok(null);
    }

    static JSONObject giftList(Map<String, String> f) throws JSONException {
        SdkServer.Account a = account(f);
        if (a == null) {
            return new JSONObject().put("code", "0").put("msg", "用户不存在");
        }
        JSONArray getting = new JSONArray();
        JSONArray getted = new JSONArray();
        for (String[] g : gifts) {
            JSONObject gift = new JSONObject().put("id", g[0]).put("gift_name", g[1]).put("gift_desc", g[2]).put("gift_steps", g[3]);
            String card = cards.get(a.uid + "|" + g[0]);
            if (card == null) {
                getting.put(gift);
            } else {
                getted.put(gift.put("card_num", card));
            }
        }
        return new JSONObject().put("code", "1").put("msg", "成功")
                .put("data", new JSONObject().put("getting", getting).put("getted", getted));
    }

    static JSONObject applyGift(Map<String, String> f) throws JSONException {
        SdkServer.Account a = account(f);
        String key = (a == null ? "" : a.uid) + "|" + f.get("gift_id");
        if (a == null || cards.containsKey(key)) {
            return new JSONObject().put("code", "0").put("msg", a == null ? "用户不存在" : "您已领取过该礼包");
        }
        String card = md5(key).substring(0, 12).toUpperCase();
        cards.put(key, card);
        return new JSONObject().put("code", "1").put("msg", "领取成功")
                .put("data", new JSONObject().put("card_info", new JSONObject().put("card_number", card)));
    }

    static JSONObject moreGames(Map<String, String> f) throws JSONException {
        int size = Math.max(1, num(f, "page_size"));
        JSONArray list = new JSONArray();
        for (int i = num(f, "current_page") * size; i < games.size() && list.length() < size; i++) {
            String[] g = games.get(i);
            list.put(new JSONObject().put("game_id", g[0]).put("game_name", g[1]).put("pack_name", g[2])
                    .put("icon_url", "http://api.gamesdk.example/files/" + g[2] + ".png").put("pack_size", g[3])
                    .put("hot", g[4]).put("pack_url", "http://api.gamesdk.example/files/" + g[2] + ".apk")
                    .put("summary", g[5]).put("category", g[6]).put("des", g[7]));
        }
        return new JSONObject().put("code", 1).put("msg", "成功").put("data", list);
    }

    static JSONObject balance(Map<String, String> f) throws JSONException {
        SdkServer.Account a = account(f);
        return a == null ? SdkServer.fail(0, "用户不存在") : SdkServer.ok(new JSONObject().put("money", a.balance));
    }

    static final Set<String> CARDS = new HashSet<String>(java.util.Arrays.asList("szx", "unicom", "sndacard", "telecom", "junnet"));

    /**
     * A channel 0 order: the wallet pays at once when it holds enough (41 when not), a card order
     * waits for the card's check, and every other way gives the pay library's order info.
     */
    static JSONObject order(Map<String, String> f) throws JSONException {
        SdkServer.Account a = account(f);
        if (a == null) {
            return SdkServer.fail(0, "用户不存在");
        }
        Order o = newOrder(a, f.get("payway"), f.get("dsid"), Float.parseFloat(f.get("money")));
        if (o.money <= 0) {
            return SdkServer.fail(0, "充值金额错误");
        }
        if ("sy_balance".equals(o.payway)) {
            if (a.balance < o.money) {
                return SdkServer.fail(41, "余额不足");
            }
            a.balance -= o.money;
            o.paid = o.sent = true;
        } else if (CARDS.contains(o.payway)) {
            if (f.get("cardnumber") == null || f.get("cardnumber").isEmpty() || f.get("cardpwd").isEmpty()) {
                return SdkServer.fail(20, "卡号或密码为空");
            }
        }
        orders.put(o.id, o);
        int time = (int) (System.currentTimeMillis() / 1000);
        JSONObject data = new JSONObject().put("orderid", o.id).put("time", time)
                .put("sign", md5(o.id + time + appKeys.get(f.get("gameid"))));
        if (!"sy_balance".equals(o.payway) && !CARDS.contains(o.payway)) {
            data.put("orderinfo", "orderid=" + o.id + "&money=" + o.money
                    + "&notify_url=http%3A%2F%2Fgamesdk.example%2Fsdk%2Fext%2Fpay_notify.php");
        }
        return SdkServer.ok(data);
    }

    static Order newOrder(SdkServer.Account a, String payway, String dsid, float money) {
        Order o = new Order();
        o.id = "SO" + SdkServer.sequence.incrementAndGet();
        o.account = a;
        o.payway = payway;
        o.dsid = dsid;
        o.money = money;
        return o;
    }

    /** The pay service's word that an order is paid: the wallet or the game gets it. */
    static String payNotify(Map<String, String> f) {
        Order o = orders.get(f.get("orderid"));
        if (o == null) {
            return "fail";
        }
        if (!o.paid && "sy_wallet_0000000".equals(o.dsid)) {
            o.account.balance += o.money;
        }
        o.paid = o.sent = true;
        return "success";
    }

    static JSONObject orderQuery(Map<String, String> f) throws JSONException {
        Order o = orders.get(f.get("order_id"));
        if (o == null) {
            return SdkServer.fail(0, "订单不存在");
        }
        return SdkServer.ok(new JSONObject().put("balance", String.valueOf(o.account.balance))
                .put("total_fee", String.valueOf(o.money)).put("pay_status", o.paid ? "1" : "0")
                .put("send_status", o.sent ? "1" : "0").put("orderid", o.id));
    }

    /** The account a channel's verified user has here, made on first sign-in. */
    static SdkServer.Account channelAccount(String channel, String user, String name) {
        String key = channel + "|" + user;
        SdkServer.Account a = channelAccounts.get(key);
        if (a == null) {
            a = new SdkServer.Account(name, "", 20000 + SdkServer.sequence.incrementAndGet(), 0);
            channelAccounts.put(key, a);
            SdkServer.accounts.put(a.passport, a);
        }
        return a;
    }

    /** A channel's login check: the channel's user token must be there, for a known game. */
    static JSONObject verify(Map<String, String> f) throws JSONException {
        String[] tokens = {"code", "sid", "session", "token", "access_token", "session_id", "sessionid"};
        String token = null;
        for (String t : tokens) {
            if (token == null && f.get(t) != null && !f.get(t).isEmpty()) {
                token = f.get(t);
            }
        }
        if (token == null || !appKeys.containsKey(f.get("gameid"))) {
            return SdkServer.fail(0, "登录验证失败");
        }
        String user = first(f, "uid", "userid", "mid", "access_token", "sid", "code");
        String name = first(f, "username", "userName", "nikename", "passport");
        SdkServer.Account a = channelAccount(f.get("channel"), user, name == null ? "ch" + f.get("channel") + "_" + md5(user).substring(0, 8) : name);
        return SdkServer.ok(session(a).put("refresh_token", md5(token)));
    }

    static String first(Map<String, String> f, String... keys) {
        for (String k : keys) {
            if (f.get(k) != null && !f.get(k).isEmpty()) {
                return f.get(k);
            }
        }
        return null;
    }

    /** A channel's order: what each channel's SDK needs to pay it. */
    static JSONObject initPay(Map<String, String> f) throws JSONException {
        SdkServer.Account a = account(f);
        if (a == null || !appKeys.containsKey(f.get("gameid"))) {
            return SdkServer.fail(0, "下单失败");
        }
        Order o = newOrder(a, f.get("payway"), f.get("dsid"), Float.parseFloat(f.get("money")));
        orders.put(o.id, o);
        int money = (int) o.money;
        long now = System.currentTimeMillis() / 1000;
        JSONObject data = new JSONObject().put("orderid", o.id).put("money", money).put("userid", String.valueOf(a.uid))
                .put("userName", a.passport).put("access_token", md5(a.passport)).put("refresh_token", md5(o.id))
                .put("rate", "10").put("productId", "1").put("productName", money + "元宝")
                .put("productDescription", "充值" + money + "元").put("notifyUrl", "http://gamesdk.example/sdk/ext/pay_notify.php")
                .put("gameName", "ShenQi").put("serverId", f.get("dsid")).put("subject", money + "元宝").put("desc", "充值" + money + "元");
        if ("mzstore".equals(o.payway)) {
            data.put("orderinfo", new JSONObject().put("cp_order_id", o.id).put("sign", md5(o.id)).put("sign_type", "md5")
                    .put("buy_amount", 1).put("user_info", a.passport).put("total_price", String.valueOf(o.money))
                    .put("product_id", "1").put("product_subject", money + "元宝").put("product_body", "充值")
                    .put("product_unit", "个").put("app_id", f.get("appid")).put("uid", f.get("mzuid"))
                    .put("product_per_price", String.valueOf(o.money)).put("create_time", now).put("pay_type", num(f, "pay_type")));
        }
        return SdkServer.ok(data);
    }

    /** UC's order, asked for at verify.php with the game's server id as sid; it answers state/MSG. */
    static JSONObject ucOrder(Map<String, String> f) throws JSONException {
        if (!appKeys.containsKey(f.get("gameid"))) {
            return new JSONObject().put("state", 0).put("MSG", "下单失败");
        }
        Order o = newOrder(null, "uc", f.get("sid"), 0);
        orders.put(o.id, o);
        return new JSONObject().put("state", 1).put("MSG", "成功")
                .put("data", new JSONObject().put("orderid", o.id).put("serverId", f.get("sid")).put("money", 0));
    }

    static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
