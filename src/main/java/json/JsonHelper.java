package json;

import com.google.gson.Gson;

/**
 * The shared JSON helper: one instance and its Gson, created on first use by the code that
 * needs them (see app.handler.ResultConsumer).
 */
public final class JsonHelper {
    public static volatile JsonHelper instance;
    public static Gson gson;
    public final int kind;

    public JsonHelper(int kind) {
        this.kind = kind;
    }
}
