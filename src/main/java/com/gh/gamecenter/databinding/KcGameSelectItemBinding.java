/*
 * Binds one row of the kc_game_select_item layout: a LinearLayout root with fourteen child views
 * for a game's thumbnail, name and size, description, order number, selection checkbox, download
 * progress and status. Both inflate overloads go through bind. bind looks each child up by id in a
 * fixed order and either returns a binding with all fourteen filled or throws, naming the first id
 * it could not find. The overloads differ only in whether the new root is attached to a parent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KcGameSelectItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView downloadPercentage;

    /**
     * Found under id select_download_speed.
     */
    @NonNull
    public final TextView downloadSpeed;

    /**
     * Found under id select_game_btn. The view in the layout must be an AppCompatCheckBox or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox selectButton;

    /**
     * Found under id select_game_cb_rl. This RelativeLayout is a separate view from selectButton.
     */
    @NonNull
    public final RelativeLayout selectCheckboxLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Found under id select_game_nameAndsize. The id keeps its mixed case, so a rename in the
     * layout must match exactly.
     */
    @NonNull
    public final TextView nameAndSize;

    @NonNull
    public final TextView order;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under id select_game_rl.
     */
    @NonNull
    public final RelativeLayout gameLayout;

    @NonNull
    public final TextView size;

    @NonNull
    public final ImageView thumb;

    /**
     * Found under id select_status_btn. It is typed as a TextView, so any widget placed there must
     * extend TextView.
     */
    @NonNull
    public final TextView statusButton;

    @NonNull
    public final ImageView sendOverIcon;

    /**
     * Stores the given views as they are, with no null checks. Only bind guarantees that every
     * field refers to a real view from the layout.
     */
    public KcGameSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadPercentage, @NonNull
            TextView downloadSpeed, @NonNull AppCompatCheckBox selectButton, @NonNull RelativeLayout selectCheckboxLayout,
            @NonNull TextView description, @NonNull LinearLayout infoLayout, @NonNull TextView nameAndSize, @NonNull
            TextView order, @NonNull ProgressBar progressBar, @NonNull RelativeLayout gameLayout, @NonNull TextView size,
            @NonNull ImageView thumb, @NonNull TextView statusButton, @NonNull ImageView sendOverIcon) {
        this.rootView = rootView;
        this.downloadPercentage = downloadPercentage;
        this.downloadSpeed = downloadSpeed;
        this.selectButton = selectButton;
        this.selectCheckboxLayout = selectCheckboxLayout;
        this.description = description;
        this.infoLayout = infoLayout;
        this.nameAndSize = nameAndSize;
        this.order = order;
        this.progressBar = progressBar;
        this.gameLayout = gameLayout;
        this.size = size;
        this.thumb = thumb;
        this.statusButton = statusButton;
        this.sendOverIcon = sendOverIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KcGameSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KcGameSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kc_game_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KcGameSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups below run in a fixed order, and the first one that returns null records its
        // id and breaks out. For example, if both select_game_order and send_over_icon are absent,
        // only select_game_order is reported, because it is checked earlier.
        missingId: {
            // Every cast assumes the view type named in the layout. A view with a matching id but
            // the wrong class throws ClassCastException instead of reaching the missing-id path.
            TextView downloadPercentage = (TextView) ViewBindings.findChildViewById(rootView, R.id.download_percentage);
            if (downloadPercentage == null) {
                id = R.id.download_percentage;
                break missingId;
            }

            TextView downloadSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_download_speed);
            if (downloadSpeed == null) {
                id = R.id.select_download_speed;
                break missingId;
            }

            AppCompatCheckBox selectButton = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.select_game_btn);
            if (selectButton == null) {
                id = R.id.select_game_btn;
                break missingId;
            }

            RelativeLayout selectCheckboxLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.select_game_cb_rl);
            if (selectCheckboxLayout == null) {
                id = R.id.select_game_cb_rl;
                break missingId;
            }

            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_game_des);
            if (description == null) {
                id = R.id.select_game_des;
                break missingId;
            }

            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.select_game_ll_info);
            if (infoLayout == null) {
                id = R.id.select_game_ll_info;
                break missingId;
            }

            TextView nameAndSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_game_nameAndsize);
            if (nameAndSize == null) {
                id = R.id.select_game_nameAndsize;
                break missingId;
            }

            TextView order = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_game_order);
            if (order == null) {
                id = R.id.select_game_order;
                break missingId;
            }

            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.select_game_progressbar);
            if (progressBar == null) {
                id = R.id.select_game_progressbar;
                break missingId;
            }

            RelativeLayout gameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.select_game_rl);
            if (gameLayout == null) {
                id = R.id.select_game_rl;
                break missingId;
            }

            TextView size = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_game_size);
            if (size == null) {
                id = R.id.select_game_size;
                break missingId;
            }

            ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.select_game_thumb);
            if (thumb == null) {
                id = R.id.select_game_thumb;
                break missingId;
            }

            TextView statusButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_status_btn);
            if (statusButton == null) {
                id = R.id.select_status_btn;
                break missingId;
            }

            ImageView sendOverIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.send_over_icon);
            if (sendOverIcon == null) {
                id = R.id.send_over_icon;
                break missingId;
            }

            // Reached only after all fourteen lookups found a view. The root itself is cast to
            // LinearLayout, so the layout's top element must be one.
            return new KcGameSelectItemBinding((LinearLayout) rootView, downloadPercentage, downloadSpeed, selectButton,
                    selectCheckboxLayout, description, infoLayout, nameAndSize, order, progressBar, gameLayout, size,
                    thumb, statusButton, sendOverIcon);
        }
        // Runs only after a break. The stored id is resolved to its resource name, which becomes
        // part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
