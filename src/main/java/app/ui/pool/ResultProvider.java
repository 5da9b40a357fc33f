package app.ui.pool;

import app.dispatch.ReleaseGuard;

/**
 * Interface for a source that produces a {@link ReleaseGuard} result.
 */
public interface ResultProvider {
    /**
     * Returns the guard result produced by this source.
     */
    ReleaseGuard getResult();
}
