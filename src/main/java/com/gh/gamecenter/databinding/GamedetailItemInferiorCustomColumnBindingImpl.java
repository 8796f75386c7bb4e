/*
 * Copies a CustomColumn item into the row's views. mapBindings collects the 16 views into an
 * array, and the constructor hands them to the base class and schedules a first bind.
 * setCustomColumn stores the item, sets bit 1 of mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object's lock, derives gone-flags,
 * text and image URLs from the item, and applies them in one block. A null item, or one with
 * missing parts, yields gone-flags for the matching sections instead of failing.
 */
package com.gh.gamecenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.entity.LinkEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.gamedetail.entity.CustomColumn;
import com.gh.gamecenter.gamedetail.entity.Title;
import com.gh.gamecenter.R;

import java.util.List;

public class GamedetailItemInferiorCustomColumnBindingImpl extends GamedetailItemInferiorCustomColumnBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression sit at fixed slots 14 and 15, after slots 0
     * to 13, which the constructor fills from views whose tags it later clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation; starting at -1 sets every
     * bit, so the binding reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(com.gh.gamecenter.R.id.marginSpacer, 15);
    }

    public GamedetailItemInferiorCustomColumnBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The array size 16 must be the highest slot index plus one, here 15 for marginSpacer.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private GamedetailItemInferiorCustomColumnBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots map to constructor parameters by position, so slot 14 becomes container and
        // slot 1 becomes showNameLayout.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[14], (LinearLayout) objArr[9], (SimpleDraweeView) objArr[10], (TextView) objArr[11], (ExpandTextView) objArr[12], (ImageView) objArr[5], (SimpleDraweeView) objArr[7], (TextView) objArr[6], (SimpleDraweeView) objArr[8], (ConstraintLayout) objArr[1], (Space) objArr[15], (RecyclerView) objArr[13], (TextView) objArr[4], (SimpleDraweeView) objArr[2], (TextView) objArr[3]);
        // Clears the tags that mapBindings used to locate each bound view; container and
        // marginSpacer are found by id and keep theirs.
        this.titleLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.linkArrow.setTag(null);
        this.linkIconView.setTag(null);
        this.linkText.setTag(null);
        this.nameLinkImage.setTag(null);
        this.showNameLayout.setTag(null);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.nameLinkText.setTag(null);
        this.nameIconView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings fills every view even if
        // setCustomColumn is never called, which then shows the null-item state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any earlier bits; bit 2 alone still passes the
            // mask-3 check in executeBindings, so every view is rebound.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCustomColumn(CustomColumn customColumn) {
        this.mCustomColumn = customColumn;
        synchronized (this) {
            // Bit 1 tells executeBindings the item changed; requestRebind schedules that pass
            // rather than running it here, so quick successive calls can share one pass.
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change listeners using the item's generated property id.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a change inside the item never triggers a rebind by
        // itself; only setCustomColumn or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setCustomColumn call that
        // arrives during this pass sets bit 1 again and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomColumn customColumn = this.mCustomColumn;
        // Nonzero when bit 1 or bit 2 is set; both cases recompute every value from the current
        // item.
        long customColumnDirty = dirtyFlags & 3L;
        String linkValue = null;
        List<TagEntity> infoTag = null;
        boolean titleGone = false;
        boolean nameIconEmpty;
        boolean desEmpty;
        boolean titleNull;
        boolean linkNull;
        boolean infoTagNull;
        boolean hideShowName;
        boolean nameLinkImageEmpty;
        boolean titleIconEmpty;
        String nameLinkValue;
        String nameLinkImageUrl;
        String nameIcon;
        String titleIcon;
        String name;
        String titleColor;
        String linkIcon;
        String titleValue;
        if (customColumnDirty != 0L) {
            Boolean showName;
            String des;
            LinkEntity nameLink;
            Title title;
            LinkEntity link;
            // A null item leaves all inputs null, so every gone-flag below comes out true: for
            // example, showName null unboxes to false and sets hideShowName, and title null sets
            // titleNull.
            if (customColumn != null) {
                nameIcon = customColumn.getNameIcon();
                showName = customColumn.getShowName();
                des = customColumn.getDes();
                nameLink = customColumn.getNameLink();
                name = customColumn.getName();
                title = customColumn.getTitle();
                link = customColumn.getLink();
                infoTag = customColumn.getInfoTag();
            } else {
                infoTag = null;
                nameIcon = null;
                showName = null;
                des = null;
                nameLink = null;
                name = null;
                title = null;
                link = null;
            }
            nameIconEmpty = TextUtils.isEmpty(nameIcon);
            // safeUnbox maps null to false, so hideShowName is false only when showName is
            // explicitly true.
            boolean showNameValue = ViewDataBinding.safeUnbox(showName);
            desEmpty = TextUtils.isEmpty(des);
            titleNull = title == null;
            linkNull = link == null;
            infoTagNull = infoTag == null;
            // bit 8: title missing, bit 4: title present
            if (customColumnDirty != 0L) {
                if (titleNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // bit 0x20: info tags missing, bit 0x10: info tags present
            if ((dirtyFlags & 3L) != 0L) {
                if (infoTagNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (nameLink != null) {
                nameLinkValue = nameLink.getValue();
                nameLinkImageUrl = nameLink.getImage();
            } else {
                nameLinkValue = null;
                nameLinkImageUrl = null;
            }
            if (title != null) {
                titleIcon = title.getIcon();
                titleValue = title.getValue();
                titleColor = title.getColor();
            } else {
                titleIcon = null;
                titleColor = null;
                titleValue = null;
            }
            // linkValue is already null from its declaration, so the else branch only needs to
            // clear linkIcon.
            if (link != null) {
                linkValue = link.getValue();
                linkIcon = link.getIcon();
            } else {
                linkIcon = null;
            }
            hideShowName = !showNameValue;
            nameLinkImageEmpty = TextUtils.isEmpty(nameLinkImageUrl);
            titleIconEmpty = TextUtils.isEmpty(titleIcon);
        } else {
            titleValue = null;
            linkIcon = null;
            nameIcon = null;
            titleIcon = null;
            nameLinkValue = null;
            name = null;
            linkValue = null;
            titleColor = null;
            nameLinkImageUrl = null;
            hideShowName = false;
            desEmpty = false;
            nameIconEmpty = false;
            titleNull = false;
            linkNull = false;
            infoTagNull = false;
            nameLinkImageEmpty = false;
            titleIconEmpty = false;
        }
        // The size is checked only when bit 0x10 says the list exists. For example, an empty list
        // gives infoTagNull false, bit 0x10 set and size 0, so infoTagEmpty and recyclerGone are
        // true, while a list of 3 tags leaves both false.
        boolean infoTagEmpty = (0x10L & dirtyFlags) != 0L && (infoTag != null ? infoTag.size() : 0) == 0;
        // Bit 4 limits the value check to a present title; a title whose value is null still makes
        // titleValueEmpty, and so titleGone, true.
        boolean titleValueEmpty = (4L & dirtyFlags) != 0L ? TextUtils.isEmpty(titleValue) : false;
        // Equals customColumnDirty, because the steps above only added bits above the low two.
        long bindDirty = dirtyFlags & 3L;
        boolean recyclerGone;
        if (bindDirty != 0L) {
            titleGone = titleNull ? true : titleValueEmpty;
            recyclerGone = infoTagNull ? true : infoTagEmpty;
        } else {
            recyclerGone = false;
        }
        // For a missing link, only linkArrow gets a gone-flag; linkIconView and linkText just
        // receive null values.
        if (bindDirty != 0L) {
            BindingAdapters.goneIf(this.titleLayout, Boolean.valueOf(titleGone));
            BindingAdapters.goneIf(this.iconView, Boolean.valueOf(titleIconEmpty));
            // The gone-flag is applied before the load, and loadImage is still called with a null
            // URL when the title has no icon.
            BindingAdapters.loadImage(this.iconView, titleIcon);
            BindingAdapters.setTextColor(this.titleText, titleColor);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            BindingAdapters.goneIf(this.descText, Boolean.valueOf(desEmpty));
            BindingAdapters.goneIf(this.linkArrow, Boolean.valueOf(linkNull));
            BindingAdapters.loadImage(this.linkIconView, linkIcon);
            TextViewBindingAdapter.setText(this.linkText, linkValue);
            BindingAdapters.goneIf(this.nameLinkImage, Boolean.valueOf(nameLinkImageEmpty));
            BindingAdapters.loadImage(this.nameLinkImage, nameLinkImageUrl);
            BindingAdapters.goneIf(this.showNameLayout, Boolean.valueOf(hideShowName));
            // Only a gone-flag is passed for the recycler; the tag list itself is not handed to it
            // in this method.
            BindingAdapters.goneIf(this.recyclerView, Boolean.valueOf(recyclerGone));
            TextViewBindingAdapter.setText(this.nameLinkText, nameLinkValue);
            BindingAdapters.goneIf(this.nameIconView, Boolean.valueOf(nameIconEmpty));
            BindingAdapters.loadImage(this.nameIconView, nameIcon);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
