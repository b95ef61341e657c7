/*
 * Attaches the city list, letter overlay text, letter side bar and back icon of a
 * ChooseCityActivity to its fields. bind looks each view up by id in source; findRequiredView
 * fails if the id is absent, and castView casts the view to the field's type, with the quoted text
 * naming the field in errors. unbind nulls the same fields so the target no longer holds the
 * views.
 */
package com.allenex.app.congye.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.widget.SideBar;

public class ChooseCityActivity$$ViewBinder<T extends com.allenex.app.congye.app.ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_recyclerView, "field 'cityRecyclerView'");
    target.cityRecyclerView = finder.castView(view, R.id.city_recyclerView, "field 'cityRecyclerView'");
    view = finder.findRequiredView(source, R.id.letter_text_tv, "field 'letterTextTv'");
    target.letterTextTv = finder.castView(view, R.id.letter_text_tv, "field 'letterTextTv'");
    view = finder.findRequiredView(source, R.id.letter_sideBar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.letter_sideBar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.top_title_left, "field 'backIcon'");
    target.backIcon = finder.castView(view, R.id.top_title_left, "field 'backIcon'");
  }

  @Override public void unbind(T target) {
    target.cityRecyclerView = null;
    target.letterTextTv = null;
    target.sidebar = null;
    target.backIcon = null;
  }
}
