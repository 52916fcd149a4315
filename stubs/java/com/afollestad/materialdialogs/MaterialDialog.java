// Replacement for material-dialogs' MaterialDialog (served only for the old support library): a
// plain Dialog that shows its content beside a progress bar.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public static class Builder {
        public final Context context;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public CharSequence content;
        public boolean indeterminateProgress;
        public int progress;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final TextView content;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        LinearLayout layout = new LinearLayout(builder.context);
        // Added always, and Builder.progress is never read, whereas material-dialogs shows a
        // progress bar only when the builder was asked for progress.
        ProgressBar progressBar = new ProgressBar(builder.context);
        progressBar.setIndeterminate(builder.indeterminateProgress);
        layout.addView(progressBar);
        content = new TextView(builder.context);
        content.setText(builder.content);
        layout.addView(content);
        setContentView(layout);
    }
}
