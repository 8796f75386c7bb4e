/*
 * Data binding for a community selection item that shows a game's icon, its name and a selected
 * state. Each of the two setters stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and updates only the views
 * whose inputs changed. invalidateAll sets a third bit that refreshes every view, and the
 * constructor calls it so the first pass binds all of them.
 */
package com.gh.gamecenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.AskGameSelectEntity;
import com.gh.gamecenter.qa.entity.CommunitiesGameEntity;

public class AskSelectCommunityOpenedItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdTags;
    @NonNull
    public final SimpleDraweeView gameIcon;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView stateTv;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View selectBackground;
    @Nullable
    private AskGameSelectEntity gameSelectEntity;
    @Nullable
    private Boolean selected;
    /**
     * Bit 1 marks the entity, bit 2 the selected flag and bit 4 a full refresh; the constructor's
     * invalidateAll call replaces this start value.
     */
    private long dirtyFlags = -1L;

    public AskSelectCommunityOpenedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects five views into slots from the layout tags and the viewIdTags map; slots 0 to 3
        // have their tags cleared after lookup, and selectBackground comes from slot 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdTags);
        gameIcon = (SimpleDraweeView) bindings[1];
        gameIcon.setTag(null);
        nameTv = (TextView) bindings[2];
        nameTv.setTag(null);
        stateTv = (TextView) bindings[3];
        stateTv.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        selectBackground = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects every view in
            // executeBindings.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void setGameSelectEntity(@Nullable AskGameSelectEntity gameSelectEntity) {
        this.gameSelectEntity = gameSelectEntity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero), so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        String curGameIcon = null;
        String curGameName = null;

        long dirtyFlags;
        // Copying and resetting the bits in one locked step means a setter that runs during
        // binding leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AskGameSelectEntity gameSelectEntity = this.gameSelectEntity;
        Boolean selected = this.selected;
        // 0x5 is the entity bit plus the refresh bit, and 0x6 is the selected bit plus it. After
        // construction the flags are 4, so both masks are nonzero and all three views bind; a lone
        // setSelected call gives 2, which touches only stateTv.
        long gameSelectEntityDirtyFlags = dirtyFlags & 0x5L;
        long selectedDirtyFlags = dirtyFlags & 0x6L;


        if (gameSelectEntityDirtyFlags != 0) {
            // A null entity or a null game leaves the name or the icon null, and those nulls are
            // still passed to the adapters below.
            if (gameSelectEntity != null) {
                curGameName = gameSelectEntity.getName();
                CommunitiesGameEntity curGameEntity = gameSelectEntity.getGame();
                if (curGameEntity != null) {
                    curGameIcon = curGameEntity.getIcon();
                }
            }
        }


        if (gameSelectEntityDirtyFlags != 0L) {
            BindingAdapters.loadImage(this.gameIcon, curGameIcon);
            TextViewBindingAdapter.setText(this.nameTv, curGameName);
        }
        if (selectedDirtyFlags != 0L) {
            BindingAdapters.setSelectedState(this.stateTv, selected);
        }
    }

    @NonNull
    public static AskSelectCommunityOpenedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AskSelectCommunityOpenedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root view that carries this layout's tag is accepted; any other view throws.
        if (!"layout/ask_select_community_opened_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AskSelectCommunityOpenedItemBinding(component, view);
        }
    }

    static {
        viewIdTags = new SparseIntArray();
        viewIdTags.put(R.id.select_background, 4);
    }
}
