// Stand-in for the NIM SDK's MessageBuilder (the IM service itself is not rebuilt).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    /**
     * The time argument is dropped here; the SDK's empty message keeps it as the message time.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new EmptyMessage(sessionId, sessionType);
    }

    private static class EmptyMessage implements IMMessage {
        private final String sessionId;
        private final SessionTypeEnum sessionType;

        EmptyMessage(String sessionId, SessionTypeEnum sessionType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }
    }
}
