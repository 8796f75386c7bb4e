/*
 * Binds the recycler_announcement_banner layout: a ConstraintLayout root holding a
 * ScaleIndicatorView, an InterceptVerticalScrollCardView container, a border view and a ViewPager2
 * pager. inflate creates the view and passes it to bind. bind finds the four children by id in a
 * set order and either returns a binding holding them or throws, naming the first id it could not
 * find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.common.view.InterceptVerticalScrollCardView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScaleIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerAnnouncementBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScaleIndicatorView bannerIndicator;

    /**
     * Found under cv_banner_container; the field name and the id differ, so search the layout by
     * the id.
     */
    @NonNull
    public final InterceptVerticalScrollCardView bannerContainer;

    @NonNull
    public final View borderView;

    /**
     * Held as the ViewPager2 found under vp_banner; the binding only stores it, so adapter and
     * page setup are left to callers.
     */
    @NonNull
    public final ViewPager2 bannerPager;

    public RecyclerAnnouncementBannerBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ScaleIndicatorView bannerIndicator,
                                             @NonNull InterceptVerticalScrollCardView bannerContainer,
                                             @NonNull View borderView,
                                             @NonNull ViewPager2 bannerPager) {
        this.rootView = rootView;
        this.bannerIndicator = bannerIndicator;
        this.bannerContainer = bannerContainer;
        this.borderView = borderView;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.recycler_announcement_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerAnnouncementBannerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id below.
        int id;
        // Checks run in the order bannerIndicator, cv_banner_container, v_border, vp_banner. If
        // both v_border and vp_banner were absent, id would hold v_border at the break and the
        // message would name it.
        missingId: {
            id = R.id.bannerIndicator;
            ScaleIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.cv_banner_container;
            InterceptVerticalScrollCardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.v_border;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.vp_banner;
            ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new RecyclerAnnouncementBannerBinding((ConstraintLayout) rootView, bannerIndicator,
                    bannerContainer, borderView, bannerPager);
        }
        // getResourceName converts the failing id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
