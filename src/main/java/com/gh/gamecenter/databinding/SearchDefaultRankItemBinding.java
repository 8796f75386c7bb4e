/*
 * Binds the search_default_rank_item layout, a ConstraintLayout row with index and name texts, an
 * icon image, a label image, a play count text, a CardView and a LinearLayout. inflate builds the
 * row and hands its root to bind, which callers can also use on an already inflated view. bind
 * requires all seven children, searching for them in a fixed order, and throws
 * NullPointerException with the first missing id's resource name instead of returning a partial
 * binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchDefaultRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout playContainer;

  @NonNull
  public final TextView playCountText;

  public SearchDefaultRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconImage, @NonNull CardView iconContainer,
      @NonNull TextView indexText, @NonNull ImageView labelImage, @NonNull TextView nameText,
      @NonNull LinearLayout playContainer, @NonNull TextView playCountText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconContainer = iconContainer;
    this.indexText = indexText;
    this.labelImage = labelImage;
    this.nameText = nameText;
    this.playContainer = playContainer;
    this.playCountText = playCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDefaultRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDefaultRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done separately below so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.search_default_rank_item, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDefaultRankItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Field names describe roles while the lookups use the layout's ids such as icon, index and
      // name; renaming an id in the layout means changing the matching lookup here too.
      id = R.id.icon;
      SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // iconContainer and playContainer are required in their own right, so each container needs
      // its own id in the layout or bind fails.
      id = R.id.iconContainer;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.play_container;
      LinearLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCountText = ViewBindings.findChildViewById(rootView, id);
      if (playCountText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; every child passed here is
      // non-null.
      return new SearchDefaultRankItemBinding((ConstraintLayout) rootView, iconImage, iconContainer,
          indexText, labelImage, nameText, playContainer, playCountText);
    }
    // If labelIv is absent, the three earlier checks pass and the exception names labelIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
