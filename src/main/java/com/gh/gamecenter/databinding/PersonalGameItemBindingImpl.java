/*
 * Renders a GameEntity into a personal game item: the icon and name come from the game, and a
 * download progress bar is configured from the game plus an exposure event. Dirty bits gate the
 * writes, with 0x6 for the icon and name and 0x7 for the download bar. invalidateAll sets 0x4,
 * which lies in both masks, so a full rebind refreshes all three views.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.common.exposure.ExposureEvent;
import com.gh.common.view.DownloadProgressBar;
import com.gh.gamecenter.entity.GameEntity;

public class PersonalGameItemBindingImpl extends PersonalGameItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No tables are needed, because each of the four slots holds a view with a bound
        // expression.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * The download bar has no public field; it is held here to clear its tag and to receive
     * setDownloadButton.
     */
    private final DownloadProgressBar mboundView3;

    public PersonalGameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (DownloadProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass writes the icon, the name and the
        // download bar.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExposureEvent exposureEvent = mExposureEvent;
        String gameName = null;
        GameEntity game = mGame;
        String gameIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // A null game leaves both values null, so loadImage and setText receive null.
            if((dirtyFlags & 0x6L) != 0 && game != null) {
                // read game.name
                gameName = game.getName();
                // read game.icon
                gameIcon = game.getIcon();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The game and the exposure event are passed as they are, and either may be null.
            BindingAdapters.setDownloadButton(this.mboundView3, game, exposureEvent);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadImage(this.icon, gameIcon);
            TextViewBindingAdapter.setText(this.nameText, gameName);
        }
    }
}
