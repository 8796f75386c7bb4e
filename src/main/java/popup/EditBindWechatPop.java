/*
 * Shows a one-entry popup for changing a WeChat binding. The companion's create inflates the
 * shared popup container binding, constructs the popup and calls populate. getOptions then uses
 * workBinding to decide which DialogListener method the entry's action will reach.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding;

import java.util.List;

import app.dialog.DialogListener;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditBindWechatPop extends CommonPopupWindow {
  /**
   * Fixed at construction; it selects the change-work-binding action when true and the plain
   * change-binding action when false.
   */
  public final boolean workBinding;
  @NotNull
  public final DialogListener listener;

  @NotNull
  public static final Companion companion = new Companion(null);

  @NotNull
  @Override
  public List<ViewData> getOptions() {
    // The label is the same resource in both branches, so only the action differs, and the list
    // always holds exactly one entry.
    return CollectionsKt.listOf(workBinding ? new ViewData(R.string.change_the_wechat_binding, new ChangeWechatWorkBindingFunction(listener)) :
      new ViewData(R.string.change_the_wechat_binding, new ChangeWechatBindingFunction(listener)));
  }

  public EditBindWechatPop(boolean workBinding, @NotNull LayoutPopupContainerBinding binding, @NotNull DialogListener listener) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.workBinding = workBinding;
    this.listener = listener;
  }

  public static final class Companion {
    @NotNull
    public final EditBindWechatPop create(boolean workBinding,  @NotNull Context context,
      @NotNull DialogListener listener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      LayoutPopupContainerBinding binding = LayoutPopupContainerBinding.inflate(LayoutInflater.from(context));
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // create checks context and listener before inflating; the constructor then checks binding
      // and listener again.
      EditBindWechatPop editBindWechatPop = new EditBindWechatPop(workBinding, binding, listener);

      editBindWechatPop.populate();
      return editBindWechatPop;
    }

    public Companion() {}

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
