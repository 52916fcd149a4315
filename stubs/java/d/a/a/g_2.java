// Replacement for the progress dialog of a material-dialogs build (served only for the old support
// library): a plain Dialog that shows its content beside a progress bar.
package d.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class g_2 extends Dialog {

    /** Builder: q_2 cancelable, r cancel on touch outside, j content, D indeterminate, E progress. */
    public static class a {
        public final Context a;
        public boolean q_2;
        public boolean r;
        public CharSequence j;
        public boolean D;
        public int E;

        public a(Context context) {
            this.a = context;
        }
    }

    public final TextView content;

    public g_2(a builder) {
        super(builder.a);
        setCancelable(builder.q_2);
        setCanceledOnTouchOutside(builder.r);
        LinearLayout layout = new LinearLayout(builder.a);
        ProgressBar progressBar = new ProgressBar(builder.a);
        progressBar.setIndeterminate(builder.D);
        layout.addView(progressBar);
        content = new TextView(builder.a);
        content.setText(builder.j);
        layout.addView(content);
        setContentView(layout);
    }
}
