package com.talvalix.health.manager.ui.nim.login;

import com.talvalix.health.manager.ui.nim.DemoCache;

/**
 * Forgets the IM login's cached state.
 */
public class LogoutHelper {

    public static void logout() {
        DemoCache.setAccount(null);
    }
}
