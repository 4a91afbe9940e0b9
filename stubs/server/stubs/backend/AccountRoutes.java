// Stands in for the app backend's account endpoints: QR login (the server issues the code, the
// phone confirms it with a POST to the URL the code holds, the TV's poll then gets a token), vendor
// (Xiaomi) login and register, user info, dashboard, token refresh, logout, the user config, the
// bound band and spin bike, and member (prime) auth, which always answers "not a member".
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.get("v1.1/qrcode/tvlogin", AccountRoutes::newQrCode);
        s.get("account/v1/qrcode/tvlogin", AccountRoutes::newQrCode);
        s.get("v1.1/qrcode/tvlogin/status", AccountRoutes::qrStatus);
        s.post("qrcode/confirm", AccountRoutes::confirmQr);
        s.post("account/v3/oauth2/app/login", c -> vendorLogin(c, false));
        s.post("account/v3/oauth2/app/register", c -> vendorLogin(c, true));
        s.post("account/v3/register/setting", AccountRoutes::setting);
        s.post("account/v2/usersetting", AccountRoutes::setting);
        s.post("account/v2/logout", AccountRoutes::logout);
        s.post("account/v2/refreshAll", c -> obj("jwt", c.server.store.issueToken(c.requireUser())));
        s.get("account/v2/userBriefInfo/([^/]+)", c -> brief(c, user(c, c.group(1))));
        s.get("v1.1/home/dashboard/user", c -> brief(c, c.requireUser()));
        s.get("account/v3/userinfo", AccountRoutes::userInfo);
        s.get("account/v2/dashboard", c -> dashboard(c, c.requireUser()));
        s.get("hyrule/v1/user/common/config", AccountRoutes::userConfig);
        s.get("hyrule/v1/user/batchBindStatus", AccountRoutes::boundDevices);
        s.get("kprime/v1/auth", c -> obj("userId", c.requireUser().id, "membershipType", "none", "status", 0,
                "gmtEffective", 0, "gmtExpire", 0));
    }

    private static Store.User user(BackendServer.Call c, String id) {
        Store.User user = c.server.store.user(id);
        if (user == null) {
            throw BackendServer.ApiError.notFound("user " + id);
        }
        return user;
    }

    /** A vendor account key, "xiaomi:<access token>", or null without one. */
    private static String vendorKey(String provider, String accessToken) {
        return accessToken == null || accessToken.isEmpty() ? null
                : (provider == null || provider.isEmpty() ? "xiaomi" : provider) + ":" + accessToken;
    }

    /** A new code: the phone opens (POSTs) the URL in "code"; the TV polls with "token". */
    private static JsonObject newQrCode(BackendServer.Call c) {
        Store.Qr qr = c.server.store.newQr(vendorKey(c.q("provider"), c.q("accessToken")));
        return obj("code", c.server.baseUrl() + "qrcode/confirm?token=" + qr.token, "token", qr.token, "status", "waiting");
    }

    private static JsonObject qrStatus(BackendServer.Call c) {
        Store store = c.server.store;
        Store.Qr qr = store.qr(c.q("deviceToken"));
        if (qr == null || qr.expired()) {
            return obj("status", "expired", "token", c.q("deviceToken"));
        }
        if (qr.userId == null) {
            return obj("status", "waiting", "token", qr.token);
        }
        Store.User user = store.user(qr.userId);
        return obj("status", "succeed", "token", qr.authToken, "_id", user.id, "username", user.username,
                "gender", user.gender, "avatar", c.url(user.avatar));
    }

    /** The phone's part: confirms the code as ?userId= (default: the first seed user). */
    private static JsonObject confirmQr(BackendServer.Call c) {
        Store store = c.server.store;
        Store.Qr qr = store.qr(c.q("token"));
        if (qr == null || qr.expired()) {
            throw new BackendServer.ApiError(410, 100027, "this QR code has expired");
        }
        Store.User user = user(c, c.q("userId").isEmpty() ? store.seedUserIds().get(0) : c.q("userId"));
        store.confirm(qr, user);
        return obj("userId", user.id, "username", user.username);
    }

    /**
     * Vendor login: a bound account gets a token; an unknown one is a new user. Register makes
     * the account, which stays unfinished until a gender is set.
     */
    private static JsonObject vendorLogin(BackendServer.Call c, boolean register) {
        Store store = c.server.store;
        JsonObject params = c.json();
        String provider = str(params, "vendor") != null ? str(params, "vendor") : str(params, "provider");
        String accessToken = str(params, "accessToken") != null ? str(params, "accessToken") : str(params, "access_token");
        String key = vendorKey(provider, accessToken);
        if (key == null) {
            throw new BackendServer.ApiError(400, 100001, "no vendor access token");
        }
        Store.User user = store.vendorUser(key);
        if (user == null && !register) {
            return obj("newUser", true, "provider", provider, "vendorUserInfo", obj("avatar", ""));
        }
        if (user == null) {
            user = store.register("Mi user " + accessToken.substring(0, Math.min(4, accessToken.length())));
            store.bindVendor(key, user);
        }
        return obj("_id", user.id, "token", store.issueToken(user), "username", user.username, "gender", user.gender,
                "avatar", c.url(user.avatar), "provider", provider, "access_token", accessToken,
                "newUser", false, "registerUnfinished", user.registerUnfinished);
    }

    private static JsonObject setting(BackendServer.Call c) {
        Store.User user = c.requireUser();
        JsonObject params = c.json();
        if (str(params, "gender") != null) {
            user.gender = str(params, "gender");
            user.registerUnfinished = false;
        }
        return null;
    }

    private static JsonObject logout(BackendServer.Call c) {
        String auth = c.header("authorization");
        if (auth.startsWith("Bearer ")) {
            c.server.store.revoke(auth.substring(7).trim());
        }
        return null;
    }

    private static JsonObject brief(BackendServer.Call c, Store.User user) {
        return obj("id", user.id, "_id", user.id, "username", user.username, "avatar", c.url(user.avatar),
                "gender", user.gender, "goal", 0);
    }

    private static JsonObject userInfo(BackendServer.Call c) {
        Store.User user = c.q("username").isEmpty() ? c.requireUser() : user(c, c.q("username"));
        JsonObject seed = user.seed;
        return obj("_id", user.id, "username", user.username, "avatar", c.url(user.avatar), "gender", user.gender,
                "birthday", str(seed, "birthday"), "bio", str(seed, "bio"), "city", str(seed, "city"),
                "weight", num(seed, "weight"), "memberStatus", 0,
                "joinTime", 0, "initialized", !user.registerUnfinished,
                "totalEntries", c.server.store.logsOf(user.id).size());
    }

    private static JsonObject dashboard(BackendServer.Call c, Store.User user) {
        JsonObject seed = user.seed;
        return obj("_id", user.id, "username", user.username, "avatar", c.url(user.avatar), "gender", user.gender,
                "birthday", str(seed, "birthday"), "height", num(seed, "height"),
                "weight", num(seed, "weight"),
                "strideCoefficient", 0.415, "accountType", "normal", "permissions", obj());
    }

    private static JsonObject userConfig(BackendServer.Call c) {
        JsonObject seed = c.requireUser().seed;
        return obj("commons", obj("tvKirinEnabled", seed.has("kirin") && seed.get("kirin").getAsBoolean()));
    }

    /** The user's bound band and spin bike; the key names of both callers are given. */
    private static JsonObject boundDevices(BackendServer.Call c) {
        Store.User user = c.requireUser();
        List<JsonObject> devices = new ArrayList<>();
        for (String kitType : new String[] {"band", "puncheur"}) {
            JsonObject device = user.seed.getAsJsonObject(kitType);
            if (device != null) {
                devices.add(obj("model", str(device, "model"), "bound", true, "mac", str(device, "mac"),
                        "macAddress", str(device, "mac"), "kitType", kitType));
            }
        }
        return obj("list", devices, "infoList", devices);
    }
}
