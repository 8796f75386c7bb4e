/*
 * Binds the kaifu calendar item. Each of the three setters stores its value, sets its own dirty
 * bit, notifies a property id and requests a rebind. executeBindings derives the toggle and action
 * labels from the switch flag and hands the list, the listener and the flag to
 * BindingAdapters.setKaifuCalendar, which fills calendarContainer. The labels are recomputed only
 * when the flag or the invalidate-all bit is set, while the calendar is rebuilt whenever any bit
 * is set.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnViewClickListener;
import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.KaiFuCalendarEntity;

import java.util.List;

public class GamedetailItemKaifuBindingImpl extends GamedetailItemKaifuBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression get slots 4 to 17; slots 0 to 3 are the root,
        // toggleText, calendarContainer and actionText, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kaifu_month_container, 4);
        sViewsWithIds.put(R.id.kaifu_cur_month, 5);
        sViewsWithIds.put(R.id.kaifu_next_month, 6);
        sViewsWithIds.put(R.id.kaifu_detail_time, 7);
        sViewsWithIds.put(R.id.kaifu_rl, 8);
        sViewsWithIds.put(R.id.kaifu_rv, 9);
        sViewsWithIds.put(R.id.kaifu_detail, 10);
        sViewsWithIds.put(R.id.kaifu_detail_sv, 11);
        sViewsWithIds.put(R.id.kaifu_detail_bottom, 12);
        sViewsWithIds.put(R.id.calender_hint, 13);
        sViewsWithIds.put(R.id.kaifu_detail_hint, 14);
        sViewsWithIds.put(R.id.kaifu_detail_hint_img, 15);
        sViewsWithIds.put(R.id.kaifu_detail_btn, 16);
        sViewsWithIds.put(R.id.kaifu_des, 17);
    }
    // bit 0x1: calendarList, 0x2: switchOn, 0x4: clickListener, 0x8: invalidate all
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public GamedetailItemKaifuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GamedetailItemKaifuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (View) bindings[16]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[11]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[3]
            );
        this.toggleText.setTag(null);
        this.calendarContainer.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8, so the first pass writes both labels and builds the
        // calendar.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setCalendarList(List<KaiFuCalendarEntity> CalendarList) {
        this.mCalendarList = CalendarList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSwitchOn(Boolean SwitchOn) {
        this.mSwitchOn = SwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during the pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<KaiFuCalendarEntity> calendarList = mCalendarList;
        Boolean switchOn = mSwitchOn;
        OnViewClickListener clickListener = mClickListener;
        String actionTextValues = null;
        long switchOnDirtyFlags;
        String toggleTextValues;

        // 0xa combines the switchOn bit 0x2 with the invalidate-all bit 0x8; the assignment inside
        // the condition keeps that subset for the check below.
        if ((dirtyFlags & 0xfL) != 0 && (switchOnDirtyFlags = dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset switch shows the false
            // labels.
            boolean switchOnUnboxed = ViewDataBinding.safeUnbox(switchOn);
            if(switchOnDirtyFlags != 0) {
                if(switchOnUnboxed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read switchOn ? "取消" : "关闭"
            toggleTextValues = ((switchOnUnboxed) ? ("取消") : ("关闭"));
            // read switchOn ? "新增" : "有奖反馈"
            actionTextValues = ((switchOnUnboxed) ? ("新增") : ("有奖反馈"));
        } else {
            toggleTextValues = null;
        }
        // The label writes use the same 0xa mask that computed the labels, so the null from the
        // else branch above is never written.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.toggleText, toggleTextValues);
            TextViewBindingAdapter.setText(this.actionText, actionTextValues);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any bit in 0xf rebuilds the calendar, including a change only to calendarList (0x1)
            // or clickListener (0x4); switchOn is passed still boxed and may be null.
            BindingAdapters.setKaifuCalendar(this.calendarContainer, calendarList, clickListener, switchOn);
        }
    }
}
