/*
 * Binds the fragment_message_detail layout into typed fields: a list, a comment typing area, a
 * no-connection state view and a shadow view. The inflate overloads inflate the layout and
 * delegate to bind, which resolves each child by id. The two included layouts are passed to their
 * own binding classes. A missing child ends binding with a NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageDetailBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot. bind casts the root view to RelativeLayout, so
     * another root type throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView messageDetailRv;
    /**
     * Nested binding for the included comment typing container. Its inner views are resolved by
     * PieceCommentTypingContainerBinding, not here.
     */
    @NonNull
    public final PieceCommentTypingContainerBinding pieceCommentTypingContainer;
    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;
    @NonNull
    public final View shadowView;

    /**
     * Stores the references unchecked, so direct callers must supply matching views.
     */
    public FragmentMessageDetailBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView messageDetailRv,
            @NonNull PieceCommentTypingContainerBinding pieceCommentTypingContainer,
            @NonNull ReuseNoConnectionBinding reuseNoConnection, @NonNull View shadowView) {
        this.rootLayout = rootLayout;
        this.messageDetailRv = messageDetailRv;
        this.pieceCommentTypingContainer = pieceCommentTypingContainer;
        this.reuseNoConnection = reuseNoConnection;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply, then adds the root
        // manually. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // Setting id before each lookup keeps the failing id available after a break.
            id = R.id.message_detail_rv;
            RecyclerView messageDetailRv = ViewBindings.findChildViewById(rootView, id);
            if (messageDetailRv == null) {
                break missingId;
            }

            id = R.id.piece_comment_typing_container;
            // Looked up as a plain View, because only the nested binding knows the include's inner
            // structure.
            View piece_comment_typing_container= ViewBindings.findChildViewById(rootView, id);
            if (piece_comment_typing_container ==null) {
                break missingId;
            }
            PieceCommentTypingContainerBinding binding_pieceCommentTypingContainer = PieceCommentTypingContainerBinding.bind(piece_comment_typing_container);

            id = R.id.reuse_no_connection;
            View reuse_no_connection= ViewBindings.findChildViewById(rootView, id);
            if (reuse_no_connection ==null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuse_no_connection);

            // Stored as a plain View with no narrower type.
            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            return new FragmentMessageDetailBinding((RelativeLayout) rootView, messageDetailRv,
                    binding_pieceCommentTypingContainer, binding_reuseNoConnection, shadowView);
        }
        // Turns the id into its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
