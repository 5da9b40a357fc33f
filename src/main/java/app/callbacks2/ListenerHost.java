package app.callbacks2;

import androidx.loader.content.Loader;

import app.compat.AppUtils;

/**
 * Base class that hosts load-canceled and completion listeners.
 *
 * <p>Unregistering a listener is not supported here and throws.
 */
public abstract class ListenerHost {

    /**
     * Registration does nothing here, so nothing is recorded.
     */
    public void registerOnLoadCanceledListener(Loader.OnLoadCanceledListener listener) {
    }

    /**
     * This always throws, because registration never stores anything to remove.
     */
    public void unregisterListener(Loader.OnLoadCompleteListener listener) {
        throw new IllegalStateException("No listener register");
    }

    public void unregisterOnLoadCanceledListener(Loader.OnLoadCanceledListener listener) {
        throw new IllegalStateException("No listener register");
    }

    @Override
    public final String toString() {
        // The result is the object tag followed by " id=0}", and the id written is always zero.
        StringBuilder builder = new StringBuilder(64);
        // short class tag
        AppUtils.appendObjectTag(builder, this);
        builder.append(" id=");
        builder.append(0);
        builder.append("}");
        return builder.toString();
    }
}
