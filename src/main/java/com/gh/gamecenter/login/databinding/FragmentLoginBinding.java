/*
 * Gives typed references to the login screen's views so callers need no id lookups of their own.
 * inflate loads the fragment_login layout and hands its root to bind. bind resolves twenty-five
 * required children by id, wraps the toolbar child in a ReuseToolbarBinding, and passes everything
 * to the constructor. An object comes back only when every lookup succeeds; otherwise bind throws
 * and no partial binding exists. The root must be a MaterializedRelativeLayout, because bind casts
 * it to that type before constructing.
 */
package com.gh.gamecenter.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.ClearEditTextNormal;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once by the constructor, so a binding refers to one view tree
 * for its whole life. A newly inflated tree needs a new bind call; this object cannot be pointed
 * at it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. The cast to this type happens in bind, so binding a
   * root of another type throws ClassCastException.
   */
  @NonNull
  public final MaterializedRelativeLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final CheckableImageView checkableIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ClearEditTextNormal accountInput;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final ImageView weiboIcon;

  /**
   * This is not a view but a nested binding over the child with id toolbar. Views inside the
   * toolbar are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ReuseToolbarBinding toolbarBinding;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final ConstraintLayout quickLoginLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView hintText;

  /**
   * Stores the given views without any checks. bind is the path that guarantees each argument is
   * the child found under its matching id, and its argument order must match this parameter list.
   */
  public FragmentLoginBinding(@NonNull MaterializedRelativeLayout rootView, @NonNull View placeholderView, @NonNull CheckableImageView checkableIcon, @NonNull TextView titleText, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView backIcon, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText, @NonNull ImageView closeIcon, @NonNull EditText inputField, @NonNull RelativeLayout phoneLayout, @NonNull TextView phoneLabel, @NonNull RelativeLayout passwordLayout, @NonNull ClearEditTextNormal accountInput, @NonNull TextView forgotPasswordText, @NonNull TextView registerText, @NonNull ImageView wechatIcon, @NonNull ImageView qqIcon, @NonNull ImageView weiboIcon, @NonNull ReuseToolbarBinding toolbarBinding, @NonNull View bottomDivider, @NonNull LinearLayout thirdPartyLayout, @NonNull ConstraintLayout quickLoginLayout, @NonNull TextView agreementText, @NonNull StatusBarView statusBarView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.checkableIcon = checkableIcon;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.inputField = inputField;
    this.phoneLayout = phoneLayout;
    this.phoneLabel = phoneLabel;
    this.passwordLayout = passwordLayout;
    this.accountInput = accountInput;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
    this.wechatIcon = wechatIcon;
    this.qqIcon = qqIcon;
    this.weiboIcon = weiboIcon;
    this.toolbarBinding = toolbarBinding;
    this.bottomDivider = bottomDivider;
    this.thirdPartyLayout = thirdPartyLayout;
    this.quickLoginLayout = quickLoginLayout;
    this.agreementText = agreementText;
    this.statusBarView = statusBarView;
    this.hintText = hintText;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed from View to MaterializedRelativeLayout,
   * so callers get the root without a cast.
   */
  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. With a null parent the inflater
   * has no parent to build layout params from, so the root's own layout_ attributes take effect
   * only once it is added to a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when asked, adds the root itself afterwards.
   * Attaching during inflate would make inflate return the parent, so this order keeps root equal
   * to the layout's top view.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the root receive layout params that parent generates, even though
    // attaching is deferred to the next step.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id fails here and
    // not later at first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view, not only one inflated by this class, so it can wrap a tree inflated
   * elsewhere. Every required id must be present among the descendants of rootView.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: every lookup first stores its id in id, so when a check fails and control
    // falls out of the nested ifs, id names the view that was not found. Only full success returns
    // from inside the block.
    missingId: {
      // Lookups run in a fixed order, and if several ids are absent only the first in this order
      // is reported. Example: with both title_text and hint_text missing, the message names
      // title_text.
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView != null) {
        id = R.id.checkable_icon;
        CheckableImageView checkableIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkableIcon != null) {
          id = R.id.title_text;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout != null) {
              id = R.id.back_icon;
              ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
              if (backIcon != null) {
                id = R.id.content_layout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                  id = R.id.subtitle_text;
                  TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                  if (subtitleText != null) {
                    id = R.id.close_icon;
                    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                    if (closeIcon != null) {
                      id = R.id.input_field;
                      EditText inputField = ViewBindings.findChildViewById(rootView, id);
                      if (inputField != null) {
                        id = R.id.phone_layout;
                        RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                        if (phoneLayout != null) {
                          id = R.id.phone_label;
                          TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
                          if (phoneLabel != null) {
                            id = R.id.password_layout;
                            RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                            if (passwordLayout != null) {
                              id = R.id.account_input;
                              ClearEditTextNormal accountInput = ViewBindings.findChildViewById(rootView, id);
                              if (accountInput != null) {
                                id = R.id.forgot_password_text;
                                TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
                                if (forgotPasswordText != null) {
                                  id = R.id.register_text;
                                  TextView registerText = ViewBindings.findChildViewById(rootView, id);
                                  if (registerText != null) {
                                    id = R.id.wechat_icon;
                                    ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (wechatIcon != null) {
                                      id = R.id.qq_icon;
                                      ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
                                      if (qqIcon != null) {
                                        id = R.id.weibo_icon;
                                        ImageView weiboIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (weiboIcon != null) {
                                          // The toolbar is found as a plain View and then wrapped
                                          // by ReuseToolbarBinding.bind. Nothing here catches what
                                          // that call throws, so its failure leaves bind directly
                                          // rather than through the missing-id message below.
                                          id = R.id.toolbar;
                                          View toolbarView = ViewBindings.findChildViewById(rootView, id);
                                          if (toolbarView != null) {
                                            ReuseToolbarBinding toolbarBinding = ReuseToolbarBinding.bind(toolbarView);
                                            id = R.id.bottom_divider;
                                            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (bottomDivider != null) {
                                              id = R.id.third_party_layout;
                                              LinearLayout thirdPartyLayout = ViewBindings.findChildViewById(rootView, id);
                                              if (thirdPartyLayout != null) {
                                                id = R.id.quick_login_layout;
                                                ConstraintLayout quickLoginLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (quickLoginLayout != null) {
                                                  id = R.id.agreement_text;
                                                  TextView agreementText = ViewBindings.findChildViewById(rootView, id);
                                                  if (agreementText != null) {
                                                    id = R.id.status_bar_view;
                                                    StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
                                                    if (statusBarView != null) {
                                                      id = R.id.hint_text;
                                                      TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                      if (hintText != null) {
                                                        // Reached only when all twenty-five lookups succeed.
                                                        // The cast of rootView runs last, so a root of the
                                                        // wrong type is noticed only after every child was
                                                        // found, as a ClassCastException.
                                                        return new FragmentLoginBinding((MaterializedRelativeLayout) rootView, placeholderView, checkableIcon, titleText, coordinatorLayout, backIcon, contentLayout, subtitleText, closeIcon, inputField, phoneLayout, phoneLabel, passwordLayout, accountInput, forgotPasswordText, registerText, wechatIcon, qqIcon, weiboIcon, toolbarBinding, bottomDivider, thirdPartyLayout, quickLoginLayout, agreementText, statusBarView, hintText);
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any failed check falls through to this break, which leaves the block with id still holding
      // the id of the failed lookup.
      break missingId;
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name. For example, when only hint_text is absent, the
    // message ends in id/hint_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
