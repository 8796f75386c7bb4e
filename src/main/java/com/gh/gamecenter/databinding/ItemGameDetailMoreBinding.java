/*
 * Wraps the item_game_detail_more layout: a FrameLayout root and thirty-four children found by ID.
 * Each child is typed as TextView, ProgressBar, LinearLayout, RecyclerView or plain View. inflate
 * builds the tree and forwards the root to bind, or a caller hands bind a tree it already has.
 * bind looks the IDs up one after another in declaration order, and at the first miss it leaves a
 * labeled block and throws with that ID's resource name. Only when every lookup succeeds does it
 * call the private constructor, so any instance holds all thirty-four views non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_more: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields typed narrower than View get a checked cast when bind assigns the lookup result, so the
   * layout must use that widget type, or a subclass of it, under each ID.
   */
  @NonNull
  public final TextView loadingText;

  /**
   * Plain View fields accept whatever widget type the layout places under their ID.
   */
  @NonNull
  public final View footerviewLoading;

  @NonNull
  public final View arrowIv;

  @NonNull
  public final TextView dorsaniaNameTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView remainingTv;

  @NonNull
  public final TextView dorsaniaCodeTv;

  @NonNull
  public final View horizontalScrollView;

  /**
   * Typed as LinearLayout, so the view under this ID must be a LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout imagesContainer;

  /**
   * One of three ProgressBar fields, along with progressBar and remainingProgress; each comes from
   * its own ID and is checked separately.
   */
  @NonNull
  public final ProgressBar dorsaniaSchedulePb;

  @NonNull
  public final View copyDorsaniaCodeIv;

  @NonNull
  public final View receiveTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView moreTv;

  /**
   * One of two RecyclerView fields, the other being d; each is looked up under its own ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final View copyBtn;

  @NonNull
  public final View receiveBtn;

  @NonNull
  public final TextView footerviewHint;

  @NonNull
  public final TextView dorsaniaName;

  @NonNull
  public final TextView dorsaniaContent;

  @NonNull
  public final ProgressBar remainingProgress;

  @NonNull
  public final View copyIv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final View ivExpand;

  /**
   * The fields e, c and b are TextViews and d is a RecyclerView, each found under the resource ID
   * of the same name.
   */
  @NonNull
  public final TextView e;

  @NonNull
  public final TextView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView b;

  /**
   * Parameter order matches the lookup order in bind, and each argument is stored in the field of
   * the same name.
   */
  private ItemGameDetailMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadingText,
      @NonNull View footerviewLoading,
      @NonNull View arrowIv,
      @NonNull TextView dorsaniaNameTv,
      @NonNull TextView contentTv,
      @NonNull TextView remainingTv,
      @NonNull TextView dorsaniaCodeTv,
      @NonNull View horizontalScrollView,
      @NonNull LinearLayout imagesContainer,
      @NonNull ProgressBar dorsaniaSchedulePb,
      @NonNull View copyDorsaniaCodeIv,
      @NonNull View receiveTv,
      @NonNull TextView timeTv,
      @NonNull TextView serviceNameTv,
      @NonNull TextView titleTv,
      @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView nameTv,
      @NonNull ProgressBar progressBar,
      @NonNull TextView codeTv,
      @NonNull View copyBtn,
      @NonNull View receiveBtn,
      @NonNull TextView footerviewHint,
      @NonNull TextView dorsaniaName,
      @NonNull TextView dorsaniaContent,
      @NonNull ProgressBar remainingProgress,
      @NonNull View copyIv,
      @NonNull TextView tvTime,
      @NonNull TextView tvContext,
      @NonNull View ivExpand,
      @NonNull TextView e,
      @NonNull TextView c,
      @NonNull RecyclerView d,
      @NonNull TextView b) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.footerviewLoading = footerviewLoading;
    this.arrowIv = arrowIv;
    this.dorsaniaNameTv = dorsaniaNameTv;
    this.contentTv = contentTv;
    this.remainingTv = remainingTv;
    this.dorsaniaCodeTv = dorsaniaCodeTv;
    this.horizontalScrollView = horizontalScrollView;
    this.imagesContainer = imagesContainer;
    this.dorsaniaSchedulePb = dorsaniaSchedulePb;
    this.copyDorsaniaCodeIv = copyDorsaniaCodeIv;
    this.receiveTv = receiveTv;
    this.timeTv = timeTv;
    this.serviceNameTv = serviceNameTv;
    this.titleTv = titleTv;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.codeTv = codeTv;
    this.copyBtn = copyBtn;
    this.receiveBtn = receiveBtn;
    this.footerviewHint = footerviewHint;
    this.dorsaniaName = dorsaniaName;
    this.dorsaniaContent = dorsaniaContent;
    this.remainingProgress = remainingProgress;
    this.copyIv = copyIv;
    this.tvTime = tvTime;
    this.tvContext = tvContext;
    this.ivExpand = ivExpand;
    this.e = e;
    this.c = c;
    this.d = d;
    this.b = b;
  }

  /**
   * Returns the root as a FrameLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params at this point, and root itself is what gets bound.
    // If attachToParent is true, it is added to the parent by hand, which needs the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_game_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailMoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so a root that is not a ViewGroup
      // makes this first lookup fail and the message names loadingText.
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.footerviewLoading;
      View footerviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (footerviewLoading == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      View arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.dorsaniaNameTv;
      TextView dorsaniaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaNameTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.remainingTv;
      TextView remainingTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.dorsaniaCodeTv;
      TextView dorsaniaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaCodeTv == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      View horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The lookup result is cast to LinearLayout on assignment, so a different widget type here
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.imagesContainer;
      LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.dorsaniaSchedulePb;
      ProgressBar dorsaniaSchedulePb = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaSchedulePb == null) {
        break missingId;
      }

      id = R.id.copyDorsaniaCodeIv;
      View copyDorsaniaCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (copyDorsaniaCodeIv == null) {
        break missingId;
      }

      id = R.id.receiveTv;
      View receiveTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.serviceNameTv;
      TextView serviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTv == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if titleTv and b are both absent, the thrown
      // message names titleTv, and b is never looked up.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      View copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.receiveBtn;
      View receiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveBtn == null) {
        break missingId;
      }

      id = R.id.footerviewHint;
      TextView footerviewHint = ViewBindings.findChildViewById(rootView, id);
      if (footerviewHint == null) {
        break missingId;
      }

      id = R.id.dorsaniaName;
      TextView dorsaniaName = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaName == null) {
        break missingId;
      }

      id = R.id.dorsaniaContent;
      TextView dorsaniaContent = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaContent == null) {
        break missingId;
      }

      id = R.id.remainingProgress;
      ProgressBar remainingProgress = ViewBindings.findChildViewById(rootView, id);
      if (remainingProgress == null) {
        break missingId;
      }

      id = R.id.copyIv;
      View copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      View ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // The last four lookups use the short IDs e, c, d and b; each is required like every earlier
      // one.
      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The final lookup; only after it succeeds is the constructor reached.
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Every argument is a found, non-null view, and the root cast requires a FrameLayout, so
      // another root type throws ClassCastException here.
      return new ItemGameDetailMoreBinding((FrameLayout) rootView, loadingText, footerviewLoading, arrowIv, dorsaniaNameTv, contentTv, remainingTv, dorsaniaCodeTv, horizontalScrollView, imagesContainer, dorsaniaSchedulePb, copyDorsaniaCodeIv, receiveTv, timeTv, serviceNameTv, titleTv, moreTv, recyclerView, nameTv, progressBar, codeTv, copyBtn, receiveBtn, footerviewHint, dorsaniaName, dorsaniaContent, remainingProgress, copyIv, tvTime, tvContext, ivExpand, e, c, d, b);
    }
    // Reached only through a break. getResourceName turns the failing numeric ID into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
