/*
 * Holds typed references to the views of the fragment_manually_real_name layout, so callers reach
 * them without repeated id lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind on a root view they already have. bind resolves
 * every required child by id and wraps the included toolbar in its own ReuseToolbarBinding. It
 * then hands all references to the constructor, whose final fields fix the set once built. If any
 * required child is absent, binding stops with a NullPointerException naming that child's id
 * instead of returning a partial object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentManuallyRealNameBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the value getRoot returns. bind casts the incoming root view
     * to LinearLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final EditText idCardEt;
    @NonNull
    public final TextView idCardTv;
    @NonNull
    public final TextView imageHintTv;
    @NonNull
    public final ImageView imageIv;
    @NonNull
    public final TextView imageTv;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final LinearLayout successContainer;
    /**
     * Nested binding for the included toolbar layout. bind looks it up under the id toolbar, not
     * under a name matching this field.
     */
    @NonNull
    public final ReuseToolbarBinding toolbarBinding;

    /**
     * Only stores the references and checks none of them. Code that calls it directly, bypassing
     * bind, must pass views that really belong to this layout.
     */
    public FragmentManuallyRealNameBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView clearIv,
            @NonNull TextView contactTv, @NonNull EditText idCardEt, @NonNull TextView idCardTv,
            @NonNull TextView imageHintTv, @NonNull ImageView imageIv, @NonNull TextView imageTv,
            @NonNull ConstraintLayout infoContainer, @NonNull EditText nameEt, @NonNull TextView nameTv,
            @NonNull TextView submitBtn, @NonNull LinearLayout successContainer,
            @NonNull ReuseToolbarBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.clearIv = clearIv;
        this.contactTv = contactTv;
        this.idCardEt = idCardEt;
        this.idCardTv = idCardTv;
        this.imageHintTv = imageHintTv;
        this.imageIv = imageIv;
        this.imageTv = imageTv;
        this.infoContainer = infoContainer;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.submitBtn = submitBtn;
        this.successContainer = successContainer;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentManuallyRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root is neither attached to a parent nor
        // given layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManuallyRealNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root afterwards, so the parent still
        // supplies layout params during inflation. When attachToParent is true, parent must be
        // non-null or the addView call throws.
        View root = inflater.inflate(R.layout.fragment_manually_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManuallyRealNameBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // Each id is assigned before its lookup so that, after a break, id still holds the one
            // that failed. Lookups run in a fixed order, so with several views missing, the first
            // in this order is reported.
            id = R.id.clearIv;
            ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            id = R.id.contactTv;
            TextView contactTv = ViewBindings.findChildViewById(rootView, id);
            if (contactTv == null) {
                break missingId;
            }

            id = R.id.idCardEt;
            EditText idCardEt = ViewBindings.findChildViewById(rootView, id);
            if (idCardEt == null) {
                break missingId;
            }

            id = R.id.idCardTv;
            TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
            if (idCardTv == null) {
                break missingId;
            }

            id = R.id.imageHintTv;
            TextView imageHintTv = ViewBindings.findChildViewById(rootView, id);
            if (imageHintTv == null) {
                break missingId;
            }

            id = R.id.imageIv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.imageTv;
            TextView imageTv = ViewBindings.findChildViewById(rootView, id);
            if (imageTv == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.successContainer;
            LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The include is fetched as a plain View and only then given to
            // ReuseToolbarBinding.bind, which resolves the toolbar's own children.
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            ReuseToolbarBinding binding_toolbar = ReuseToolbarBinding.bind(toolbarBinding);

            // Reached only when every lookup above found its view.
            return new FragmentManuallyRealNameBinding((LinearLayout) rootView, clearIv, contactTv,
                    idCardEt, idCardTv, imageHintTv, imageIv, imageTv, infoContainer, nameEt,
                    nameTv, submitBtn, successContainer, binding_toolbar);
        }
        // Converts the numeric id into its full resource name, so the exception message shows
        // which view is missing rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
