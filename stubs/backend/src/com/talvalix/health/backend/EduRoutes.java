// Part of the backend stand-in (see Backend.java): the edu endpoints and their state.
package com.talvalix.health.backend;

import com.google.gson.JsonObject;

public class EduRoutes {

    void register(Backend backend) {
    }

    void load(JsonObject seed) {
    }
}
