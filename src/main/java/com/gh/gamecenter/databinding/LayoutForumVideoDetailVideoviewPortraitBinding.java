/*
 * Binds layout_forum_video_detail_videoview_portrait, a RelativeLayout root for a portrait video
 * player. The root holds fourteen required children: back and start buttons, error, loading and
 * pending views, a preview area, the surface container, a thumbnail and a title. layout_bottom and
 * replayContainer are included layouts, handed on to their own binding classes; their binding
 * objects are stored instead of raw views. inflate creates the tree and calls bind. bind resolves
 * every child once, in field order, and throws naming the first id that is not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutForumVideoDetailVideoviewPortraitBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView back;

   @NonNull
   public final TextView errorBtn;

   @NonNull
   public final LinearLayout errorContainer;

   /**
    * Holds a nested binding object, not a View; the included layout's children are reached through
    * its own fields.
    */
   @NonNull
   public final PieceVideoControlBinding layoutBottom;

   @NonNull
   public final LinearLayout layoutTop;

   /**
    * A loading indicator view from the enviews library, looked up like any other child.
    */
   @NonNull
   public final ENDownloadView loading;

   @NonNull
   public final TextView pendingView;

   @NonNull
   public final RelativeLayout previewLayout;

   /**
    * Like layoutBottom, a nested binding for an included layout rather than the view itself.
    */
   @NonNull
   public final PieceForumTopVideoReplayBinding replayContainer;

   @NonNull
   public final ImageView start;

   @NonNull
   public final FrameLayout surfaceContainer;

   @NonNull
   public final RelativeLayout thumb;

   @NonNull
   public final WrapContentDraweeView thumbImage;

   @NonNull
   public final TextView title;

   /**
    * Arguments are positional and several share a type (errorBtn, pendingView and title are all
    * TextView; previewLayout and thumb are both RelativeLayout), so swapping two of them would
    * still compile.
    */
   public LayoutForumVideoDetailVideoviewPortraitBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageView back, @NonNull TextView errorBtn, @NonNull LinearLayout errorContainer,
       @NonNull PieceVideoControlBinding layoutBottom, @NonNull LinearLayout layoutTop,
       @NonNull ENDownloadView loading, @NonNull TextView pendingView,
       @NonNull RelativeLayout previewLayout, @NonNull PieceForumTopVideoReplayBinding replayContainer,
       @NonNull ImageView start, @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
       @NonNull WrapContentDraweeView thumbImage, @NonNull TextView title) {
      this.rootView = rootView;
      this.back = back;
      this.errorBtn = errorBtn;
      this.errorContainer = errorContainer;
      this.layoutBottom = layoutBottom;
      this.layoutTop = layoutTop;
      this.loading = loading;
      this.pendingView = pendingView;
      this.previewLayout = previewLayout;
      this.replayContainer = replayContainer;
      this.start = start;
      this.surfaceContainer = surfaceContainer;
      this.thumb = thumb;
      this.thumbImage = thumbImage;
      this.title = title;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutForumVideoDetailVideoviewPortraitBinding inflate(@NonNull
       LayoutInflater inflater) {
      // Returns a detached root without parent layout params; the caller must place it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutForumVideoDetailVideoviewPortraitBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the returned view is this layout's root; parent only supplies
      // layout params.
      View root = inflater.inflate(R.layout.layout_forum_video_detail_videoview_portrait, parent,
          false);
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutForumVideoDetailVideoviewPortraitBinding bind(@NonNull View rootView) {
      int id;
      // Fourteen lookups run in a fixed order; the first one that finds nothing breaks out with id
      // still set to that child's id, and no later child is searched.
      missingId: {
          id = R.id.back;
          ImageView back = ViewBindings.findChildViewById(rootView, id);
          if (back == null) {
              break missingId;
          }

          id = R.id.errorBtn;
          TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
          if (errorBtn == null) {
              break missingId;
          }

          id = R.id.errorContainer;
          LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
          if (errorContainer == null) {
              break missingId;
          }

          id = R.id.layout_bottom;
          // Fetched as a plain View because its concrete type is left to
          // PieceVideoControlBinding.bind.
          View layoutBottom = ViewBindings.findChildViewById(rootView, id);
          if (layoutBottom == null) {
              break missingId;
          }
          // The nested bind runs right away, before layout_top and later children are checked, so
          // anything it does with the included view happens first.
          PieceVideoControlBinding binding_layoutBottom = PieceVideoControlBinding.bind(layoutBottom);

          id = R.id.layout_top;
          LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
          if (layoutTop == null) {
              break missingId;
          }

          id = R.id.loading;
          ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
          if (loading == null) {
              break missingId;
          }

          id = R.id.pendingView;
          TextView pendingView = ViewBindings.findChildViewById(rootView, id);
          if (pendingView == null) {
              break missingId;
          }

          // The ids preview_layout and surface_container differ from their field names, so a
          // failure message shows the id's name, not previewLayout or surfaceContainer.
          id = R.id.preview_layout;
          RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
          if (previewLayout == null) {
              break missingId;
          }

          id = R.id.replayContainer;
          // Also fetched as a plain View and handed to its own binding class on the next line.
          View replayContainer = ViewBindings.findChildViewById(rootView, id);
          if (replayContainer == null) {
              break missingId;
          }
          PieceForumTopVideoReplayBinding binding_replayContainer = PieceForumTopVideoReplayBinding.bind(replayContainer);

          id = R.id.start;
          ImageView start = ViewBindings.findChildViewById(rootView, id);
          if (start == null) {
              break missingId;
          }

          id = R.id.surface_container;
          FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
          if (surfaceContainer == null) {
              break missingId;
          }

          // thumb and thumbImage are two separate lookups; the thumbnail container and its image
          // must both exist.
          id = R.id.thumb;
          RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
          if (thumb == null) {
              break missingId;
          }

          id = R.id.thumbImage;
          WrapContentDraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
          if (thumbImage == null) {
              break missingId;
          }

          id = R.id.title;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
              break missingId;
          }

          // The root is cast to RelativeLayout only after all fourteen children are found; a root
          // of another type fails here with ClassCastException.
          return new LayoutForumVideoDetailVideoviewPortraitBinding((RelativeLayout) rootView,
              back, errorBtn, errorContainer, binding_layoutBottom, layoutTop, loading,
              pendingView, previewLayout, binding_replayContainer, start, surfaceContainer, thumb,
              thumbImage, title);
      }
      // If pendingView is absent, for example, id holds R.id.pendingView; the layout_bottom
      // binding has already been built, replayContainer has not been searched, and the message
      // names pendingView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
