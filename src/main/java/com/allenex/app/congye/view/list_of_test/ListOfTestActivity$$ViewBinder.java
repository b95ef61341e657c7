/*
 * Connects three views of an inflated layout to the fields of a ListOfTestActivity target. bind
 * finds each view by id through the finder, casts it and stores it in the matching field, and
 * unbind sets the same three fields back to null.
 */
package com.allenex.app.congye.view.list_of_test;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class ListOfTestActivity$$ViewBinder<T extends ListOfTestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes the field's description, so a missing view can be reported by field
        // name. The view variable is reused for all three lookups.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.top_title_left, "field 'backIcon'");
        target.backIcon = finder.castView(view, R.id.top_title_left, "field 'backIcon'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the target holding references to views after unbinding.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.backIcon = null;
    }
}
