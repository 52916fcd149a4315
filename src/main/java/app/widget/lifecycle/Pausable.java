/*
 * Callback pair a PauseSource calls to stop and restart work.
 */
package app.widget.lifecycle;

public interface Pausable {
    void onPause();

    void onResume();
}
