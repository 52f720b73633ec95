package com.a.a.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Stand-in for a list-animation library's adapter (shortened name a_2): wraps a BaseAdapter, fades
 * each row in the first time it shows, and passes the wrapped adapter's changes on to the list.
 */
public class a_2 extends BaseAdapter {

    private final BaseAdapter adapter;
    private ListView listView;
    private int shownCount;

    public a_2(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /** Sets the list. */
    public void a(ListView listView) {
        this.listView = listView;
    }

    /** The list. */
    public ListView c() {
        return listView;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        if (position >= shownCount) {
            shownCount = position + 1;
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            view.startAnimation(fadeIn);
        }
        return view;
    }
}
