/*
 * Holds the views of forum_search_content_list, a RelativeLayout root with text views, an image
 * view, a play icon, a LinearLayout container and one included sub-layout. inflate creates the
 * tree and passes it to bind, which looks up nine ids in order. For the include, bind finds the
 * included root view by its id and passes it to CommunityAnswerItemBinding.bind, storing that
 * nested holder rather than the raw view. Callers reach the sub-layout's views through
 * includedAnswerItem, and any absent id among the nine makes bind throw with that id's name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumSearchContentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * This is a nested binding, not a View; its getRoot gives the included view found under
   * R.id.includedAnswerItem.
   */
  @NonNull
  public final CommunityAnswerItemBinding includedAnswerItem;

  @NonNull
  public final LinearLayout normalContainer;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public ForumSearchContentListBinding(@NonNull RelativeLayout root, @NonNull TextView contentTv,
      @NonNull TextView countTv, @NonNull TextView durationTv, @NonNull SimpleDraweeView image,
      @NonNull CommunityAnswerItemBinding includedAnswerItem,
      @NonNull LinearLayout normalContainer, @NonNull ImageView playIv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.countTv = countTv;
    this.durationTv = durationTv;
    this.image = image;
    this.includedAnswerItem = includedAnswerItem;
    this.normalContainer = normalContainer;
    this.playIv = playIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumSearchContentListBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumSearchContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.forum_search_content_list, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumSearchContentListBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The first failing lookup in this sequence decides which id is reported; views later in the
    // order are not looked up.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The id checked here is the include's id in this layout, so a missing include is reported
      // as includedAnswerItem rather than by any id inside the sub-layout.
      id = R.id.includedAnswerItem;
      View includedAnswerItem = ViewBindings.findChildViewById(rootView, id);
      if (includedAnswerItem == null) {
        break missingId;
      }
      // This runs only after the include was found and before the remaining four lookups, so its
      // work is done before normalContainer is checked.
      CommunityAnswerItemBinding binding_includedAnswerItem = CommunityAnswerItemBinding.bind(includedAnswerItem);

      id = R.id.normalContainer;
      LinearLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the raw include view; the root
      // cast requires a RelativeLayout.
      return new ForumSearchContentListBinding((RelativeLayout) rootView, contentTv, countTv,
          durationTv, image, binding_includedAnswerItem, normalContainer, playIv, timeTv, titleTv);
    }
    // For example, if titleTv is the only absent id, all eight earlier lookups and the nested bind
    // have already run when this name is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
