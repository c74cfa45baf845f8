/*
 * Reports the unread message count for one clientId.
 */
package com.talvalix.health.manager.ui.patients.Listener;

public interface UnReadMsgListener {
    void getUnReadListener(String clientId, int count);
}
