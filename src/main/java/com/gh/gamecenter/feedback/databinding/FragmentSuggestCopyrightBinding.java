/*
 * Binds the fragment_suggest_copyright layout to typed fields. inflate builds the view tree and
 * hands the root to bind, which finds each required child by id, wraps every included section in
 * its own section binding and passes the results to the private constructor. The object only holds
 * references, so callers read the public final fields once construction returns. getRoot gives the
 * FrameLayout that a fragment returns or a container adds. If the layout lacks any listed id, bind
 * throws rather than returning a partial binding.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_suggest_copyright: the owner type choice, the credential and
 * infringement sections, contact and the submit button.
 */
public final class FragmentSuggestCopyrightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Parent of the two radio buttons below, yet bind looks those buttons up from the root, not
   * through this group.
   */
  @NonNull
  public final RadioGroup ownerTypeGroup;

  @NonNull
  public final RadioButton suggestPersonalRb;

  @NonNull
  public final RadioButton suggestCompanyRb;

  /**
   * Nested binding for an included input section; that section's inner views are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final LayoutSuggestInputSectionBinding credentialsContainer;

  @NonNull
  public final TextView credentialsPicTv;

  /**
   * Upload-section binding for the credential picture area; credentialsPicTv beside it is a
   * separate view found directly under the root.
   */
  @NonNull
  public final LayoutSuggestUploadSectionBinding credentialsPicContainer;

  @NonNull
  public final LayoutSuggestInputSectionBinding appNameContainer;

  @NonNull
  public final LayoutSuggestUploadSectionBinding uploadPicContainer;

  @NonNull
  public final LayoutSuggestInputSectionBinding contentContainer;

  @NonNull
  public final LayoutSuggestContactSectionBinding contactContainer;

  /**
   * Typed as a plain View, so callers get View methods such as click listeners but would need a
   * cast for anything text-specific.
   */
  @NonNull
  public final View submitBtn;

  /**
   * Private, so every instance comes from bind, which has already confirmed that none of these
   * references is null.
   */
  private FragmentSuggestCopyrightBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup ownerTypeGroup, @NonNull RadioButton suggestPersonalRb,
      @NonNull RadioButton suggestCompanyRb,
      @NonNull LayoutSuggestInputSectionBinding credentialsContainer,
      @NonNull TextView credentialsPicTv,
      @NonNull LayoutSuggestUploadSectionBinding credentialsPicContainer,
      @NonNull LayoutSuggestInputSectionBinding appNameContainer,
      @NonNull LayoutSuggestUploadSectionBinding uploadPicContainer,
      @NonNull LayoutSuggestInputSectionBinding contentContainer,
      @NonNull LayoutSuggestContactSectionBinding contactContainer, @NonNull View submitBtn) {
    this.rootView = rootView;
    this.ownerTypeGroup = ownerTypeGroup;
    this.suggestPersonalRb = suggestPersonalRb;
    this.suggestCompanyRb = suggestCompanyRb;
    this.credentialsContainer = credentialsContainer;
    this.credentialsPicTv = credentialsPicTv;
    this.credentialsPicContainer = credentialsPicContainer;
    this.appNameContainer = appNameContainer;
    this.uploadPicContainer = uploadPicContainer;
    this.contentContainer = contentContainer;
    this.contactContainer = contactContainer;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until some container adds it.
   */
  @NonNull
  public static FragmentSuggestCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent's layout params apply while
    // the add happens separately below; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_suggest_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Each step stores its id in the local before searching, so a null result breaks out with id
   * naming that view; lookups run in field order, so only the first missing id is reported.
   */
  @NonNull
  public static FragmentSuggestCopyrightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every break jumps to the error path after it, while success returns from
    // inside it.
    missingId: {
      id = R.id.ownerTypeGroup;
      RadioGroup ownerTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerTypeGroup == null) {
        break missingId;
      }

      id = R.id.suggestPersonalRb;
      RadioButton suggestPersonalRb = ViewBindings.findChildViewById(rootView, id);
      if (suggestPersonalRb == null) {
        break missingId;
      }

      id = R.id.suggestCompanyRb;
      RadioButton suggestCompanyRb = ViewBindings.findChildViewById(rootView, id);
      if (suggestCompanyRb == null) {
        break missingId;
      }

      id = R.id.credentialsContainer;
      // Included layouts are found as plain Views and then wrapped; the nested bind checks that
      // section's own children and can throw for them before the lookups here finish.
      View credentialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (credentialsContainer == null) {
        break missingId;
      }
      LayoutSuggestInputSectionBinding binding_credentialsContainer = LayoutSuggestInputSectionBinding.bind(credentialsContainer);

      id = R.id.credentialsPicTv;
      TextView credentialsPicTv = ViewBindings.findChildViewById(rootView, id);
      if (credentialsPicTv == null) {
        break missingId;
      }

      id = R.id.credentialsPicContainer;
      View credentialsPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (credentialsPicContainer == null) {
        break missingId;
      }
      LayoutSuggestUploadSectionBinding binding_credentialsPicContainer = LayoutSuggestUploadSectionBinding.bind(credentialsPicContainer);

      id = R.id.appNameContainer;
      View appNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (appNameContainer == null) {
        break missingId;
      }
      LayoutSuggestInputSectionBinding binding_appNameContainer = LayoutSuggestInputSectionBinding.bind(appNameContainer);

      id = R.id.uploadPicContainer;
      View uploadPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicContainer == null) {
        break missingId;
      }
      LayoutSuggestUploadSectionBinding binding_uploadPicContainer = LayoutSuggestUploadSectionBinding.bind(uploadPicContainer);

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      LayoutSuggestInputSectionBinding binding_contentContainer = LayoutSuggestInputSectionBinding.bind(contentContainer);

      id = R.id.contactContainer;
      View contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }
      LayoutSuggestContactSectionBinding binding_contactContainer = LayoutSuggestContactSectionBinding.bind(contactContainer);

      id = R.id.submitBtn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSuggestCopyrightBinding((FrameLayout) rootView, ownerTypeGroup,
          suggestPersonalRb, suggestCompanyRb, binding_credentialsContainer, credentialsPicTv,
          binding_credentialsPicContainer, binding_appNameContainer, binding_uploadPicContainer,
          binding_contentContainer, binding_contactContainer, submitBtn);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
