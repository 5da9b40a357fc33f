package app.listener;

/**
 * Set on the home report card; its share click opens the report share screen of the home
 * fragment that the listener stands for (see app.sleep.ClickHandler).
 */
public interface ShareReportListener {
}
