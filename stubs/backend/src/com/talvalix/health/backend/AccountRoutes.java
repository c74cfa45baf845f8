// Part of the backend stand-in (see Backend.java): login, tokens, passwords, profile, version,
// the forwarding list, the customer-service number and the launch ad.
package com.talvalix.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountRoutes {

    private static final String APP = "/app/healthManager";

    /** The health managers, by account; each holds its password and profile fields. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** SMS codes sent, by phone number. */
    final Map<String, String> codes = new HashMap<>();
    public JsonObject version;
    /** The doctors and managers a manager can forward to: infoId (IM account), showName, roleName. */
    JsonArray forwardList;
    public String phoneNumber;
    /** The launch ad: advertisementUrl, advertisementUrlIsUse, skipUrl, skipUrlIsUse. */
    public JsonObject advertisement;
    private final SecureRandom random = new SecureRandom();

    void load(JsonObject seed) {
        users.clear();
        codes.clear();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            users.put(user.get("userAccount").getAsString(), user);
        }
        version = seed.getAsJsonObject("version");
        forwardList = seed.getAsJsonArray("forwardList");
        phoneNumber = seed.get("phoneNumber").getAsString();
        advertisement = seed.getAsJsonObject("advertisement");
    }

    void register(Backend b) {
        b.route("POST", APP + "/login/login", false, r -> {
            JsonObject user = users.get(String.valueOf(r.param("userAccount")));
            JsonObject reply;
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                reply = Backend.fail("1001", "账号或密码错误");
            } else {
                reply = Backend.ok(profile(user));
                reply.addProperty("token", b.issueToken(user.get("userAccount").getAsString()));
            }
            return reply;
        });
        b.route("POST", APP + "/refresh", true, r -> {
            b.revokeToken(r.headers.get("token"));
            JsonObject reply = Backend.ok("");
            reply.addProperty("token", b.issueToken(r.account));
            return reply;
        });
        b.route("POST", APP + "/logout", true, r -> {
            b.revokeToken(r.headers.get("token"));
            return Backend.ok("");
        });
        b.route("GET", APP + "/basic/detail", true, r -> Backend.ok(profile(users.get(r.account))));
        b.route("POST", APP + "/basic/resetPassword", true, r -> {
            JsonObject user = users.get(r.account);
            if (!user.get("password").getAsString().equals(r.param("password"))) {
                return Backend.fail("1002", "原密码错误");
            }
            user.addProperty("password", r.param("passwordNew"));
            return Backend.ok("true");
        });
        b.route("POST", "/common/public/sms/confirmUserVerificationCode", false, r -> {
            String phone = r.param("telephoneNo");
            if (byPhone(phone) == null) {
                return Backend.fail("1003", "该手机号未注册");
            }
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return Backend.ok("true");
        });
        b.route("POST", APP + "/login/forgetPassword", false, r -> {
            String phone = r.param("userAccount");
            JsonObject user = byPhone(phone);
            if (user == null) {
                return Backend.fail("1003", "该手机号未注册");
            }
            String code = codes.get(phone);
            if (code == null || !code.equals(r.param("verificationCode"))) {
                return Backend.fail("1004", "验证码错误");
            }
            if (!String.valueOf(r.param("password")).equals(r.param("confirmPassword"))) {
                return Backend.fail("1005", "两次输入的密码不一致");
            }
            codes.remove(phone);
            user.addProperty("password", r.param("password"));
            return Backend.ok("true");
        });
        b.route("GET", "/p/app/healthManager/version/newVersion", false, r -> {
            if (!version.get("osType").getAsString().equalsIgnoreCase(r.param("osType"))) {
                return Backend.fail("1006", "没有该系统的版本");
            }
            return Backend.ok(version);
        });
        b.route("GET", APP + "/homepage/getMemberList", true, r -> {
            // everyone but the asking manager's own IM account
            String own = users.get(r.account).get("clientId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : forwardList) {
                if (!own.equals(e.getAsJsonObject().get("infoId").getAsString())) {
                    list.add(e);
                }
            }
            return Backend.ok(list);
        });
        b.route("GET", "/p/app/healthManager/runtimeConfig/getPhoneNumber", false, r -> Backend.ok(phoneNumber));
        b.route("GET", "/p/app/healthManager/runtimeConfig/getHealthManagerAppAdvertisementUrl", false,
                r -> {
                    // the ad's picture and page are seed files that this server serves
                    JsonObject ad = advertisement.deepCopy();
                    for (String key : new String[]{"advertisementUrl", "skipUrl"}) {
                        if (ad.has(key) && ad.get(key).getAsString().startsWith("/")) {
                            ad.addProperty(key, b.baseUrl() + ad.get(key).getAsString());
                        }
                    }
                    return Backend.ok(ad);
                });
    }

    /** The code last sent to the phone, as its owner would read it from the SMS. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    public JsonObject user(String account) {
        return users.get(account);
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (user.get("mobileNum").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }
}
