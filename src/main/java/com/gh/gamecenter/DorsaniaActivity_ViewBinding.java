/*
 * Binds a DorsaniaActivity to its layout: a NoScrollableViewPager, a top bar, a slide line, a tab
 * row, a history title and three tab labels. Each of the three labels gets a click listener that
 * forwards to target.onClick. The labels are also kept in zuixinView, guanzhuView and
 * chunhaoxiangView for unbind. unbind only detaches those three listeners and releases the target,
 * and the view fields written into the target stay as they are.
 */
package com.gh.gamecenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.common.view.NoScrollableViewPager;

public class DorsaniaActivity_ViewBinding<T extends DorsaniaActivity> implements Unbinder {
  protected T target;

  private View zuixinView;

  private View guanzhuView;

  private View chunhaoxiangView;

  public DorsaniaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDorsaniaVp = Utils.a(source, R.id.dorsania_vp_content, "field 'mDorsaniaVp'", NoScrollableViewPager.class);
    target.mDorsaniaTopLl = Utils.a(source, R.id.dorsania_ll_top, "field 'mDorsaniaTopLl'", LinearLayout.class);
    // mDorsaniaLine has no class argument, unlike the other fields. Keep this call in step with the
    // field's declared type.
    target.mDorsaniaLine = Utils.a(source, R.id.dorsania_slide_line, "field 'mDorsaniaLine'");
    target.mTabLl = Utils.a(source, R.id.vp_tab, "field 'mTabLl'", LinearLayout.class);
    target.mHistoryTitle = Utils.a(source, R.id.dorsania_history_title, "field 'mHistoryTitle'", TextView.class);
    // The id is dorsania_zuixun_tv while the field is mZuixinTv. The strings follow the field name,
    // so renaming either side means editing this line.
    view = Utils.a(source, R.id.dorsania_zuixun_tv, "field 'mZuixinTv' and method 'onClick'");
    target.mZuixinTv = Utils.b(view, R.id.dorsania_zuixun_tv, "field 'mZuixinTv'", TextView.class);
    zuixinView = view;
    // All three tab listeners share target.onClick, so the activity must work out which label was
    // tapped from the view passed in. Each closure holds the final constructor parameter, not
    // this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.dorsania_concern_tv, "field 'mGuanzhuTv' and method 'onClick'");
    target.mGuanzhuTv = Utils.b(view, R.id.dorsania_concern_tv, "field 'mGuanzhuTv'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.dorsania_chunhaoxiang_tv, "field 'mChunhaoxiangTv' and method 'onClick'");
    target.mChunhaoxiangTv = Utils.b(view, R.id.dorsania_chunhaoxiang_tv, "field 'mChunhaoxiangTv'", TextView.class);
    chunhaoxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Call once only: these references are nulled below, so a second call throws
    // NullPointerException here.
    zuixinView.setOnClickListener(null);
    zuixinView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    chunhaoxiangView.setOnClickListener(null);
    chunhaoxiangView = null;
    this.target = null;
  }
}
