/*
 * Dialog kinds that Helpers.dismissDialog can close; only the progress dialog exists.
 */
package app.widget.util;

public enum DialogType {
    PROGRESS_DIALOG
}
