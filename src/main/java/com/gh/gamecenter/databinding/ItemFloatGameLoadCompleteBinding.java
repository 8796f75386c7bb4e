/*
 * Holds typed references to a ConstraintLayout row showing a GameIconView and two TextViews. Both
 * inflate overloads create the view tree and hand its root to bind. bind finds each child by id,
 * in the order icon, name, status text, and wraps the results. If any child is absent, bind stops
 * at the first one and throws a NullPointerException naming that id, so a half-filled holder is
 * never returned. The fields are final and public, and getRoot returns the top view that callers
 * add to a list or window.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFloatGameLoadCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final GameIconView gameIconIv;
    
    @NonNull
    public final TextView gameNameTv;
    
    @NonNull
    public final TextView loadCompleteTv;
    
    public ItemFloatGameLoadCompleteBinding(@NonNull ConstraintLayout rootView, 
                                            @NonNull GameIconView gameIconIv, @NonNull TextView gameNameTv, 
                                            @NonNull TextView loadCompleteTv) {
        this.rootView = rootView;
        this.gameIconIv = gameIconIv;
        this.gameNameTv = gameNameTv;
        this.loadCompleteTv = loadCompleteTv;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemFloatGameLoadCompleteBinding inflate(@NonNull LayoutInflater inflater, 
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching waits for the explicit addView
        // below, so bind always sees the root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_float_game_load_complete, parent, false);
        // If this is true while parent is null, addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemFloatGameLoadCompleteBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.gameIconIv;
            GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
            if (gameIconIv == null) {
                break missingId;
            }
            id = R.id.gameNameTv;
            TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTv == null) {
                break missingId;
            }
            id = R.id.loadCompleteTv;
            TextView loadCompleteTv = ViewBindings.findChildViewById(rootView, id);
            if (loadCompleteTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout. That only
            // happens when bind is handed a view from a different layout.
            return new ItemFloatGameLoadCompleteBinding((ConstraintLayout) rootView, gameIconIv,
                    gameNameTv, loadCompleteTv);
        }
        // If the icon view is missing, id still holds R.id.gameIconIv. The message therefore names
        // that id even if the later children are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFloatGameLoadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching. The caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }
}
