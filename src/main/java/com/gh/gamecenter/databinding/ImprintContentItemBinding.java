/*
 * Inflates or wraps the imprint_content_item layout under a LinearLayout root and exposes five
 * TextViews: platform, time, version, name and size. inflate leads into bind. bind checks the ids
 * in the order platform, time, version, name, size, and passes them to the constructor in that
 * same order. A missing id stops construction with a NullPointerException that names it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImprintContentItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView imprintPlatform;

    @NonNull
    public final TextView imprintTime;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView sizeTv;

    /**
     * Declared last among the fields but passed third to the constructor. Fields are assigned by
     * name, so declaration order has no effect on which view lands where.
     */
    @NonNull
    public final TextView imprintVersion;

    /**
     * Parameter order is platform, time, version, name, size, which differs from the order the
     * fields are declared. A direct caller must follow this parameter order, not the field order.
     */
    public ImprintContentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imprintPlatform,
                                      @NonNull TextView imprintTime, @NonNull TextView imprintVersion, @NonNull TextView nameTv, @NonNull TextView sizeTv) {
        this.rootView = rootView;
        this.imprintPlatform = imprintPlatform;
        this.imprintTime = imprintTime;
        this.imprintVersion = imprintVersion;
        this.nameTv = nameTv;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind cast.
        return rootView;
    }

    @NonNull
    public static ImprintContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImprintContentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, the root is added by hand and
        // parent must not be null.
        View root = inflater.inflate(R.layout.imprint_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImprintContentItemBinding bind(@NonNull View rootView) {
        // id holds the id being checked, so the error path can report the first lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.imprint_platform;
            TextView imprintPlatform = ViewBindings.findChildViewById(rootView, id);
            if (imprintPlatform == null) {
                break missingId;
            }

            id = R.id.imprint_time;
            TextView imprintTime = ViewBindings.findChildViewById(rootView, id);
            if (imprintTime == null) {
                break missingId;
            }

            id = R.id.imprint_version;
            TextView imprintVersion = ViewBindings.findChildViewById(rootView, id);
            if (imprintVersion == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
              break missingId;
            }

            id = R.id.sizeTv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
              break missingId;
            }

            // The LinearLayout cast assumes the layout root has that type, and throws
            // ClassCastException otherwise.
            return new ImprintContentItemBinding((LinearLayout) rootView, imprintPlatform,
                    imprintTime, imprintVersion, nameTv, sizeTv);
        }
        // Only reached by a break; for example, a missing sizeTv leaves id at R.id.sizeTv, and
        // getResourceName turns it into its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
