/*
 * Popup that explains the real-name requirement for reservations and ends its description with a
 * tappable link. The companion's create inflates the layout, builds the popup, makes it focusable
 * and stops outside touches from dismissing it. The constructor immediately calls
 * setupDescription, which turns the last characters of the description into a link. Tapping the
 * link dismisses the popup and then calls onFinish on the ReserveCallbacks listener.
 */
package popup;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.PopRealNameTipsBinding;

import app.tracking.ExtensionsKt;
import app.reserve.ReserveCallbacks;
import app.ui.widget.DrawablePopupWindow;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RealNameTipsPop extends DrawablePopupWindow {
   @NotNull
   public final PopRealNameTipsBinding binding;
   @NotNull
   public final ReserveCallbacks listener;
   @NotNull
   public static final RealNameTipsPop.Companion Companion = new RealNameTipsPop.Companion((DefaultConstructorMarker)null);

   /**
    * Derives the context from the inflated root view, so this is only valid once binding has been
    * assigned.
    */
   public final Context getContext() {
      Context context = this.binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      return context;
   }

   public final void setupDescription() {
      // Precondition: the resolved string must have at least six characters; with fewer, the span
      // start goes negative and setSpan throws.
      String contentText = ExtensionsKt.getStringRes(R.string.reserve_real_name_description);
      SpannableString spannable = new SpannableString(contentText);

      ClickableSpan clickSpan = new ClickableSpan() {

         @Override
         public void onClick(@NotNull View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // dismiss runs before onFinish, so the popup is already closed when the callback runs.
            RealNameTipsPop.this.dismiss();
            RealNameTipsPop.this.listener.onFinish();
         }

         @Override
         public void updateDrawState(@NotNull TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // Because super is not called, the default link color and underline are not applied;
            // the span gets no background and the theme text color, resolved through the popup's
            // context.
            ds.bgColor = 0;
            ds.setColor(
               ExtensionsKt.getColorWithContext(R.color.text_theme, RealNameTipsPop.this.getContext()));
         }

      };
      // The last six characters of the description act as the link.
      spannable.setSpan(clickSpan, contentText.length() - 6, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      this.binding.descriptionTv.setText(spannable);
      // LinkMovementMethod is needed for the ClickableSpan to receive taps; the zero highlight
      // color keeps the pressed link from being tinted.
      this.binding.descriptionTv.setMovementMethod(LinkMovementMethod.getInstance());
      this.binding.descriptionTv.setHighlightColor(0);
   }

   public RealNameTipsPop(@NotNull PopRealNameTipsBinding binding, @NotNull ReserveCallbacks listener) {
      super
      (
         binding.getRoot(),
         -2,
         -2
      );
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.binding = binding;
      this.listener = listener;
      // Must run after binding and listener are assigned, since setupDescription reads binding and
      // the span's onClick reads listener.
      this.setupDescription();
   }

   @JvmStatic
   @NotNull
   public static final RealNameTipsPop create(@NotNull Context context, @NotNull ReserveCallbacks listener) {
      return Companion.create(context, listener);
   }

   public static final class Companion {
      @JvmStatic
      @NotNull
      public final RealNameTipsPop create(@NotNull Context context, @NotNull ReserveCallbacks listener) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(listener, "listener");
         PopRealNameTipsBinding binding = PopRealNameTipsBinding.inflate(LayoutInflater.from(context));
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         RealNameTipsPop pop = new RealNameTipsPop(binding, listener);
         pop.setFocusable(true);
         pop.setOutsideTouchable(false);
         return pop;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
