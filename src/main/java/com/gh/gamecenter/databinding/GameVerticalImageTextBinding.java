/*
 * Holds typed references to the views of the game_vertical_image_text layout so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each required child by id and calls the constructor only once every one is
 * found. bind can also be called directly on a tree inflated elsewhere, and it either fills every
 * field with a found view or throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameVerticalImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id common_collection_image, not under an id matching this field's name.
   */
  @NonNull
  public final SimpleDraweeView solvaTiaImage;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameSubtitle;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvRecommend;

  public GameVerticalImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView solvaTiaImage, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameSubtitle,
      @NonNull TextView tvExplain, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.solvaTiaImage = solvaTiaImage;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gameSubtitle = gameSubtitle;
    this.tvExplain = tvExplain;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameVerticalImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameVerticalImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching. The view is attached below only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.game_vertical_image_text, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameVerticalImageTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id at the first missing view in
    // lookup order. For example, if gameName and tv_recommend are both absent, gameName is the one
    // reported.
    missingId: {
      id = R.id.common_collection_image;
      SimpleDraweeView solvaTiaImage = ViewBindings.findChildViewById(rootView, id);
      if (solvaTiaImage == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameSubtitle;
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new GameVerticalImageTextBinding((LinearLayout) rootView, solvaTiaImage,
          gameName, gameNameContainer, gameSubtitle, tvExplain, tvRecommend);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
