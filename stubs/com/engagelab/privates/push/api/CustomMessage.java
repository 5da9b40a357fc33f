// Stand-in for the EngageLab push SDK's custom (in-app) message (not served by any registry).
package com.engagelab.privates.push.api;

public class CustomMessage {
    private final String content;

    public CustomMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "CustomMessage{content=" + content + "}";
    }
}
