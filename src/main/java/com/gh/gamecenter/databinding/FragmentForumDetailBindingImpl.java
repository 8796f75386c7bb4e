/*
 * Binds a forum-detail entity onto the fragment's header views and passes each rebind on to three
 * included state layouts: no-connection, no-data and loading. Construction resolves 32 view slots
 * from INCLUDES and VIEWS_WITH_IDS and hands most of them to the parent. It ends with c(), which
 * marks a full rebind. setEntity stores the entity and sets bit 0x8, while the included bindings
 * report field changes through a(int, Object, int), which sets bit 0x1, 0x2 or 0x4. b() takes and
 * clears dirtyFlags under the lock, derives text, visibility flags and a color only when 0x8 or
 * 0x10 is set, and ends with a(...) on each included binding.
 */
package com.gh.gamecenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.entity.LinkEntity;
import com.gh.gamecenter.entity.MeEntity;
import com.gh.gamecenter.entity.UserEntity;
import com.gh.gamecenter.gamedetail.entity.ZoneEntity;

import java.util.ArrayList;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

public class FragmentForumDetailBindingImpl extends FragmentForumDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The 32 here must equal the count passed at construction; adding a slot means raising
        // both.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        // Slot 0, the root, hosts the three included layouts, which land in slots 11, 12 and 13 in
        // the listed order; the constructor reads them back from those same indices, so reordering
        // one list without the others would cast the wrong binding.
        INCLUDES.a(0, new String[]{"reuse_no_connection", "reuse_none_data", "reuse_loading"},
                new int[]{11, 12, 13},
                new int[]{com.gh.gamecenter.R.layout.reuse_no_connection, com.gh.gamecenter.R.layout.reuse_none_data, com.gh.gamecenter.R.layout.reuse_loading});
        // Only slots 14 to 31 are found by view id; each entry pairs an id with its slot index in
        // the bindings array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131298123, 14);
        VIEWS_WITH_IDS.put(2131297146, 15);
        VIEWS_WITH_IDS.put(2131296451, 16);
        VIEWS_WITH_IDS.put(2131297334, 17);
        VIEWS_WITH_IDS.put(2131297144, 18);
        VIEWS_WITH_IDS.put(2131297158, 19);
        VIEWS_WITH_IDS.put(2131297161, 20);
        VIEWS_WITH_IDS.put(2131298621, 21);
        VIEWS_WITH_IDS.put(2131297159, 22);
        VIEWS_WITH_IDS.put(2131298232, 23);
        VIEWS_WITH_IDS.put(2131298535, 24);
        VIEWS_WITH_IDS.put(2131297174, 25);
        VIEWS_WITH_IDS.put(2131297175, 26);
        VIEWS_WITH_IDS.put(2131297092, 27);
        VIEWS_WITH_IDS.put(2131297147, 28);
        VIEWS_WITH_IDS.put(2131297091, 29);
        VIEWS_WITH_IDS.put(2131297177, 30);
        VIEWS_WITH_IDS.put(2131296743, 31);
    }
    // views
    private final android.widget.RelativeLayout rootRelative;
    /**
     * Taken from slot 10; b() feeds it the showDivider flag.
     */
    private final android.view.View divider;
    /**
     * Taken from slot 4; b() feeds it the showHeader flag, which is true when there are moderators
     * or a zone.
     */
    private final android.widget.LinearLayout headerLayout;
    // 0x8 marks the entity as changed, 0x10 a full rebind
    private long dirtyFlags = -1;

    /**
     * Resolves all 32 slots from the root view using both static tables, then hands the array to
     * the private constructor.
     */
    public FragmentForumDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 32, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentForumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three indices that a(int, Object, int) handles, one per included
        // layout.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[2]
                , (com.gh.common.view.GameIconView) bindings[19]
                , (com.gh.common.view.GameIconView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.LinearLayout) bindings[1]
                , (com.gh.gamecenter.common.view.TabIndicatorView) bindings[25]
                , (com.google.android.material.tabs.TabLayout) bindings[26]
                , (com.gh.common.view.NoScrollableViewPager) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.gh.gamecenter.common.view.CustomOrderDrawChildLinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
                , (com.gh.gamecenter.databinding.ReuseLoadingBinding) bindings[13]
                , (com.gh.gamecenter.databinding.ReuseNoConnectionBinding) bindings[11]
                , (com.gh.gamecenter.databinding.ReuseNoneDataBinding) bindings[12]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.Space) bindings[7]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[21]
        );
        // Each view that b() writes to has its tag cleared once its slot is read, as does the
        // root.
        this.followTv.setTag(null);
        this.forumName.setTag(null);
        this.backgroundContainer.setTag(null);
        this.zoneEntry.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.divider = (android.view.View) bindings[10];
        this.divider.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.moderatorContainer.setTag(null);
        this.moderatorLabel.setTag(null);
        // The same three included bindings are polled in d() and passed to a(...) at the end of
        // every b() pass.
        b(this.loadingLayout);
        b(this.noConnectionLayout);
        b(this.noneDataLayout);
        this.moderatorSpace.setTag(null);
        this.titleTv.setTag(null);
        a(root);
        // Calling c() last leaves dirtyFlags at 0x10, so the first pass binds everything even
        // before setEntity. With a null entity this gives a null name, every visibility flag
        // false, and the second follow label.
        c();
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        noConnectionLayout.c();
        noneDataLayout.c();
        loadingLayout.c();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionLayout.d()) {
            return true;
        }
        if (noneDataLayout.d()) {
            return true;
        }
        if (loadingLayout.d()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(ForumDetailEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // b() reads and zeroes dirtyFlags under this same lock, so a bit set while a pass is
            // running is kept for the next pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.f();
    }

    @Override
    protected boolean a(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                return onNoConnectionChanged((com.gh.gamecenter.databinding.ReuseNoConnectionBinding) localFieldObject, fieldId);
            case 1 :
                return onNoneDataChanged((com.gh.gamecenter.databinding.ReuseNoneDataBinding) localFieldObject, fieldId);
            case 2 :
                return onLoadingChanged((com.gh.gamecenter.databinding.ReuseLoadingBinding) localFieldObject, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true, while other ids leave the flags
     * alone and return false.
     */
    private boolean onNoConnectionChanged(com.gh.gamecenter.databinding.ReuseNoConnectionBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x2 for the no-data layout.
     */
    private boolean onNoneDataChanged(com.gh.gamecenter.databinding.ReuseNoneDataBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for the loading layout.
     */
    private boolean onLoadingChanged(com.gh.gamecenter.databinding.ReuseLoadingBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ForumDetailEntity entity = this.entity;
        // 0x18 is 0x8 | 0x10: the entity changed or a full rebind was asked for.
        long entityDirty = dirtyFlags & 0x18L;
        boolean showDivider = false;
        boolean hasZone;
        boolean hasBackground;
        int moderatorTextColor;
        boolean hasModerator;
        String followText;
        String entityName;
        if (entityDirty != 0L) {
            ZoneEntity entityZone;
            ArrayList<UserEntity> entityModerator;
            String entityBackground;
            MeEntity entityMe;
            // A null entity is handled like one whose getters all return null.
            if (entity != null) {
                entityZone = entity.getZone();
                entityModerator = entity.getModerator();
                entityBackground = entity.getBackground();
                entityName = entity.getName();
                entityMe = entity.getMe();
            } else {
                entityZone = null;
                entityModerator = null;
                entityBackground = null;
                entityName = null;
                entityMe = null;
            }
            if (entityZone != null) {
                hasZone = true;
            } else {
                hasZone = false;
            }
            // TextUtils.isEmpty is true for both null and "", so either one means no background.
            boolean backgroundEmpty = TextUtils.isEmpty(entityBackground);
            if (entityDirty != 0L) {
                // Branch bits are ORed into the local copy only; this.dirtyFlags was already
                // zeroed, so they never reach the next pass.
                dirtyFlags |= backgroundEmpty ? 0x40L : 0x20L;
            }
            // A null moderator list counts as size 0, so hasModerator below is false.
            int moderatorSize = entityModerator != null ? entityModerator.size() : 0;
            boolean isFollower;
            if (entityMe != null) {
                isFollower = entityMe.isFollower();
            } else {
                isFollower = false;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= isFollower ? 0x100L : 0x80L;
            }
            hasBackground = !backgroundEmpty;
            // The label color comes from a(...) with one of two resource ids, chosen by whether
            // the background string is empty.
            moderatorTextColor = a(this.moderatorLabel, backgroundEmpty ? 2131100041 : 2131100120);
            if (moderatorSize > 0) {
                hasModerator = true;
            } else {
                hasModerator = false;
            }
            // One of two fixed labels; the first is used when the user's follower flag is true,
            // and a null MeEntity counts as not following.
            followText = isFollower ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            // Bit 0x1000 is set only when a background exists, and it gates the top-link read
            // below. For example, a background of "x.png" sets 0x1000 and the links are read,
            // while "" sets 0x800 and topLinkEmpty stays false.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (hasBackground) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= hasModerator ? 0x400L : 0x200L;
            }
        } else {
            // When neither 0x8 nor 0x10 is set, the derived values fall back to false, null or 0.
            // They are never written, because the view block is gated on the same mask.
            hasModerator = false;
            followText = null;
            moderatorTextColor = 0;
            entityName = null;
            hasZone = false;
            hasBackground = false;
        }
        // the top links are only read when a background is shown
        boolean topLinkEmpty;
        // Top links are read only when 0x1000 was set in this pass; a null list counts as empty.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ArrayList<LinkEntity> entityTopLink;
            if (entity != null) {
                entityTopLink = entity.getTopLink();
            } else {
                entityTopLink = null;
            }
            if ((entityTopLink != null ? entityTopLink.size() : 0) == 0) {
                topLinkEmpty = true;
            } else {
                topLinkEmpty = false;
            }
        } else {
            topLinkEmpty = false;
        }
        long bindDirty = dirtyFlags & 0x18L;
        // Example: zone null with 2 moderators gives true, zone null with 0 moderators gives
        // false, and any non-null zone gives true.
        boolean showHeader = bindDirty != 0L ? hasModerator ? true : hasZone : false;
        // The divider flag is true only with a background and no top links. A background with an
        // empty list gives true, a background with one link gives false, and no background leaves
        // it false.
        if (bindDirty != 0L && hasBackground) {
            showDivider = topLinkEmpty;
        }

        // Every view write sits under the same 0x18 test, so the values above are only used when
        // they were computed in this pass.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.a(this.followTv, followText);
            // The entity name is written to both forumName and titleTv.
            TextViewBindingAdapter.a(this.forumName, entityName);
            BindingAdapters.a(this.backgroundContainer, Boolean.valueOf(hasBackground));
            BindingAdapters.a(this.zoneEntry, Boolean.valueOf(hasZone));
            BindingAdapters.b(this.divider, Boolean.valueOf(showDivider));
            BindingAdapters.a(this.headerLayout, Boolean.valueOf(showHeader));
            BindingAdapters.a(this.moderatorContainer, Boolean.valueOf(hasModerator));
            BindingAdapters.a(this.moderatorLabel, Boolean.valueOf(hasModerator));
            // The color goes straight to setTextColor rather than through an adapter.
            this.moderatorLabel.setTextColor(moderatorTextColor);
            BindingAdapters.a(this.moderatorSpace, Boolean.valueOf(hasModerator));
            TextViewBindingAdapter.a(this.titleTv, entityName);
        }
        // The included bindings are passed to a(...) on every pass, whichever bits were set.
        a(this.noConnectionLayout);
        a(this.noneDataLayout);
        a(this.loadingLayout);
    }
}
