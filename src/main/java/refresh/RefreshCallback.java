package refresh;

/**
 * Receives the pull-to-refresh of a PullRefreshView: the view posts the refresh task for the
 * callback it holds once a pull is released past the threshold.
 */
public interface RefreshCallback {
}
