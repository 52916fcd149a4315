// Stand-in for the shrunk name of LoaderManager (a_2: LoaderCallbacks): hands on to androidx.
package c.o.a;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import c.o.b.c_2;

public class a {

    /** LoaderCallbacks: e onCreateLoader, b onLoadFinished, f onLoaderReset. */
    public interface a_2<D> {
        c_2<D> e(int id, Bundle args);

        void b(c_2<D> loader, D data);

        void f(c_2<D> loader);
    }

    public final LoaderManager manager;

    public a(LoaderManager manager) {
        this.manager = manager;
    }

    public static a b(Fragment fragment) {
        return new a(LoaderManager.getInstance(fragment));
    }

    /** initLoader */
    public <D> void c(int id, Bundle args, a_2<D> callbacks) {
        manager.initLoader(id, args, callbacks(callbacks));
    }

    /** restartLoader */
    public <D> void d(int id, Bundle args, a_2<D> callbacks) {
        manager.restartLoader(id, args, callbacks(callbacks));
    }

    @SuppressWarnings("unchecked")
    public static <D> LoaderManager.LoaderCallbacks<D> callbacks(final a_2<D> callbacks) {
        return new LoaderManager.LoaderCallbacks<D>() {
            @Override
            public Loader<D> onCreateLoader(int id, Bundle args) {
                return (Loader<D>) callbacks.e(id, args);
            }

            @Override
            public void onLoadFinished(Loader<D> loader, D data) {
                callbacks.b((c_2<D>) loader, data);
            }

            @Override
            public void onLoaderReset(Loader<D> loader) {
                callbacks.f((c_2<D>) loader);
            }
        };
    }
}
