/*
 * A member-less ActivityEmbeddingComponent returned as EmbeddingHelper's fallback.
 */
package app.embedding;

import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

public final class EmptyEmbeddingComponent implements ActivityEmbeddingComponent {

}
