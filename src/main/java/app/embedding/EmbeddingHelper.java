/*
 * Gives callers an ActivityEmbeddingComponent that is never null: the window extensions' component
 * when it exists, otherwise a new EmptyEmbeddingComponent. isEmbeddingSupported probes the
 * extensions and reports false when the lookup throws NoClassDefFoundError or
 * UnsupportedOperationException.
 */
package app.embedding;

import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

public abstract class EmbeddingHelper {

    public static ActivityEmbeddingComponent getEmbeddingComponent() {
        if (isEmbeddingSupported()) {
            ActivityEmbeddingComponent component
                    = WindowExtensionsProvider.getWindowExtensions().getActivityEmbeddingComponent();
            // The component is fetched again after the probe, so a null here still falls back to
            // the empty component.
            return component != null ? component : new EmptyEmbeddingComponent();
        }
        return new EmptyEmbeddingComponent();
    }

    public static boolean isEmbeddingSupported() {
        try {
            ActivityEmbeddingComponent component
                    = WindowExtensionsProvider.getWindowExtensions().getActivityEmbeddingComponent();
            return component != null;
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
            return false;
        }
    }
}
