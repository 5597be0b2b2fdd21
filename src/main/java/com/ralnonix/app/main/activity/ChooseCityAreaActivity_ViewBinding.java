/*
 * ButterKnife binding for ChooseCityAreaActivity. The constructor looks up each bound view in the
 * source view, assigns it to the activity's fields and attaches a debounced click listener on the
 * close view that calls close. unbind clears those fields and that listener so the activity no
 * longer references its views, and it can run only once.
 */
package com.ralnonix.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;
import com.ralnonix.app.widget.WrapHeightListView;

public class ChooseCityAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ChooseCityAreaActivity target;

  /**
   * Close view, kept so unbind can remove its click listener.
   */
  private View view2131558498;

  @UiThread
  public ChooseCityAreaActivity_ViewBinding(ChooseCityAreaActivity target) {
    // Activity form: searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityAreaActivity_ViewBinding(final ChooseCityAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.choose_city_area_title_tv, "field 'title_tv'", TextView.class);
    target.currentTitle_tv = Utils.findRequiredViewAsType(source, R.id.choose_city_area_current_title_tv, "field 'currentTitle_tv'", TextView.class);
    target.current_tv = Utils.findRequiredViewAsType(source, R.id.choose_city_area_current_tv, "field 'current_tv'", TextView.class);
    target.hotTitle_tv = Utils.findRequiredViewAsType(source, R.id.choose_city_area_hot_title_tv, "field 'hotTitle_tv'", TextView.class);
    target.cityArea_lv = Utils.findRequiredViewAsType(source, R.id.choose_city_area_lv, "field 'cityArea_lv'", WrapHeightListView.class);
    view = Utils.findRequiredView(source, R.id.choose_city_area_close_iv, "method 'close'");
    view2131558498 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap does not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityAreaActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.currentTitle_tv = null;
    target.current_tv = null;
    target.hotTitle_tv = null;
    target.cityArea_lv = null;

    view2131558498.setOnClickListener(null);
    view2131558498 = null;
  }
}
