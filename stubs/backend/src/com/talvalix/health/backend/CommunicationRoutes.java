// Part of the backend stand-in (see Backend.java): the communication endpoints and their state.
package com.talvalix.health.backend;

import com.google.gson.JsonObject;

public class CommunicationRoutes {

    void register(Backend backend) {
    }

    void load(JsonObject seed) {
    }
}
