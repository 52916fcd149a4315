/*
 * Registration entry point; DigitalClock registers itself through setPauseSource.
 */
package app.widget.lifecycle;

/**
 * Passes its own pause and resume on to every Pausable registered with it.
 */
public interface PauseSource {
    void register(Pausable pausable);
}
