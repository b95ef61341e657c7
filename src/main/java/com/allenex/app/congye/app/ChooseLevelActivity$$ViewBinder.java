/*
 * Binds the eight text views of a ChooseLevelActivity, four description texts and four level
 * names, to the fields it declares with @Bind. In bind, each lookup uses findRequiredView, which
 * fails if the id is absent in source, then castView to the field's TextView type; the quoted
 * field name appears in those error messages. unbind sets all eight fields back to null so the
 * activity stops holding the views.
 */
package com.allenex.app.congye.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class ChooseLevelActivity$$ViewBinder<T extends com.allenex.app.congye.app.ChooseLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The resource id zreo_water_tv and the field zeroWaterTv must match the activity's
    // @Bind(R.id.zreo_water_tv); renaming only one side breaks the lookup or the assignment.
    view = finder.findRequiredView(source, R.id.zreo_water_tv, "field 'zeroWaterTv'");
    target.zeroWaterTv = finder.castView(view, R.id.zreo_water_tv, "field 'zeroWaterTv'");
    view = finder.findRequiredView(source, R.id.one_water_tv, "field 'oneWaterTv'");
    target.oneWaterTv = finder.castView(view, R.id.one_water_tv, "field 'oneWaterTv'");
    view = finder.findRequiredView(source, R.id.two_water_tv, "field 'twoWaterTv'");
    target.twoWaterTv = finder.castView(view, R.id.two_water_tv, "field 'twoWaterTv'");
    view = finder.findRequiredView(source, R.id.three_water_tv, "field 'threeWaterTv'");
    target.threeWaterTv = finder.castView(view, R.id.three_water_tv, "field 'threeWaterTv'");
    view = finder.findRequiredView(source, R.id.level_zero_tv, "field 'zeroLevelTv'");
    target.zeroLevelTv = finder.castView(view, R.id.level_zero_tv, "field 'zeroLevelTv'");
    view = finder.findRequiredView(source, R.id.level_one_tv, "field 'oneLevelTv'");
    target.oneLevelTv = finder.castView(view, R.id.level_one_tv, "field 'oneLevelTv'");
    view = finder.findRequiredView(source, R.id.level_two_tv, "field 'twoLevelTv'");
    target.twoLevelTv = finder.castView(view, R.id.level_two_tv, "field 'twoLevelTv'");
    view = finder.findRequiredView(source, R.id.level_three_tv, "field 'threeLevelTv'");
    target.threeLevelTv = finder.castView(view, R.id.level_three_tv, "field 'threeLevelTv'");
  }

  @Override public void unbind(T target) {
    target.zeroWaterTv = null;
    target.oneWaterTv = null;
    target.twoWaterTv = null;
    target.threeWaterTv = null;
    target.zeroLevelTv = null;
    target.oneLevelTv = null;
    target.twoLevelTv = null;
    target.threeLevelTv = null;
  }
}
