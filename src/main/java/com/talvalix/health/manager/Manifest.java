/*
 * Holds the app's custom permission name strings, for the C2D, JPush, MiPush and message-receiving
 * permissions, as constants grouped under a nested permission class.
 */
package com.talvalix.health.manager;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talvalix.health.manager.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.talvalix.health.manager.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.talvalix.health.manager.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.talvalix.health.manager.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.talvalix.health.manager.permission.RECEIVE_MSG";
    }
}
