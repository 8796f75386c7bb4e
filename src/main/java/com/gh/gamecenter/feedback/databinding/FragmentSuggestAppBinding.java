/*
 * Binds the suggestion form layout, made of five included sections and a submit control. inflate
 * builds the tree from fragment_suggest_app and passes it to bind, which finds each section by id,
 * wraps it in that section's own binding, and finally finds submitBtn. Lookups stop at the first
 * missing id and end in a NullPointerException naming it, so a returned binding always has every
 * section.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;





/**
 * View binding for fragment_suggest_app: the problem and option chip sections, the text box, the picture list, the contact section and the submit button.
 */
public final class FragmentSuggestAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * problemLayout and optionLayout use the same section binding type on two includes; each wraps
   * its own views, told apart only by the id bind looks up.
   */
  @NonNull
  public final LayoutSuggestTypeSectionBinding problemLayout;

  @NonNull
  public final LayoutSuggestTypeSectionBinding optionLayout;

  @NonNull
  public final LayoutSuggestInputSectionBinding inputLayout;

  @NonNull
  public final LayoutSuggestUploadSectionBinding uploadPicLayout;

  @NonNull
  public final LayoutSuggestContactSectionBinding contactLayout;

  /**
   * Kept as a plain View, so only View methods such as setOnClickListener and setEnabled are
   * available without a cast.
   */
  @NonNull
  public final View submitBtn;

  /**
   * Parameters follow bind's lookup order; the two LayoutSuggestTypeSectionBinding arguments are
   * interchangeable to the compiler, so swapping them would silently exchange the sections.
   */
  private FragmentSuggestAppBinding(@NonNull FrameLayout rootView, @NonNull LayoutSuggestTypeSectionBinding problemLayout, @NonNull LayoutSuggestTypeSectionBinding optionLayout, @NonNull LayoutSuggestInputSectionBinding inputLayout, @NonNull LayoutSuggestUploadSectionBinding uploadPicLayout, @NonNull LayoutSuggestContactSectionBinding contactLayout, @NonNull View submitBtn) {
    this.rootView = rootView;
    this.problemLayout = problemLayout;
    this.optionLayout = optionLayout;
    this.inputLayout = inputLayout;
    this.uploadPicLayout = uploadPicLayout;
    this.contactLayout = contactLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only shapes the root's layout params during inflation; attaching is done by
    // the addView below and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_suggest_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as the root is a FrameLayout carrying all
   * six ids.
   */
  @NonNull
  public static FragmentSuggestAppBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves this block with id set to the missing view and skips the
    // return.
    missingId: {
      id = R.id.problemLayout;
      View problemLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemLayout == null) {
        break missingId;
      }
      // The null check above runs first so a missing include is reported by its own id; the
      // section bind then checks views inside it and may throw itself.
      LayoutSuggestTypeSectionBinding binding_problemLayout = LayoutSuggestTypeSectionBinding.bind(problemLayout);

      id = R.id.optionLayout;
      View optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }
      LayoutSuggestTypeSectionBinding binding_optionLayout = LayoutSuggestTypeSectionBinding.bind(optionLayout);

      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      LayoutSuggestInputSectionBinding binding_inputLayout = LayoutSuggestInputSectionBinding.bind(inputLayout);

      id = R.id.uploadPicLayout;
      View uploadPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicLayout == null) {
        break missingId;
      }
      // The upload section wraps its include the same way; its inner views are reached only
      // through this nested binding.
      LayoutSuggestUploadSectionBinding binding_uploadPicLayout = LayoutSuggestUploadSectionBinding.bind(uploadPicLayout);

      id = R.id.contactLayout;
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }
      LayoutSuggestContactSectionBinding binding_contactLayout = LayoutSuggestContactSectionBinding.bind(contactLayout);

      id = R.id.submitBtn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a root of another class throws
      // ClassCastException here.
      return new FragmentSuggestAppBinding((FrameLayout) rootView, binding_problemLayout, binding_optionLayout, binding_inputLayout, binding_uploadPicLayout, binding_contactLayout, submitBtn);
    }
    // Converts the stored id to its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
