/*
 * Maps the activity_kaifu_patch layout onto typed fields: two CheckBoxes, two EditTexts, several
 * TextViews, and a nested KaifuAddItemTitleBinding for the kaifu_add_item_title subtree. Callers
 * use either inflate overload or call bind on an existing tree. bind resolves eleven ids in a
 * fixed order, wraps the subtree in its own binding, and only then runs the constructor. Any
 * absent view aborts bind with an exception naming that view, so it never returns a partly filled
 * instance.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityKaifuPatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox deleteBtn;

  /**
   * Holds a binding object rather than a View. The subtree's own views are reached through this
   * field's members.
   */
  @NonNull
  public final KaifuAddItemTitleBinding kaifuAddItemTitle;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noteDelTv;

  @NonNull
  public final CheckBox patchBtn;

  @NonNull
  public final EditText patchName;

  @NonNull
  public final TextView patchPost;

  @NonNull
  public final EditText patchRemark;

  @NonNull
  public final TextView remarkDelTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Takes the nested binding already built. Constructing directly skips every id check that bind
   * makes.
   */
  public ActivityKaifuPatchBinding(@NonNull LinearLayout root, @NonNull CheckBox deleteBtn,
      @NonNull KaifuAddItemTitleBinding kaifuAddItemTitle, @NonNull TextView nameTv,
      @NonNull TextView noteDelTv, @NonNull CheckBox patchBtn, @NonNull EditText patchName,
      @NonNull TextView patchPost, @NonNull EditText patchRemark, @NonNull TextView remarkDelTv,
      @NonNull TextView remarkTv, @NonNull TextView timeTv) {
    this.root = root;
    this.deleteBtn = deleteBtn;
    this.kaifuAddItemTitle = kaifuAddItemTitle;
    this.nameTv = nameTv;
    this.noteDelTv = noteDelTv;
    this.patchBtn = patchBtn;
    this.patchName = patchName;
    this.patchPost = patchPost;
    this.patchRemark = patchRemark;
    this.remarkDelTv = remarkDelTv;
    this.remarkTv = remarkTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityKaifuPatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaifuPatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the new root that bind expects.
    View root = inflater.inflate(R.layout.activity_kaifu_patch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaifuPatchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // Each step sets id before its lookup, so a break carries the id that failed. Example: with
    // patch_name missing, the steps from delete_btn through patch_btn succeed, id becomes
    // R.id.patch_name, and the thrown message names patch_name.
    missingId: {
      id = R.id.delete_btn;
      CheckBox deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.kaifu_add_item_title;
      // Found as a plain View and converted below. A null here breaks out before the nested bind
      // is attempted.
      View kaifuAddItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (kaifuAddItemTitle == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, and nothing here catches its exceptions.
      // Any exception it throws therefore surfaces first, even if views further down are also
      // absent.
      KaifuAddItemTitleBinding binding_kaifuAddItemTitle = KaifuAddItemTitleBinding.bind(kaifuAddItemTitle);

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noteDelTv;
      TextView noteDelTv = ViewBindings.findChildViewById(rootView, id);
      if (noteDelTv == null) {
        break missingId;
      }

      id = R.id.patch_btn;
      CheckBox patchBtn = ViewBindings.findChildViewById(rootView, id);
      if (patchBtn == null) {
        break missingId;
      }

      id = R.id.patch_name;
      EditText patchName = ViewBindings.findChildViewById(rootView, id);
      if (patchName == null) {
        break missingId;
      }

      id = R.id.patch_post;
      TextView patchPost = ViewBindings.findChildViewById(rootView, id);
      if (patchPost == null) {
        break missingId;
      }

      id = R.id.patch_remark;
      EditText patchRemark = ViewBindings.findChildViewById(rootView, id);
      if (patchRemark == null) {
        break missingId;
      }

      id = R.id.remarkDelTv;
      TextView remarkDelTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkDelTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, in the constructor's parameter order. The
      // root must be a LinearLayout or the cast throws.
      return new ActivityKaifuPatchBinding((LinearLayout) rootView, deleteBtn,
          binding_kaifuAddItemTitle, nameTv, noteDelTv, patchBtn, patchName, patchPost, patchRemark,
          remarkDelTv, remarkTv, timeTv);
    }
    // Converts the failed numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
