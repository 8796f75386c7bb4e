/*
 * Gives typed access to the views of the game detail dialog layout, so callers do no lookups of
 * their own. A caller gets an instance from inflate, which inflates the layout and passes the
 * result to bind. A caller can also call bind directly on a root that is already inflated. bind
 * resolves every child by ID before it builds the object, so every child reference in a returned
 * binding is non-null. A layout that lacks any of these views makes bind throw instead.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.titlebar.BottomSheetTitleView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

public final class DialogFragmentDspGameDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout detailLlBottom;
    /**
     * Looked up under ID detail_progressbar and typed as DownloadButton.
     */
    @NonNull
    public final DownloadButton detailProgressbar;
    @NonNull
    public final TextView developerText;
    @NonNull
    public final LottieAnimationView downloadTipsLottie;
    /**
     * Looked up under ID v_line and kept as a plain View, since bind does not cast it.
     */
    @NonNull
    public final View divider;
    /**
     * Looked up under ID iv_icon.
     */
    @NonNull
    public final GameIconView iconView;
    /**
     * Looked up under ID multiVersionDownloadTv.
     */
    @NonNull
    public final TextView multiVersionDownloadText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView permissionsText;
    @NonNull
    public final TextView privacyPolicyText;
    /**
     * This is the view passed to bind, not a looked-up child. bind casts it to ConstraintLayout,
     * so the layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Space space;
    @NonNull
    public final BottomSheetTitleView titleView;
    @NonNull
    public final TextView versionText;

    /**
     * The parameters run in a different order from the field declarations, with rootView first and
     * divider last. bind passes its arguments in this order, so a new view must be added here and
     * in bind at matching positions.
     */
    public DialogFragmentDspGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout detailLlBottom, @NonNull DownloadButton detailProgressbar, @NonNull LottieAnimationView downloadTipsLottie, @NonNull GameIconView iconView, @NonNull TextView multiVersionDownloadText, @NonNull Space space, @NonNull BottomSheetTitleView titleView, @NonNull TextView developerText, @NonNull TextView nameText, @NonNull TextView permissionsText, @NonNull TextView privacyPolicyText, @NonNull TextView versionText, @NonNull View divider) {
        this.rootView = rootView;
        this.detailLlBottom = detailLlBottom;
        this.detailProgressbar = detailProgressbar;
        this.downloadTipsLottie = downloadTipsLottie;
        this.iconView = iconView;
        this.multiVersionDownloadText = multiVersionDownloadText;
        this.space = space;
        this.titleView = titleView;
        this.developerText = developerText;
        this.nameText = nameText;
        this.permissionsText = permissionsText;
        this.privacyPolicyText = privacyPolicyText;
        this.versionText = versionText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was given to bind, so this is the view to attach or set as
        // content.
        return this.rootView;
    }

    @NonNull
    public static DialogFragmentDspGameDetailBinding inflate2(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentDspGameDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params
        // from the parent without adding the view. The view is added on the next lines, and only
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_dsp_game_detail, viewGroup, false);
        // When z is true, viewGroup must not be null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogFragmentDspGameDetailBinding bind(@NonNull View view) {
        // missingId always holds the ID that is about to be looked up, so when a lookup returns
        // null the exception reports exactly that ID.
        int missingId = R.id.detail_ll_bottom;
        // findChildViewById searches the children of view for the ID. Each lookup runs only if the
        // one before it found a view, so the first absent ID in this order is the one reported.
        ConstraintLayout detailLlBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.detail_ll_bottom);
        if (detailLlBottom != null) {
            missingId = R.id.detail_progressbar;
            DownloadButton detailProgressbar = (DownloadButton) ViewBindings.findChildViewById(view, R.id.detail_progressbar);
            if (detailProgressbar != null) {
                missingId = R.id.downloadTipsLottie;
                LottieAnimationView downloadTipsLottie = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.downloadTipsLottie);
                if (downloadTipsLottie != null) {
                    missingId = R.id.iv_icon;
                    GameIconView iconView = (GameIconView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                    if (iconView != null) {
                        missingId = R.id.multiVersionDownloadTv;
                        TextView multiVersionDownloadText = (TextView) ViewBindings.findChildViewById(view, R.id.multiVersionDownloadTv);
                        if (multiVersionDownloadText != null) {
                            missingId = R.id.space;
                            Space space = (Space) ViewBindings.findChildViewById(view, R.id.space);
                            if (space != null) {
                                missingId = R.id.title_view;
                                BottomSheetTitleView titleView = (BottomSheetTitleView) ViewBindings.findChildViewById(view, R.id.title_view);
                                if (titleView != null) {
                                    missingId = R.id.tv_developer;
                                    TextView developerText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_developer);
                                    if (developerText != null) {
                                        missingId = R.id.tv_name;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                        if (nameText != null) {
                                            missingId = R.id.tv_permissions;
                                            TextView permissionsText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_permissions);
                                            if (permissionsText != null) {
                                                missingId = R.id.tv_privacy_policy;
                                                TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_privacy_policy);
                                                if (privacyPolicyText != null) {
                                                    missingId = R.id.tv_version;
                                                    TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                    if (versionText != null) {
                                                        missingId = R.id.v_line;
                                                        View divider = ViewBindings.findChildViewById(view, R.id.v_line);
                                                        if (divider != null) {
                                                            return new DialogFragmentDspGameDetailBinding((ConstraintLayout) view, detailLlBottom, detailProgressbar, downloadTipsLottie, iconView, multiVersionDownloadText, space, titleView, developerText, nameText, permissionsText, privacyPolicyText, versionText, divider);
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
        // Reached only when a lookup failed. Example: if tv_name is present but tv_permissions is
        // absent, missingId was last set to R.id.tv_permissions, so the message ends with that
        // ID's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
