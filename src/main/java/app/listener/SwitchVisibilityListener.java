package app.listener;

/**
 * Told by the sliding list which row's switch to show or hide while a row's menu slides open
 * or closed.
 */
public interface SwitchVisibilityListener {

    void showSwitch(int position);

    void hideSwitch(int position);
}
