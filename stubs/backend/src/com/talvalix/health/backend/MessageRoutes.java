// Part of the backend stand-in (see Backend.java): the message endpoints and their state.
package com.talvalix.health.backend;

import com.google.gson.JsonObject;

public class MessageRoutes {

    void register(Backend backend) {
    }

    void load(JsonObject seed) {
    }
}
