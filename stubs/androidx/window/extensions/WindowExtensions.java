// Stand-in for the device's window extensions interface (compile-only on real builds, not served).
package androidx.window.extensions;

import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

public interface WindowExtensions {
    ActivityEmbeddingComponent getActivityEmbeddingComponent();
}
