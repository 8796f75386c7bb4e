/*
 * Inflates or wraps the solva_tia_list layout and exposes fifteen child views under a FrameLayout
 * root. These include two RecyclerViews, one ImageView and several TextViews; the rest are held as
 * plain View. Both inflate overloads feed the new root into bind. bind resolves all fifteen ids in
 * declaration order, aborting at the first absent one with a NullPointerException that names it.
 * On success, the private constructor stores every reference in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia_list: a FrameLayout root and the views its callers read.
 */
public final class SolvaTiaListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind casts the given root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, like gameInfoContainer, gameImage, downloadBtn, pluginExtendContainer,
   * pluginClose, columnContainer and collectionRv. Subtype methods need a cast by the caller.
   */
  @NonNull
  public final View changeProgress;

  @NonNull
  public final TextView headMore;

  /**
   * recyclerView and pluginRecyclerView are separate RecyclerView lookups under different ids, so
   * one can be present while the other is reported missing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View gameInfoContainer;

  @NonNull
  public final View gameImage;

  @NonNull
  public final View downloadBtn;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final RecyclerView pluginRecyclerView;

  @NonNull
  public final View pluginExtendContainer;

  /**
   * The only child resolved as an ImageView. A view with this id of another type fails the generic
   * cast with ClassCastException.
   */
  @NonNull
  public final ImageView pluginToggle;

  @NonNull
  public final TextView pluginExtend;

  @NonNull
  public final TextView pluginHint;

  @NonNull
  public final View pluginClose;

  @NonNull
  public final View columnContainer;

  @NonNull
  public final View collectionRv;

  /**
   * The argument order must match both the field list and the constructor call in bind. A swapped
   * pair of same-typed arguments, such as two TextViews, would compile but bind the wrong views.
   */
  private SolvaTiaListBinding(@NonNull FrameLayout rootView,
      @NonNull View changeProgress,
      @NonNull TextView headMore,
      @NonNull RecyclerView recyclerView,
      @NonNull View gameInfoContainer,
      @NonNull View gameImage,
      @NonNull View downloadBtn,
      @NonNull TextView gameName,
      @NonNull RecyclerView pluginRecyclerView,
      @NonNull View pluginExtendContainer,
      @NonNull ImageView pluginToggle,
      @NonNull TextView pluginExtend,
      @NonNull TextView pluginHint,
      @NonNull View pluginClose,
      @NonNull View columnContainer,
      @NonNull View collectionRv) {
    this.rootView = rootView;
    this.changeProgress = changeProgress;
    this.headMore = headMore;
    this.recyclerView = recyclerView;
    this.gameInfoContainer = gameInfoContainer;
    this.gameImage = gameImage;
    this.downloadBtn = downloadBtn;
    this.gameName = gameName;
    this.pluginRecyclerView = pluginRecyclerView;
    this.pluginExtendContainer = pluginExtendContainer;
    this.pluginToggle = pluginToggle;
    this.pluginExtend = pluginExtend;
    this.pluginHint = pluginHint;
    this.pluginClose = pluginClose;
    this.columnContainer = columnContainer;
    this.collectionRv = collectionRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static SolvaTiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root without attaching it.
   * attachToParent then decides whether addView runs, and true needs a non-null parent.
   */
  @NonNull
  public static SolvaTiaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.solva_tia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTiaListBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in order, changeProgress first and collectionRv last. Each sets id
    // before searching, so the break leaves the first missing id. If pluginHint and
    // columnContainer are both absent, pluginHint is reported.
    missingId: {
      id = R.id.changeProgress;
      // findChildViewById searches below rootView, not rootView itself, so an id set on the root
      // element is not found here.
      View changeProgress = ViewBindings.findChildViewById(rootView, id);
      if (changeProgress == null) {
        break missingId;
      }

      id = R.id.headMore;
      TextView headMore = ViewBindings.findChildViewById(rootView, id);
      if (headMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gameInfoContainer;
      View gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = R.id.gameImage;
      View gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      View downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.pluginRecyclerView;
      RecyclerView pluginRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pluginRecyclerView == null) {
        break missingId;
      }

      id = R.id.pluginExtendContainer;
      View pluginExtendContainer = ViewBindings.findChildViewById(rootView, id);
      if (pluginExtendContainer == null) {
        break missingId;
      }

      id = R.id.pluginToggle;
      ImageView pluginToggle = ViewBindings.findChildViewById(rootView, id);
      if (pluginToggle == null) {
        break missingId;
      }

      id = R.id.pluginExtend;
      TextView pluginExtend = ViewBindings.findChildViewById(rootView, id);
      if (pluginExtend == null) {
        break missingId;
      }

      id = R.id.pluginHint;
      TextView pluginHint = ViewBindings.findChildViewById(rootView, id);
      if (pluginHint == null) {
        break missingId;
      }

      id = R.id.pluginClose;
      View pluginClose = ViewBindings.findChildViewById(rootView, id);
      if (pluginClose == null) {
        break missingId;
      }

      id = R.id.columnContainer;
      View columnContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.collectionRv;
      View collectionRv = ViewBindings.findChildViewById(rootView, id);
      if (collectionRv == null) {
        break missingId;
      }

      // The cast to FrameLayout is the last check. A root of another type throws
      // ClassCastException after all fifteen children were found.
      return new SolvaTiaListBinding((FrameLayout) rootView, changeProgress, headMore, recyclerView, gameInfoContainer, gameImage, downloadBtn, gameName, pluginRecyclerView, pluginExtendContainer, pluginToggle, pluginExtend, pluginHint, pluginClose, columnContainer, collectionRv);
    }
    // Turns the int id into its package-qualified resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
