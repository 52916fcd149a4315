// Stand-in for the shrunk name of ListFragment: hands on to the androidx ListFragment and calls the
// shrunk hook names from its real callbacks.
package c.l.a;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

public class d0 extends ListFragment {
    /** Set by the hooks as the real callbacks set mCalled; nothing reads it. */
    public boolean F;
    public ListView b0;
    /** Lifecycle state: 4 while resumed. */
    public int d_4;

    public e_2 i() {
        return (e_2) getActivity();
    }

    public String y(int resId) {
        return getString(resId);
    }

    public void Z(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void f0(ListAdapter adapter) {
        setListAdapter(adapter);
    }

    /** ensureList */
    public void d0() {
        b0 = getListView();
    }

    public void g0(boolean shown, boolean animate) {
        if (animate) {
            setListShown(shown);
        } else {
            setListShownNoAnimation(shown);
        }
    }

    public void C(Bundle savedInstanceState) {
    }

    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void H() {
    }

    public void L() {
    }

    public void M() {
    }

    public void D(int requestCode, int resultCode, Intent data) {
    }

    public void F(Menu menu, MenuInflater inflater) {
    }

    public boolean K(MenuItem item) {
        return false;
    }

    public void e0(ListView listView, View view, int position, long id) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        C(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return G(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        H();
    }

    @Override
    public void onPause() {
        super.onPause();
        d_4 = 3;
        L();
    }

    @Override
    public void onResume() {
        super.onResume();
        d_4 = 4;
        M();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        D(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        F(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return K(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        e0(l, v, position, id);
    }
}
