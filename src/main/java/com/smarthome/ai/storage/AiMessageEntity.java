/*
 * Holds one chat message row; null object fields map to SQL NULL, while role, status and
 * created_at are always numeric.
 */
package com.smarthome.ai.storage;

public class AiMessageEntity {
    public String local_id = "";

    public String message_id;

    public String request_id;

    public String conversation_id;
    public int role;
    public int status;
    public String content = "";
    public long created_at;
    public Long completed_at;
    public Long failed_at;
    public String app_error_code;
}
