// Stand-in for the shrunk name of ResourceCursorAdapter: a c.j.a.a whose rows inflate one layout.
package c.j.a;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class c_2 extends a {
    public final int layout;

    public c_2(Context context, int layout, Cursor cursor) {
        super(context, cursor);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }
}
