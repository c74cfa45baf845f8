package com.talvalix.health.manager.ui.nim;

/**
 * Starts the IM notification settings once the SDK is up.
 */
public class NIMInitManager {

    private static final NIMInitManager instance = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
    }
}
