package app.listener;

/**
 * Set on the home report's data error card; its click opens the data error sheet of the home
 * fragment that the listener stands for (see app.sleep.ClickHandler).
 */
public interface DataErrorClickListener {
}
