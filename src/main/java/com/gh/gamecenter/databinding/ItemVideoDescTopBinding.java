/*
 * Binds the views of the item_video_desc_top layout to typed final fields, so callers reach its 24
 * child views without repeated lookups. Both inflate overloads end in bind. bind finds every child
 * by ID under the root and stops at the first one that is absent; if all are found, it passes them
 * to the constructor in a single call. The resulting object holds only view references and no
 * other state. getRoot exposes the outer ConstraintLayout. If a layout edit removes a referenced
 * view or changes its class, bind throws when it runs.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. A newly inflated tree needs a new binding from bind or inflate.
 */
public final class ItemVideoDescTopBinding implements ViewBinding {
    /**
     * This is the top view of the layout. bind casts the supplied root to ConstraintLayout, so the
     * outermost element of the layout must be that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * activityNameTv is the first lookup bind performs. If this view is missing, no other view is
     * searched for before the exception.
     */
    @NonNull
    public final TextView activityNameTv;
    /**
     * bind casts the lookup result to SimpleDraweeView from the Fresco library. The view under
     * this ID must be that class or a subclass, or the cast throws ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView badgeIv;
    @NonNull
    public final LinearLayout collectContainer;
    @NonNull
    public final TextView collectCountTv;
    @NonNull
    public final ImageView collectIv;
    @NonNull
    public final TextView concernBtn;
    /**
     * This is a second ConstraintLayout found by ID under the root. It is a distinct view, not the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView desTv;
    @NonNull
    public final ImageView expandMoreIv;
    @NonNull
    public final TextView fansAndTimeTv;
    @NonNull
    public final LinearLayout likeContainer;
    @NonNull
    public final TextView likeCountTv;
    @NonNull
    public final ImageView likeIv;
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final TextView sectionNameTv;
    @NonNull
    public final LinearLayout shareContainer;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final TextView titleTv;
    /**
     * bind casts this view to the project's AvatarBorderView, so the layout must declare that
     * class or a subclass under the userAvatar ID.
     */
    @NonNull
    public final AvatarBorderView userAvatar;
    @NonNull
    public final TextView userNameTv;

    /**
     * This field is held as a plain View, so bind accepts whatever view class the layout uses for
     * this ID.
     */
    @NonNull
    public final View commentLayout;

    /**
     * bind assigns commentTv and infoTv without an explicit cast. The generic return type of
     * findChildViewById supplies the TextView type, and a wrong class still fails with
     * ClassCastException at the assignment.
     */
    @NonNull
    public final TextView commentTv;

    @NonNull
    public final TextView infoTv;

    public ItemVideoDescTopBinding(@NonNull ConstraintLayout root, @NonNull TextView activityNameTv,
            @NonNull SimpleDraweeView badgeIv, @NonNull LinearLayout collectContainer,
            @NonNull TextView collectCountTv, @NonNull ImageView collectIv, @NonNull TextView concernBtn,
            @NonNull ConstraintLayout contentContainer, @NonNull TextView desTv, @NonNull ImageView expandMoreIv,
            @NonNull TextView fansAndTimeTv, @NonNull LinearLayout likeContainer, @NonNull TextView likeCountTv,
            @NonNull ImageView likeIv, @NonNull LinearLayout sectionContainer, @NonNull TextView sectionNameTv,
            @NonNull LinearLayout shareContainer, @NonNull ImageView shareIv, @NonNull TextView shareTv,
            @NonNull TextView titleTv, @NonNull AvatarBorderView userAvatar, @NonNull TextView userNameTv, @NonNull View commentLayout, @NonNull TextView commentTv, @NonNull TextView infoTv) {
        this.rootView = root;
        this.activityNameTv = activityNameTv;
        this.badgeIv = badgeIv;
        this.collectContainer = collectContainer;
        this.collectCountTv = collectCountTv;
        this.collectIv = collectIv;
        this.concernBtn = concernBtn;
        this.contentContainer = contentContainer;
        this.desTv = desTv;
        this.expandMoreIv = expandMoreIv;
        this.fansAndTimeTv = fansAndTimeTv;
        this.likeContainer = likeContainer;
        this.likeCountTv = likeCountTv;
        this.likeIv = likeIv;
        this.sectionContainer = sectionContainer;
        this.sectionNameTv = sectionNameTv;
        this.shareContainer = shareContainer;
        this.shareIv = shareIv;
        this.shareTv = shareTv;
        this.titleTv = titleTv;
        this.userAvatar = userAvatar;
        this.userNameTv = userNameTv;
        this.commentLayout = commentLayout;
        this.commentTv = commentTv;
        this.infoTv = infoTv;
    }

    /**
     * Returns the same ConstraintLayout that was passed to the constructor as root, which is what
     * the ViewBinding interface expects.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the returned tree is detached. The root's XML layout parameters
     * are not resolved against any container.
     */
    @NonNull
    public static ItemVideoDescTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach set to false, so parent only supplies layout
     * parameters. When attachToParent is true, the root is added here. parent must then be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static ItemVideoDescTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_desc_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation run after any attachment. bind either returns a complete binding
        // or throws; it never returns null.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains a view for each of the 24 referenced IDs.
     */
    @NonNull
    public static ItemVideoDescTopBinding bind(@NonNull View rootView) {
        // Id always holds the ID currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs with Id still naming that view.
        int Id = R.id.activityNameTv;
        // findChildViewById searches below rootView, not rootView itself. Example: if badgeIv is
        // absent, activityNameTv has already been found and Id was last set to R.id.badgeIv. The
        // error then names badgeIv, even if later views are missing as well.
        TextView activityNameTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
        // Each if guards the next lookup, so the lookups always run in this fixed order and the
        // first failure ends the search.
        if (activityNameTv != null) {
            Id = R.id.badgeIv;
            SimpleDraweeView badgeIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, Id);
            if (badgeIv != null) {
                Id = R.id.collectContainer;
                LinearLayout collectContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, Id);
                if (collectContainer != null) {
                    Id = R.id.collectCountTv;
                    TextView collectCountTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                    if (collectCountTv != null) {
                        Id = R.id.collectIv;
                        ImageView collectIv = (ImageView) ViewBindings.findChildViewById(rootView, Id);
                        if (collectIv != null) {
                            Id = R.id.concernBtn;
                            TextView concernBtn = (TextView) ViewBindings.findChildViewById(rootView, Id);
                            if (concernBtn != null) {
                                Id = R.id.contentContainer;
                                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, Id);
                                if (contentContainer != null) {
                                    Id = R.id.desTv;
                                    TextView desTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                    if (desTv != null) {
                                        Id = R.id.expandMoreIv;
                                        ImageView expandMoreIv = (ImageView) ViewBindings.findChildViewById(rootView, Id);
                                        if (expandMoreIv != null) {
                                            Id = R.id.fansAndTimeTv;
                                            TextView fansAndTimeTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                            if (fansAndTimeTv != null) {
                                                Id = R.id.likeContainer;
                                                LinearLayout likeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, Id);
                                                if (likeContainer != null) {
                                                    Id = R.id.likeCountTv;
                                                    TextView likeCountTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                                    if (likeCountTv != null) {
                                                        Id = R.id.likeIv;
                                                        ImageView likeIv = (ImageView) ViewBindings.findChildViewById(rootView, Id);
                                                        if (likeIv != null) {
                                                            Id = R.id.sectionContainer;
                                                            LinearLayout sectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, Id);
                                                            if (sectionContainer != null) {
                                                                Id = R.id.sectionNameTv;
                                                                TextView sectionNameTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                                                if (sectionNameTv != null) {
                                                                    Id = R.id.shareContainer;
                                                                    LinearLayout shareContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, Id);
                                                                    if (shareContainer != null) {
                                                                        Id = R.id.shareIv;
                                                                        ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, Id);
                                                                        if (shareIv != null) {
                                                                            Id = R.id.shareTv;
                                                                            TextView shareTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                                                            if (shareTv != null) {
                                                                                Id = R.id.titleTv;
                                                                                TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                                                                if (titleTv != null) {
                                                                                    Id = R.id.userAvatar;
                                                                                    AvatarBorderView userAvatar = (AvatarBorderView) ViewBindings.findChildViewById(rootView, Id);
                                                                                    if (userAvatar != null) {
                                                                                        Id = R.id.userNameTv;
                                                                                        TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, Id);
                                                                                        if (userNameTv != null) {
                                                                                            Id = R.id.commentLayout;
                                                                                            // This lookup has no cast because the field type is
                                                                                            // plain View.
                                                                                            View commentLayout = ViewBindings.findChildViewById(rootView, Id);
                                                                                            if (commentLayout != null) {
                                                                                                Id = R.id.commentTv;
                                                                                                TextView commentTv = ViewBindings.findChildViewById(rootView, Id);
                                                                                                if (commentTv != null) {
                                                                                                    Id = R.id.infoTv;
                                                                                                    TextView infoTv = ViewBindings.findChildViewById(rootView, Id);
                                                                                                    if (infoTv != null) {
                                                                                                        // Reached only when all 24 lookups succeeded. The
                                                                                                        // root cast here is where a root that is not a
                                                                                                        // ConstraintLayout fails with ClassCastException.
                                                                                                        return new ItemVideoDescTopBinding((ConstraintLayout) rootView, activityNameTv,
                                                                                                                badgeIv, collectContainer, collectCountTv, collectIv, concernBtn,
                                                                                                                contentContainer, desTv, expandMoreIv, fansAndTimeTv, likeContainer,
                                                                                                                likeCountTv, likeIv, sectionContainer, sectionNameTv, shareContainer,
                                                                                                                shareIv, shareTv, titleTv, userAvatar, userNameTv, commentLayout, commentTv, infoTv);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric Id into
        // a readable name of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(Id);
        // A missing view is reported as an unchecked NullPointerException, so callers are not
        // forced to handle a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
