/*
 * Binds layout_suggest_contact_section: a LinearLayout root holding the contactEt EditText, the
 * contactTypeContainer view and the contactTypeTv TextView. bind finds the three children in that
 * order and builds the binding only when all are present. The first one missing is thrown as a
 * NullPointerException carrying its resource name. The inflate overloads inflate the layout
 * detached and funnel into bind.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for layout_suggest_contact_section: the contact field and the picker of its kind.
 */
public final class LayoutSuggestContactSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final View contactTypeContainer;

  @NonNull
  public final TextView contactTypeTv;

  private LayoutSuggestContactSectionBinding(@NonNull LinearLayout rootView, @NonNull EditText contactEt, @NonNull View contactTypeContainer,
      @NonNull TextView contactTypeTv) {
    this.rootView = rootView;
    this.contactEt = contactEt;
    this.contactTypeContainer = contactTypeContainer;
    this.contactTypeTv = contactTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestContactSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestContactSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only gives layout params at this point. With attachToParent true the root is added
    // next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_suggest_contact_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestContactSectionBinding bind(@NonNull View rootView) {
    // The ID currently being looked up; the error after the block names it.
    int id;
    missingId: {
      id = R.id.contactEt;
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.contactTypeContainer;
      // Declared as View, so this lookup does not depend on the container's class.
      View contactTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeContainer == null) {
        break missingId;
      }

      id = R.id.contactTypeTv;
      TextView contactTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeTv == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for the cast.
      return new LayoutSuggestContactSectionBinding((LinearLayout) rootView, contactEt, contactTypeContainer, contactTypeTv);
    }
    // Example: if contactEt is found but contactTypeContainer is not, id stays
    // R.id.contactTypeContainer and contactTypeTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
