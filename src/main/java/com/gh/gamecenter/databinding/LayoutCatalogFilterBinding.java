/*
 * Holds typed references to the views of the layout_catalog_filter layout: catalog, size and type
 * containers, each paired with a text view, inside a root that doubles as configController.
 * inflate builds the view tree from the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Callers can inflate fresh or bind an already inflated root; both paths reach the
 * constructor only once every lookup has succeeded.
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

public final class LayoutCatalogFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView catalogTv;

    /**
     * Same object as rootView, because bind assigns the root itself here instead of looking up a
     * child. A change made through either field shows on the other.
     */
    @NonNull
    public final LinearLayout configController;

    @NonNull
    public final LinearLayout containerCatalog;

    @NonNull
    public final LinearLayout containerSize;

    @NonNull
    public final LinearLayout containerType;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final TextView typeTv;

    public LayoutCatalogFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView catalogTv,
            @NonNull LinearLayout configController, @NonNull LinearLayout containerCatalog,
            @NonNull LinearLayout containerSize, @NonNull LinearLayout containerType,
            @NonNull TextView sizeTv, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.catalogTv = catalogTv;
        this.configController = configController;
        this.containerCatalog = containerCatalog;
        this.containerSize = containerSize;
        this.containerType = containerType;
        this.sizeTv = sizeTv;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCatalogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout root rather than the parent,
        // which is what bind needs. The parent, when given, still supplies layout params.
        // Attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.layout_catalog_filter, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCatalogFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.catalog_tv;
            // The assigned type is checked at runtime, so a view with this id that is not a
            // TextView raises ClassCastException rather than reaching the null check.
            TextView catalogTv = ViewBindings.findChildViewById(rootView, id);
            if (catalogTv == null) {
                break missingId;
            }

            // No lookup happens for this field. The cast also requires the root to be a
            // LinearLayout, else ClassCastException.
            LinearLayout configController = (LinearLayout) rootView;

            id = R.id.container_catalog;
            LinearLayout containerCatalog = ViewBindings.findChildViewById(rootView, id);
            if (containerCatalog == null) {
                break missingId;
            }

            id = R.id.container_size;
            LinearLayout containerSize = ViewBindings.findChildViewById(rootView, id);
            if (containerSize == null) {
                break missingId;
            }

            id = R.id.container_type;
            LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
            if (containerType == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.type_tv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The lookup order decides which id is reported. For example, if both container_size
            // and type_tv are absent, the exception names container_size.
            return new LayoutCatalogFilterBinding((LinearLayout) rootView, catalogTv,
                    configController, containerCatalog, containerSize, containerType, sizeTv,
                    typeTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
