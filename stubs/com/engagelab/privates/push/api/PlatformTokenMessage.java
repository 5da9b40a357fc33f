// Stand-in for the EngageLab push SDK's vendor-channel token message (not served by any registry).
package com.engagelab.privates.push.api;

public class PlatformTokenMessage {
    private final String token;

    public PlatformTokenMessage(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PlatformTokenMessage{token=" + token + "}";
    }
}
