/*
 * Click listener bound to one size option. It keeps the flexbox, popup, title view, size entry,
 * filter view and checked view given at construction, and on each click hands them, with the
 * clicked view, to ConfigFilterView.onSizeItemClickForward, which does the work.
 */
package app.ui.popup;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.google.android.flexbox.FlexboxLayout;

public final class SubjectFilterClickListener implements View.OnClickListener {
    public final FlexboxLayout flexbox;
    public final PopupWindow popupWindow;
    public final TextView titleView;
    public final SubjectSettingEntity.Size size;
    public final ConfigFilterView filterView;
    public final CheckedTextView checkedView;

    public SubjectFilterClickListener(FlexboxLayout flexboxLayout, PopupWindow popupWindow, TextView textView, SubjectSettingEntity.Size size, ConfigFilterView configFilterView, CheckedTextView checkedTextView) {
        this.flexbox = flexboxLayout;
        this.popupWindow = popupWindow;
        this.titleView = textView;
        this.size = size;
        this.filterView = configFilterView;
        this.checkedView = checkedTextView;
    }

    @Override
    public final void onClick(View v) {
        // The arguments go in constructor order, with the clicked view last.
        ConfigFilterView.onSizeItemClickForward(this.flexbox, this.popupWindow, this.titleView, this.size, this.filterView, this.checkedView, v);
    }
}
