package com.welnotix.wordpuzzle.levels;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.g;
import android.support.v4.app.u;
import android.transition.Explode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.adapter.LevelCursorAdapter;
import com.welnotix.wordpuzzle.util.GameDatabase;
import com.welnotix.wordpuzzle.signin.CallbackFragment;
import com.welnotix.wordpuzzle.view.AdBanner;

/**
 * Lists levels from GameDatabase through a loader and opens a GameFragment for rows whose "locked"
 * column is 1.
 */
public class LevelListFragment extends CallbackFragment implements u.a_2<Cursor>, AdapterView.OnItemClickListener {


    ListView listView;
    AdView adView;


    private GameDatabase levelDatabase;
    LevelCursorAdapter adapter;
    private Explode explodeTransition;


    @Override
    public android.support.v4.a.e<Cursor> a(int i, Bundle bundle) {

        return new android.support.v4.a.d(m()) {

            @Override
            public Object d() {
                // Delegates to h(), so both paths return the same database cursor.
                return h();
            }

            @Override
            public Cursor h() {
                return levelDatabase.getLevels();
            }
        };
    }


    @Override
    public void a(android.support.v4.a.e<Cursor> loader) {

    }

    @Override
    public void a(android.support.v4.a.e<Cursor> loader, Cursor data) {

        adapter.changeCursor(data);
        adapter.notifyDataSetChanged();
    }


    /**
     * The adapter starts with a null cursor. Rows appear only once loader 0 delivers, and the
     * database opened here on the first run is closed in y().
     */
    void setupList() {
        if (callback != null) {
            callback.onWordFound(a(R.string.app_title));
        }
        AdBanner.loadAd(adView);
        if (levelDatabase == null) {
            levelDatabase = new GameDatabase(m());
            levelDatabase.open();
        }
        adapter = new LevelCursorAdapter(m(), null);
        AlphaInAnimationAdapter animatable = new AlphaInAnimationAdapter(adapter);
        animatable.setAbsListView(listView);
        assert animatable.getViewAnimator() != null;
        listView.setAdapter(animatable);
        listView.setOnItemClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            explodeTransition = new Explode();
            // Transition length in milliseconds. Below Lollipop the field stays null, and
            // onItemClick checks the same version before using it.
            explodeTransition.setDuration(400);
        }
        u().a(0, null, this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = adapter.getCursor();
        // position comes from the list, so the adapter's cursor is moved to that row before any
        // column is read.
        cursor.moveToPosition(position);
        int state = cursor.getInt(cursor.getColumnIndex("locked"));
        // Any value other than 1 ignores the tap.
        if (state == 1) {
            g fragment = GameFragment_.newBuilder()
                    .levelData(adapter.getLevelData(position))
                    .levelId(cursor.getInt(cursor.getColumnIndex("_id")))
                    .levelName(cursor.getString(cursor.getColumnIndex("name")))
                    .build();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                fragment.a(explodeTransition);

            o().a()
                    .a(R.id.fragmentHolder, fragment)
                    .a((String)null)
                    .b();
        }
    }


    @Override
    public void w() {
        super.w();
        // Restarts loader 0 with the same callbacks, so the list queries the database again each
        // time w() runs.
        u().b(0, null, this);
    }


    @Override
    public void y() {
        super.y();
        // Null-checked because y() can run when setupList never opened the database.
        if (levelDatabase != null) {
            levelDatabase.close();
        }
    }
}
