/*
 * Typed holder for a game item: it exposes an icon view and a name view and keeps a game entity
 * and an exposure event, which a subclass renders into those views and into a download button.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.exposure.ExposureEvent;
import com.gh.gamecenter.entity.GameEntity;

public abstract class PersonalGameItemBinding extends ViewDataBinding {
    public final SimpleDraweeView icon;

    public final TextView nameText;

    protected ExposureEvent mExposureEvent;
    protected GameEntity mGame;

    protected PersonalGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView icon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }
}
