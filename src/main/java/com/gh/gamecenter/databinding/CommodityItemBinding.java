/*
 * Data-binding base for the commodity_item layout (a shop row). It keeps final references to ten
 * views and a commodity variable, and leaves copying that variable into the views to its concrete
 * subclass. Instances come from DataBindingUtil, which picks the subclass tied to the layout.
 * Callers push data through setCommodity and read it back through getCommodity.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.energy.entity.CommodityEntity;

/**
 * Binding for the commodity_item layout (a shop row). It exposes the views in that layout and holds
 * the commodity variable that CommodityItemBindingImpl copies into them.
 */
public abstract class CommodityItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final SimpleDraweeView coverImage;

    public final TextView energyText;

    public final TextView energyUnit;

    public final TextView nameText;

    public final TextView originEnergy;

    public final TextView tagTv;

    public final LinearLayout timerContainer;

    public final ImageView timerIcon;

    public final TextView timerTv;

    /**
     * Protected so the subclass can store into it and read it when it rebinds. getCommodity simply
     * returns it, so it reads null until something stores a value.
     */
    protected CommodityEntity mCommodity;

    protected CommodityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, SimpleDraweeView coverImage, TextView energyText, TextView energyUnit,
            TextView nameText, TextView originEnergy, TextView tagTv, LinearLayout timerContainer,
            ImageView timerIcon, TextView timerTv) {
        // The ViewDataBinding base keeps the binding component, the root view and the number of
        // observable local fields it must track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.energyText = energyText;
        this.energyUnit = energyUnit;
        this.nameText = nameText;
        this.originEnergy = originEnergy;
        this.tagTv = tagTv;
        this.timerContainer = timerContainer;
        this.timerIcon = timerIcon;
        this.timerTv = timerTv;
    }

    /**
     * Setting this only marks the variable dirty and schedules a rebind. The views change on the
     * next executeBindings pass.
     */
    public abstract void setCommodity(CommodityEntity commodity);

    public CommodityEntity getCommodity() {
        return mCommodity;
    }

    public static CommodityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves the binding class through the layout id, so the object returned
        // is the subclass built for commodity_item. It attaches to root only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.commodity_item, root, attachToRoot);
    }

    public static CommodityItemBinding bind(View view) {
        // DataBindingUtil returns the binding already attached to this view if there is one,
        // rather than building a second binding for the same views.
        return DataBindingUtil.bind(view);
    }
}
