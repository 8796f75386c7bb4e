/*
 * Typed holder for the gamedetail_item_kaifu layout: seventeen views exposed as public fields,
 * plus three variables that a subclass consumes, namely a calendar list, a switch flag and a click
 * listener. The setters are abstract, and each is expected to store its value and trigger a
 * rebind. The static bind methods attach the holder to a view that is already inflated.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnViewClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.KaiFuCalendarEntity;

import java.util.List;

public abstract class GamedetailItemKaifuBinding extends ViewDataBinding {
    public final RelativeLayout calendarHint;

    public final TextView toggleText;

    public final TextView curMonth;

    public final TextView kaifuDes;

    public final RelativeLayout detailLayout;

    /**
     * Here detailBottom is a plain LinearLayout, not an included binding.
     */
    public final LinearLayout detailBottom;

    public final View detailBtn;

    public final RelativeLayout detailHintLayout;

    public final ImageView detailHintImg;

    public final LinearLayout calendarContainer;

    public final ScrollView detailScroll;

    public final TextView detailTime;

    public final LinearLayout monthContainer;

    public final TextView nextMonth;

    public final RelativeLayout kaifuLayout;

    public final RecyclerView kaifuList;

    public final TextView actionText;

    /**
     * May be null; the subclass passes it unchanged to the calendar adapter together with the
     * listener and the switch flag.
     */
    protected List<KaiFuCalendarEntity> mCalendarList;
    /**
     * Boxed, so it can be null; the subclass unboxes null as false when choosing labels.
     */
    protected Boolean mSwitchOn;
    protected OnViewClickListener mClickListener;

    protected GamedetailItemKaifuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout calendarHint, TextView toggleText, TextView curMonth,
            TextView kaifuDes, RelativeLayout detailLayout, LinearLayout detailBottom, View detailBtn,
            RelativeLayout detailHintLayout, ImageView detailHintImg, LinearLayout calendarContainer,
            ScrollView detailScroll, TextView detailTime, LinearLayout monthContainer, TextView nextMonth,
            RelativeLayout kaifuLayout, RecyclerView kaifuList, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarHint = calendarHint;
        this.toggleText = toggleText;
        this.curMonth = curMonth;
        this.kaifuDes = kaifuDes;
        this.detailLayout = detailLayout;
        this.detailBottom = detailBottom;
        this.detailBtn = detailBtn;
        this.detailHintLayout = detailHintLayout;
        this.detailHintImg = detailHintImg;
        this.calendarContainer = calendarContainer;
        this.detailScroll = detailScroll;
        this.detailTime = detailTime;
        this.monthContainer = monthContainer;
        this.nextMonth = nextMonth;
        this.kaifuLayout = kaifuLayout;
        this.kaifuList = kaifuList;
        this.actionText = actionText;
    }

    /**
     * In the subclass, a change to any one of the three variables rebuilds the calendar with all
     * three current values.
     */
    public abstract void setCalendarList(List<KaiFuCalendarEntity> calendarList);

    public abstract void setSwitchOn(Boolean switchOn);

    public abstract void setClickListener(OnViewClickListener clickListener);

    public static GamedetailItemKaifuBinding bind(View view) {
        // Falls back to the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GamedetailItemKaifuBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from gamedetail_item_kaifu.
        return (GamedetailItemKaifuBinding)bind(bindingComponent, view, R.layout.gamedetail_item_kaifu);
    }
}
