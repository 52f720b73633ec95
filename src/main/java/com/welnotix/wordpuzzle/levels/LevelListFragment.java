/*
 * Shows the levels from GameDatabase in a list that loader 0 fills in the background, and opens a
 * game fragment when a row is clicked. A subclass binds listView and adView and then calls
 * setupList, which opens the database, attaches the adapter and starts the loader. onLoadFinished
 * swaps the cursor into the adapter, onStart reloads it, and onItemClick reads the clicked row to
 * build GameFragment_ and push it onto the back stack.
 */
package com.welnotix.wordpuzzle.levels;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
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

public class LevelListFragment extends CallbackFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {


    ListView listView;
    AdView adView;


    /**
     * Opened once in setupList and closed in onDestroy; the loader reads it on a background
     * thread.
     */
    private GameDatabase levelDatabase;
    LevelCursorAdapter adapter;
    /**
     * Stays null below Lollipop, where the click handler also skips setEnterTransition.
     */
    private Explode explodeTransition;


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        return new CursorLoader(getActivity()) {

            @Override
            public Cursor loadInBackground() {
                // Relies on levelDatabase being open, which holds because setupList opens it
                // before calling initLoader.
                return levelDatabase.getLevels();
            }
        };
    }


    /**
     * Empty, so the adapter keeps its last cursor when the loader resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // changeCursor closes the previous cursor, so each reload replaces the old rows without
        // leaking them.
        adapter.changeCursor(data);
        adapter.notifyDataSetChanged();
    }


    /**
     * The adapter starts with a null cursor. Rows appear only once loader 0 delivers, and the
     * database opened here on the first run is closed in onDestroy().
     */
    void setupList() {
        if (callback != null) {
            callback.onTitleChanged(getString(R.string.app_title));
        }
        AdBanner.loadAd(adView);
        // The guard keeps a second setupList call, as happens when the view is recreated, from
        // opening a second connection.
        if (levelDatabase == null) {
            levelDatabase = new GameDatabase(getActivity());
            levelDatabase.open();
        }
        // A new adapter is built on each call, and its rows arrive only through onLoadFinished.
        adapter = new LevelCursorAdapter(getActivity(), null);
        AlphaInAnimationAdapter animatable = new AlphaInAnimationAdapter(adapter);
        animatable.setAbsListView(listView);
        assert animatable.getViewAnimator() != null;
        listView.setAdapter(animatable);
        listView.setOnItemClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            explodeTransition = new Explode();
            explodeTransition.setDuration(400);
        }
        // initLoader reuses an existing loader 0, and its last cursor is delivered again to the
        // new adapter.
        getLoaderManager().initLoader(0, null, this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        int state = cursor.getInt(cursor.getColumnIndex("locked"));
        // Example: a row whose "locked" column is 1 opens the game; any other value makes the
        // click do nothing.
        if (state == 1) {
            Fragment fragment = GameFragment_.newBuilder()
                    .levelData(adapter.getLevelData(position))
                    .levelId(cursor.getInt(cursor.getColumnIndex("_id")))
                    .levelName(cursor.getString(cursor.getColumnIndex("name")))
                    .build();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                fragment.setEnterTransition(explodeTransition);

            // addToBackStack lets Back or Up return to this list, and the host's back stack
            // listener shows the Up arrow.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragmentHolder, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts loader 0 with the same callbacks, so the list queries the database again each
        // time onStart() runs.
        getLoaderManager().restartLoader(0, null, this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because onDestroy() can run when setupList never opened the database.
        if (levelDatabase != null) {
            levelDatabase.close();
        }
    }
}
