/*
 * Binds game_plugin_item_custom, a LinearLayout row like the one in GamePluginItemBinding. This
 * row adds an extend icon, uses a ConstraintLayout head and has no close or hint views. inflate
 * builds the layout and hands its root to bind, which finds eight children by id and keeps them
 * with the root in final fields. Ids shared with game_plugin_item, such as plugin_head or
 * recycler_view, resolve only within the root passed to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

public final class GamePluginItemCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icPluginExtend;

  @NonNull
  public final TextView pluginExtend;

  @NonNull
  public final LinearLayout pluginExtendContainer;

  /**
   * Here the head is a ConstraintLayout, unlike the RelativeLayout head in GamePluginItemBinding,
   * so a plugin_head of any other class makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final ConstraintLayout pluginHead;

  @NonNull
  public final ImageView pluginHeadIcon;

  @NonNull
  public final ImageView pluginHeadOpen;

  @NonNull
  public final TextView pluginHeadTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public GamePluginItemCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icPluginExtend, @NonNull TextView pluginExtend,
      @NonNull LinearLayout pluginExtendContainer, @NonNull ConstraintLayout pluginHead,
      @NonNull ImageView pluginHeadIcon, @NonNull ImageView pluginHeadOpen,
      @NonNull TextView pluginHeadTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icPluginExtend = icPluginExtend;
    this.pluginExtend = pluginExtend;
    this.pluginExtendContainer = pluginExtendContainer;
    this.pluginHead = pluginHead;
    this.pluginHeadIcon = pluginHeadIcon;
    this.pluginHeadOpen = pluginHeadOpen;
    this.pluginHeadTitle = pluginHeadTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePluginItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching; the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePluginItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.game_plugin_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePluginItemCustomBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // ic_plugin_extend is checked first, so if it and later views are all absent, the message
    // names only ic_plugin_extend.
    missingId: {
      id = R.id.ic_plugin_extend;
      ImageView icPluginExtend = ViewBindings.findChildViewById(rootView, id);
      if (icPluginExtend == null) {
        break missingId;
      }

      id = R.id.plugin_extend;
      TextView pluginExtend = ViewBindings.findChildViewById(rootView, id);
      if (pluginExtend == null) {
        break missingId;
      }

      id = R.id.plugin_extend_container;
      LinearLayout pluginExtendContainer = ViewBindings.findChildViewById(rootView, id);
      if (pluginExtendContainer == null) {
        break missingId;
      }

      id = R.id.plugin_head;
      ConstraintLayout pluginHead = ViewBindings.findChildViewById(rootView, id);
      if (pluginHead == null) {
        break missingId;
      }

      id = R.id.plugin_head_icon;
      ImageView pluginHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (pluginHeadIcon == null) {
        break missingId;
      }

      id = R.id.plugin_head_open;
      ImageView pluginHeadOpen = ViewBindings.findChildViewById(rootView, id);
      if (pluginHeadOpen == null) {
        break missingId;
      }

      id = R.id.plugin_head_title;
      TextView pluginHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (pluginHeadTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other root type.
      return new GamePluginItemCustomBinding((LinearLayout) rootView, icPluginExtend,
          pluginExtend, pluginExtendContainer, pluginHead, pluginHeadIcon, pluginHeadOpen,
          pluginHeadTitle, recyclerView);
    }
    // For example, when only the list is absent, id is recycler_view and the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
