/*
 * Holds the views of the kaifu_item_time layout: a LinearLayout root with an empty view, a header
 * image and a time label inside it. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up every child by id before it builds the binding, so a binding it returns
 * holds all three children, and a layout that lacks one fails at once with the missing id named.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KaifuItemTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView header;

    /**
     * This is not a separate child: bind fills it with the root LinearLayout itself, so container
     * and rootView are the same object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView timeText;

    public KaifuItemTimeBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull ImageView header,
            @NonNull LinearLayout container, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.header = header;
        this.container = container;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaifuItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaifuItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaifu_item_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaifuItemTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup either yields its view or records the missing id and breaks out of this
        // labeled block. Only the first missing id is kept, so if both emptyView and the header
        // are absent, the message names emptyView.
        missingId: {
            View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
            if (emptyView == null) {
                id = R.id.emptyView;
                break missingId;
            }

            ImageView header = (ImageView) ViewBindings.findChildViewById(rootView, R.id.kaifu_item_header);
            if (header == null) {
                id = R.id.kaifu_item_header;
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.kaifu_item_time_tv);
            if (timeText == null) {
                id = R.id.kaifu_item_time_tv;
                break missingId;
            }

            return new KaifuItemTimeBinding((LinearLayout) rootView, emptyView, header, container, timeText);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // NullPointerException message reads as a layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
