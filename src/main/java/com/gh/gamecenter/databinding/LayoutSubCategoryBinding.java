/*
 * Binds the layout_sub_category layout: three text views for left, center and right
 * sub-categories, separated by two divider views, all inside a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a binding exists only when all five were
 * found. The dividers are kept as plain View, so any widget type with those ids is accepted.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutSubCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any widget with this id.
     */
    @NonNull
    public final View dividerLeft;

    @NonNull
    public final View dividerRight;

    @NonNull
    public final TextView tvCenterSubCategory;

    @NonNull
    public final TextView tvLeftSubCategory;

    @NonNull
    public final TextView tvRightSubCategory;

    public LayoutSubCategoryBinding(@NonNull LinearLayout rootView, @NonNull View dividerLeft,
            @NonNull View dividerRight, @NonNull TextView tvCenterSubCategory,
            @NonNull TextView tvLeftSubCategory, @NonNull TextView tvRightSubCategory) {
        this.rootView = rootView;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.tvCenterSubCategory = tvCenterSubCategory;
        this.tvLeftSubCategory = tvLeftSubCategory;
        this.tvRightSubCategory = tvRightSubCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so bind always receives the layout root. A true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.divider_left;
            // Because the target type is View, this lookup can fail only by returning null, never
            // by a wrong widget type.
            View dividerLeft = ViewBindings.findChildViewById(rootView, id);
            if (dividerLeft == null) {
                break missingId;
            }

            id = R.id.divider_right;
            View dividerRight = ViewBindings.findChildViewById(rootView, id);
            if (dividerRight == null) {
                break missingId;
            }

            // The center view is resolved before the left and right ones. That order decides which
            // id is reported when several are absent.
            id = R.id.tv_center_sub_category;
            TextView tvCenterSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterSubCategory == null) {
                break missingId;
            }

            id = R.id.tv_left_sub_category;
            TextView tvLeftSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftSubCategory == null) {
                break missingId;
            }

            id = R.id.tv_right_sub_category;
            TextView tvRightSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvRightSubCategory == null) {
                break missingId;
            }

            // For example, if tv_left_sub_category and tv_right_sub_category are both missing, the
            // exception names tv_left_sub_category. The root must also be a LinearLayout for the
            // cast.
            return new LayoutSubCategoryBinding((LinearLayout) rootView, dividerLeft, dividerRight,
                    tvCenterSubCategory, tvLeftSubCategory, tvRightSubCategory);
        }
        // Resolves whichever id was assigned last before the break into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
