/*
 * Wraps the layout_menu_post layout, a RelativeLayout containing the text view menuPostText.
 * inflate builds the tree and passes it to bind. bind confirms the child exists and returns the
 * binding, or throws a NullPointerException that names the id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutMenuPostBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView menuPostText;

    public LayoutMenuPostBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView menuPostText) {
        this.rootView = rootView;
        this.menuPostText = menuPostText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuPostBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately by addView, so the inflater returns the layout root. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_menu_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuPostBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.menu_post_text;
            // The assignment checks the type at runtime; a non-TextView with this id raises
            // ClassCastException.
            TextView menuPostText = ViewBindings.findChildViewById(rootView, id);
            if (menuPostText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new LayoutMenuPostBinding((RelativeLayout) rootView, menuPostText);
        }
        // Only menu_post_text can be reported, as it is the only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
