/*
 * Binds the fragment_suggest_game layout to typed fields. inflate creates the view tree and calls
 * bind, which looks up every required child by id, wraps included sections in section bindings and
 * passes them to the private constructor. Two fields share the type-section binding class and are
 * told apart only by the id each was found under. A missing id in the layout makes bind throw with
 * that id's resource name, so a holder is never left half filled.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_suggest_game: a FrameLayout root, the form's included sections and
 * the submit button.
 */
public final class FragmentSuggestGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSuggestContactSectionBinding contactContainer;

  /**
   * Typed as TextView, so the lookup for postBtn requires a TextView or subclass under that id;
   * another view type there fails with ClassCastException.
   */
  @NonNull
  public final TextView postBtn;

  /**
   * Shares LayoutSuggestTypeSectionBinding with problemTypeContainer; which section each field
   * points to depends only on the ids in the layout.
   */
  @NonNull
  public final LayoutSuggestTypeSectionBinding problemContainer;

  @NonNull
  public final LayoutSuggestInputSectionBinding problemDesContainer;

  @NonNull
  public final LayoutSuggestTypeSectionBinding problemTypeContainer;

  @NonNull
  public final LayoutSuggestSelectGameSectionBinding selectGameContainer;

  @NonNull
  public final LayoutSuggestUploadSectionBinding uploadPicContainer;

  /**
   * Private; bind is the only caller and passes section bindings, not raw views, for the included
   * parts.
   */
  private FragmentSuggestGameBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSuggestContactSectionBinding contactContainer,
      @NonNull TextView postBtn,
      @NonNull LayoutSuggestTypeSectionBinding problemContainer,
      @NonNull LayoutSuggestInputSectionBinding problemDesContainer,
      @NonNull LayoutSuggestTypeSectionBinding problemTypeContainer,
      @NonNull LayoutSuggestSelectGameSectionBinding selectGameContainer,
      @NonNull LayoutSuggestUploadSectionBinding uploadPicContainer) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.postBtn = postBtn;
    this.problemContainer = problemContainer;
    this.problemDesContainer = problemDesContainer;
    this.problemTypeContainer = problemTypeContainer;
    this.selectGameContainer = selectGameContainer;
    this.uploadPicContainer = uploadPicContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the attach below is explicit; with attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_suggest_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactContainer;
      View contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }
      LayoutSuggestContactSectionBinding binding_contactContainer = LayoutSuggestContactSectionBinding.bind(contactContainer);

      id = R.id.postBtn;
      // Generic lookup whose result is cast to TextView on assignment, which is where a wrongly
      // typed view would fail.
      TextView postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.problemContainer;
      View problemContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemContainer == null) {
        break missingId;
      }
      // Each type section gets its own nested bind, so both includes must contain that section's
      // children or the nested bind throws.
      LayoutSuggestTypeSectionBinding binding_problemContainer = LayoutSuggestTypeSectionBinding.bind(problemContainer);

      id = R.id.problemDesContainer;
      View problemDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemDesContainer == null) {
        break missingId;
      }
      LayoutSuggestInputSectionBinding binding_problemDesContainer = LayoutSuggestInputSectionBinding.bind(problemDesContainer);

      id = R.id.problemTypeContainer;
      View problemTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeContainer == null) {
        break missingId;
      }
      LayoutSuggestTypeSectionBinding binding_problemTypeContainer = LayoutSuggestTypeSectionBinding.bind(problemTypeContainer);

      id = R.id.selectGameContainer;
      View selectGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectGameContainer == null) {
        break missingId;
      }
      LayoutSuggestSelectGameSectionBinding binding_selectGameContainer = LayoutSuggestSelectGameSectionBinding.bind(selectGameContainer);

      id = R.id.uploadPicContainer;
      View uploadPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicContainer == null) {
        break missingId;
      }
      LayoutSuggestUploadSectionBinding binding_uploadPicContainer = LayoutSuggestUploadSectionBinding.bind(uploadPicContainer);

      // Argument order must match the constructor; the two type sections are adjacent, and
      // swapping them would compile without error.
      return new FragmentSuggestGameBinding((FrameLayout) rootView, binding_contactContainer, postBtn, binding_problemContainer, binding_problemDesContainer, binding_problemTypeContainer, binding_selectGameContainer, binding_uploadPicContainer);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
