package android.support.v4.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.c;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (shortened name g): the framework Fragment, whose
 * lifecycle calls go on to the shortened methods that the app overrides.
 */
public class g extends Fragment {

    /** Attach. */
    public void a(Context context) {
    }

    /** Create. */
    public void a(Bundle savedInstanceState) {
    }

    /** Create view; null by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** View created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Start. */
    public void w() {
    }

    /** Resume. */
    public void e() {
    }

    /** Pause. */
    public void f() {
    }

    /** View destroyed. */
    public void g() {
    }

    /** Destroy. */
    public void y() {
    }

    /** Activity result. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** Create options menu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** Prepare options menu. */
    public void a(Menu menu) {
    }

    /** Options item selected. */
    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        w();
    }

    @Override
    public void onResume() {
        super.onResume();
        e();
    }

    @Override
    public void onPause() {
        super.onPause();
        f();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        g();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        y();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** Host activity. */
    public c m() {
        return (c) getActivity();
    }

    /** Resources. */
    public Resources n() {
        return getResources();
    }

    /** String resource. */
    public String a(int resId) {
        return getString(resId);
    }

    /** Fragment manager. */
    public l o() {
        return new l(getFragmentManager());
    }

    /** Loader manager. */
    public u u() {
        return new u(getLoaderManager());
    }

    /** Added. */
    public boolean r() {
        return isAdded();
    }

    /** Has options menu. */
    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** Arguments. */
    public void g(Bundle arguments) {
        setArguments(arguments);
    }

    /** Enter transition. */
    public void a(Transition transition) {
        setEnterTransition(transition);
    }
}
