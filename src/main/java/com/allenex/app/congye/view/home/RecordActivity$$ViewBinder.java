/*
 * Connects five views of RecordActivity's layout to its bound fields, and releases them again.
 * bind looks up each id in the source with findRequiredView, which reports the quoted field name
 * when the view is missing, and then casts the view to the field's type. unbind sets the same five
 * fields back to null so the activity stops holding on to those views.
 */
package com.allenex.app.congye.view.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class RecordActivity$$ViewBinder<T extends com.allenex.app.congye.view.home.RecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_left, "field 'topTitleLeft'");
    target.topTitleLeft = (ImageView) finder.castView(view, R.id.top_title_left, "field 'topTitleLeft'");
    view = finder.findRequiredView(source, R.id.top_title_right, "field 'topTitleRight'");
    target.topTitleRight = (ImageView) finder.castView(view, R.id.top_title_right, "field 'topTitleRight'");
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    // The title id is bound as a CheckBox, so the layout must declare a checkable widget under
    // top_title_text for this cast to match the field.
    target.topTitleText = (CheckBox) finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.record_fragment, "field 'recordFragment'");
    target.recordFragment = (FrameLayout) finder.castView(view, R.id.record_fragment, "field 'recordFragment'");
  }

  @Override public void unbind(T target) {
    target.topTitleLeft = null;
    target.topTitleRight = null;
    target.topTitleText = null;
    target.tvRight = null;
    target.recordFragment = null;
  }
}
