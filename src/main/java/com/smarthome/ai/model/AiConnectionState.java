/*
 * Plain enum with five states; no transition rules are encoded here.
 */
package com.smarthome.ai.model;

/** WebSocket 连接状态。 */
public enum AiConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED
}
