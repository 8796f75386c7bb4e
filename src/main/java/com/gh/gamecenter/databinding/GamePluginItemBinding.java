/*
 * Binds game_plugin_item, a LinearLayout row whose nine child views are exposed as typed fields.
 * Either inflate overload builds the layout and calls bind. bind looks up all nine children by id
 * in a fixed order and builds the binding only when every one of them exists. On the first absent
 * id it throws a NullPointerException naming that id, so a layout change that drops or renames a
 * view fails at bind time rather than later on field access.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

public final class GamePluginItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pluginExtend;

  @NonNull
  public final LinearLayout pluginExtendContainer;

  @NonNull
  public final RelativeLayout pluginHead;

  @NonNull
  public final ImageView pluginHeadIcon;

  @NonNull
  public final ImageView pluginHeadOpen;

  @NonNull
  public final TextView pluginHeadTitle;

  /**
   * Typed as plain View, so the lookup accepts any view class under the pluginClose id.
   */
  @NonNull
  public final View pluginClose;

  @NonNull
  public final TextView pluginHint;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order: recyclerView comes before pluginClose and
   * pluginHint, and bind passes its arguments in exactly this order, so adding or moving a view
   * means changing both together.
   */
  public GamePluginItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pluginExtend,
      @NonNull LinearLayout pluginExtendContainer, @NonNull RelativeLayout pluginHead,
      @NonNull ImageView pluginHeadIcon, @NonNull ImageView pluginHeadOpen,
      @NonNull TextView pluginHeadTitle, @NonNull RecyclerView recyclerView, @NonNull View pluginClose, @NonNull TextView pluginHint) {
    this.rootView = rootView;
    this.pluginExtend = pluginExtend;
    this.pluginExtendContainer = pluginExtendContainer;
    this.pluginHead = pluginHead;
    this.pluginHeadIcon = pluginHeadIcon;
    this.pluginHeadOpen = pluginHeadOpen;
    this.pluginHeadTitle = pluginHeadTitle;
    this.recyclerView = recyclerView;
    this.pluginClose = pluginClose;
    this.pluginHint = pluginHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePluginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePluginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_plugin_item, parent, false);
    // A null parent with attachToParent true makes addView throw; with false the root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePluginItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Nine lookups run in order; for example, if plugin_head exists but plugin_head_icon does not,
    // id is left at plugin_head_icon, the views after it are never searched, and the message names
    // that id.
    missingId: {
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
      RelativeLayout pluginHead = ViewBindings.findChildViewById(rootView, id);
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

      // The ids pluginClose and pluginHint are in camel case, while the earlier ids use
      // underscores; each lookup must use the id exactly as it is written in the layout.
      id = R.id.pluginClose;
      View pluginClose = ViewBindings.findChildViewById(rootView, id);
      if (pluginClose == null) {
        break missingId;
      }

      id = R.id.pluginHint;
      TextView pluginHint = ViewBindings.findChildViewById(rootView, id);
      if (pluginHint == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException here.
      return new GamePluginItemBinding((LinearLayout) rootView, pluginExtend,
          pluginExtendContainer, pluginHead, pluginHeadIcon, pluginHeadOpen, pluginHeadTitle,
          recyclerView, pluginClose, pluginHint);
    }
    // The message carries the failed id in package:type/entry form, for example ending in
    // id/pluginHint when only the hint text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
