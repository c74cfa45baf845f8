// Part of the backend stand-in (see Backend.java): the message endpoints and their state.
package com.talvalix.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MessageRoutes {

    private static final String MSG = "/app/healthManager/message";

    /** Every manager's messages (newest first within each reply); "account" names the manager. */
    final List<JsonObject> messages = new ArrayList<>();

    void load(JsonObject seed) {
        messages.clear();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
    }

    void register(Backend b) {
        b.route("GET", MSG + "/queryUnreadListByPage", true, r -> Backend.ok(page(list(r.account, false), r)));
        b.route("GET", MSG + "/queryReadListByPage", true, r -> Backend.ok(page(list(r.account, true), r)));
        b.route("POST", MSG + "/read", true, r -> {
            JsonObject message = message(r.param("uniqueNo"));
            if (message == null || !message.get("account").getAsString().equals(r.account)) {
                return Backend.fail("1101", "消息不存在");
            }
            message.addProperty("readed", true);
            return Backend.ok("true");
        });
    }

    public JsonObject message(String uniqueNo) {
        for (JsonObject message : messages) {
            if (message.get("uniqueNo").getAsString().equals(uniqueNo)) {
                return message;
            }
        }
        return null;
    }

    /** The manager's read or unread messages, newest first. */
    private List<JsonObject> list(String account, boolean readed) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : messages) {
            if (message.get("account").getAsString().equals(account) && message.get("readed").getAsBoolean() == readed) {
                list.add(message);
            }
        }
        list.sort((a, c) -> c.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        return list;
    }

    /** Skips offset messages and returns up to limit of the rest. */
    private static JsonArray page(List<JsonObject> list, Backend.Request r) {
        int offset = Integer.parseInt(r.param("offset"));
        int limit = Integer.parseInt(r.param("limit"));
        JsonArray page = new JsonArray();
        for (JsonObject message : list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()))) {
            JsonObject row = message.deepCopy();
            row.remove("account");
            page.add(row);
        }
        return page;
    }
}
