/*
 * Markwon SpanFactory whose getSpans returns null for any configuration or props, so a node type
 * registered with it gets no span from this factory.
 */
package app.chat.support;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

/** Factory that always produces nothing. */
public final class NullComponentFactory implements SpanFactory {
    @Override
    public final Object getSpans(final MarkwonConfiguration configuration, final RenderProps props) {
        return null;
    }
}
