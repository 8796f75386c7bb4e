/*
 * Binds a tree inflated from cloud_archive_item, exposing its ConstraintLayout root, seven
 * TextViews and one AvatarBorderView as final fields. inflate builds the tree and hands it to
 * bind, which resolves the eight ids contentTv through versionTv in order and throws a
 * NullPointerException naming the first missing one. The constructor runs only after every lookup
 * succeeds, so no field of a built binding is null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FenriRexItemBinding implements ViewBinding {
    @NonNull
    public final TextView contentTv;
    /**
     * Typed as a TextView, so bind requires the view with id downloadBtn to be a TextView or
     * subclass and callers see only that type.
     */
    @NonNull
    public final TextView downloadBtn;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView usageTv;
    /**
     * The view found by userIcon is cast to AvatarBorderView, so the layout must declare it as
     * that class.
     */
    @NonNull
    public final AvatarBorderView userIcon;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView versionTv;

    public FenriRexItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull AvatarBorderView avatarBorderView, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = constraintLayout;
        this.contentTv = textView;
        this.downloadBtn = textView2;
        this.timeTv = textView3;
        this.titleTv = textView4;
        this.usageTv = textView5;
        this.userIcon = avatarBorderView;
        this.userName = textView6;
        this.versionTv = textView7;
    }

    @NonNull
    public static FenriRexItemBinding bind(@NonNull View view) {
        // i tracks the id being looked up so the throw names it; for example, if contentTv,
        // downloadBtn and timeTv are found but titleTv is not, i is R.id.titleTv and no later id
        // is tried.
        int i = R.id.contentTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.contentTv);
        if (textView != null) {
            i = R.id.downloadBtn;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.downloadBtn);
            if (textView2 != null) {
                i = R.id.timeTv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.timeTv);
                if (textView3 != null) {
                    i = R.id.titleTv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTv);
                    if (textView4 != null) {
                        i = R.id.usageTv;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.usageTv);
                        if (textView5 != null) {
                            i = R.id.userIcon;
                            // The only lookup here not cast to TextView; a different view type
                            // under userIcon causes ClassCastException rather than the
                            // NullPointerException below.
                            AvatarBorderView avatarBorderView = (AvatarBorderView) ViewBindings.findChildViewById(view, R.id.userIcon);
                            if (avatarBorderView != null) {
                                i = R.id.userName;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.userName);
                                if (textView6 != null) {
                                    i = R.id.versionTv;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.versionTv);
                                    if (textView7 != null) {
                                        // All eight lookups passed; the root must be a
                                        // ConstraintLayout for this cast to succeed.
                                        return new FenriRexItemBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, avatarBorderView, textView6, textView7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // Only reached when a lookup returned null; getResourceName gives the full name of that id
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FenriRexItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FenriRexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The tree comes from cloud_archive_item, so that layout must declare all eight ids bind
        // checks; attachToRoot is false, so any attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.cloud_archive_item, viewGroup, false);
        if (z) {
            // viewGroup must be non-null when z is true, since addView is called on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
