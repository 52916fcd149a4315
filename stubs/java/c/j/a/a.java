// Stand-in for the shrunk name of CursorAdapter: hands on to the androidx CursorAdapter.
package c.j.a;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class a extends CursorAdapter {
    public a(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    /** changeCursor */
    public void a(Cursor cursor) {
        changeCursor(cursor);
    }

    /** bindView */
    public abstract void d(View view, Context context, Cursor cursor);

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        d(view, context, cursor);
    }
}
