/*
 * Binds the fragment_suggest_update layout to typed fields. inflate produces the view tree and
 * calls bind, which searches the root for each required id in order, wraps included sections in
 * their own bindings and builds the immutable holder. Two input sections, two type sections, a
 * select-game section, an upload section and a contact section come back as nested bindings, and
 * the submit button as a plain View. The first id not found stops bind with an exception naming
 * it.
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
 * View binding for fragment_suggest_update: a FrameLayout root, the form's included sections and
 * the submit button.
 */
public final class FragmentSuggestUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSuggestContactSectionBinding contactContainer;

  /**
   * contentContainer and downloadContainer share LayoutSuggestInputSectionBinding; only their ids
   * tell them apart.
   */
  @NonNull
  public final LayoutSuggestInputSectionBinding contentContainer;

  @NonNull
  public final LayoutSuggestInputSectionBinding downloadContainer;

  /**
   * Same select-game section class that other forms store as selectGameContainer, found here under
   * the gameContainer id.
   */
  @NonNull
  public final LayoutSuggestSelectGameSectionBinding gameContainer;

  @NonNull
  public final LayoutSuggestTypeSectionBinding problemContainer;

  @NonNull
  public final LayoutSuggestTypeSectionBinding problemTypeContainer;

  /**
   * Plain View with no text accessors; bind does not wrap it in a nested binding.
   */
  @NonNull
  public final View submitBtn;

  @NonNull
  public final LayoutSuggestUploadSectionBinding uploadPicContainer;

  /**
   * Private; reachable only from bind once all eight child references exist.
   */
  private FragmentSuggestUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSuggestContactSectionBinding contactContainer,
      @NonNull LayoutSuggestInputSectionBinding contentContainer,
      @NonNull LayoutSuggestInputSectionBinding downloadContainer,
      @NonNull LayoutSuggestSelectGameSectionBinding gameContainer,
      @NonNull LayoutSuggestTypeSectionBinding problemContainer,
      @NonNull LayoutSuggestTypeSectionBinding problemTypeContainer,
      @NonNull View submitBtn,
      @NonNull LayoutSuggestUploadSectionBinding uploadPicContainer) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.contentContainer = contentContainer;
    this.downloadContainer = downloadContainer;
    this.gameContainer = gameContainer;
    this.problemContainer = problemContainer;
    this.problemTypeContainer = problemTypeContainer;
    this.submitBtn = submitBtn;
    this.uploadPicContainer = uploadPicContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached with unresolved layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; the add below happens only when asked, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_suggest_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing id can throw with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break here skips to the error path with id naming the missing view.
    missingId: {
      id = R.id.contactContainer;
      View contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }
      LayoutSuggestContactSectionBinding binding_contactContainer = LayoutSuggestContactSectionBinding.bind(contactContainer);

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // The nested bind checks the section's own children, so a broken include can throw from
      // inside it rather than from this method.
      LayoutSuggestInputSectionBinding binding_contentContainer = LayoutSuggestInputSectionBinding.bind(contentContainer);

      id = R.id.downloadContainer;
      View downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }
      LayoutSuggestInputSectionBinding binding_downloadContainer = LayoutSuggestInputSectionBinding.bind(downloadContainer);

      id = R.id.gameContainer;
      View gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }
      LayoutSuggestSelectGameSectionBinding binding_gameContainer = LayoutSuggestSelectGameSectionBinding.bind(gameContainer);

      id = R.id.problemContainer;
      View problemContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemContainer == null) {
        break missingId;
      }
      LayoutSuggestTypeSectionBinding binding_problemContainer = LayoutSuggestTypeSectionBinding.bind(problemContainer);

      id = R.id.problemTypeContainer;
      View problemTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeContainer == null) {
        break missingId;
      }
      LayoutSuggestTypeSectionBinding binding_problemTypeContainer = LayoutSuggestTypeSectionBinding.bind(problemTypeContainer);

      // The submit button is found between two included sections and stored as is, without a
      // nested binding.
      id = R.id.submitBtn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.uploadPicContainer;
      View uploadPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicContainer == null) {
        break missingId;
      }
      LayoutSuggestUploadSectionBinding binding_uploadPicContainer = LayoutSuggestUploadSectionBinding.bind(uploadPicContainer);

      // The cast requires the layout root to be a FrameLayout; the argument order must follow the
      // constructor's.
      return new FragmentSuggestUpdateBinding((FrameLayout) rootView, binding_contactContainer, binding_contentContainer, binding_downloadContainer, binding_gameContainer, binding_problemContainer, binding_problemTypeContainer, submitBtn, binding_uploadPicContainer);
    }
    // Converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
