/*
 * Wraps the privacy policy dialog layout in a typed binding with one field per required child
 * view. inflate builds the tree without attaching, optionally adds it to the parent, then
 * delegates to bind. bind looks up nine children in a fixed order and stops at the first one that
 * is absent. In that case it reports the resource name of that id in a NullPointerException. When
 * all nine are found, it builds the binding with the root cast to CardView.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView btnNotAgree;

    @NonNull
    public final TextView btnNotAgreeClick;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final FrameLayout desHeader;

    @NonNull
    public final RecyclerView permissionsRecycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subTitle;

    /**
     * All nine children are required, so the constructor takes each one and keeps no optional
     * fields.
     */
    public DialogPrivacyPolicyBinding(@NonNull CardView rootView,
            @NonNull TextView btnNotAgree, @NonNull TextView btnNotAgreeClick,
            @NonNull TextView btnOk, @NonNull ImageView close,
            @NonNull TextView content, @NonNull FrameLayout desHeader,
            @NonNull RecyclerView permissionsRecycler, @NonNull TextView title,
            @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.btnNotAgree = btnNotAgree;
        this.btnNotAgreeClick = btnNotAgreeClick;
        this.btnOk = btnOk;
        this.close = close;
        this.content = content;
        this.desHeader = desHeader;
        this.permissionsRecycler = permissionsRecycler;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is done by hand afterwards so
        // that root stays the CardView itself.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each step assigns id before its lookup, so a break leaves id set to the view that was
        // not found. For example, if btn_ok is absent, the two earlier lookups pass and the error
        // names btn_ok.
        missingId: {
            id = R.id.btn_not_agree;
            TextView btnNotAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnNotAgree == null) {
                break missingId;
            }

            // Lookup order only decides which missing view gets reported first when several are
            // absent; it does not change the successful result.
            id = R.id.btn_not_agree_click;
            TextView btnNotAgreeClick = ViewBindings.findChildViewById(rootView, id);
            if (btnNotAgreeClick == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.des_header;
            FrameLayout desHeader = ViewBindings.findChildViewById(rootView, id);
            if (desHeader == null) {
                break missingId;
            }

            id = R.id.permissions_recycler;
            RecyclerView permissionsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (permissionsRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This lookup uses a literal id value rather than an R constant. A failure still
            // reports it through getResourceName like the others.
            id = 2131365187;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // The root must be a CardView, otherwise the cast throws ClassCastException even when
            // every child is present.
            return new DialogPrivacyPolicyBinding((CardView) rootView, btnNotAgree,
                    btnNotAgreeClick, btnOk, close, content, desHeader, permissionsRecycler,
                    title, subTitle);
        }
        // getResourceName itself throws if the id has no resource entry. In that case the message
        // below is never built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
