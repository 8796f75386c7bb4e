/*
 * Wraps the login layout and gives callers its tips text, authorize button, consent check box and
 * policy text as typed fields over a LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks the four views up in that order. bind either returns a binding with all four
 * present or throws naming the first absent id, so no field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for login: the cloud archive sign-in page (com.lg.cloud LoginPage): a tips line,
 * the authorize button and the policy consent box with its linked text.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView authorizeBtn;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView privacyPolicyTv;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsTv,
      @NonNull TextView authorizeBtn, @NonNull CheckBox agreeCheck, @NonNull TextView privacyPolicyTv) {
    this.rootView = rootView;
    this.tipsTv = tipsTv;
    this.authorizeBtn = authorizeBtn;
    this.agreeCheck = agreeCheck;
    this.privacyPolicyTv = privacyPolicyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, the parent, when given, only supplies layout params. Attaching is
    // left to the next lines.
    View root = inflater.inflate(R.layout.login, parent, false);
    // addView throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this names the view that failed.
    int id;
    missingId: {
      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.authorizeBtn;
      TextView authorizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizeBtn == null) {
        break missingId;
      }

      id = R.id.agreeCheck;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      // All four lookups passed. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LoginBinding((LinearLayout) rootView, tipsTv, authorizeBtn, agreeCheck, privacyPolicyTv);
    }
    // For example, a layout without agreeCheck yields "Missing required view with ID:
    // <package>:id/agreeCheck".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
