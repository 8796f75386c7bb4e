/*
 * Shows a settings screen where the user picks between two ways of installing downloaded apps:
 * directly, or by handing the file to the default browser. onViewCreated builds both option rows
 * and their description texts, and reads the saved choice from SharedPrefsHelper under
 * "use_browser_to_install". Every selection change goes through setInstallMethod, which stores the
 * pending choice in useBrowser, updates both selector icons and enables the confirm button only
 * when the choice differs from the saved one. Only the confirm button writes the preference back
 * and closes the activity. On two manufacturer values, the descriptions get clickable spans that
 * open system settings or a help web page.
 */
package app.evrinix;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.databinding.FragmentSwitchInstallMethodBinding;
import com.gh.gamecenter.databinding.LayoutSettingDesItemBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import java.util.Locale;

import app.fragment.tabs.ToolbarHostFragment;
import app.download6.BrowserInstallHelper;
import app.tracking.ExtensionsKt;
import app.utils.ColoredSpanBuilder;
import app.utils.SharedPrefsHelper;
import app.ui.widget.ClickThroughMovementMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nSwitchInstallMethodFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchInstallMethodFragment.kt\ncom/halo/assistant/fragment/SwitchInstallMethodFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,151:1\n1#2:152\n*E\n")
public final class SwitchInstallMethodFragment extends ToolbarHostFragment {
	/**
	 * View binding set by createContentView; every access null-checks it, so the methods do
	 * nothing to the views until inflation has run.
	 */
	@Nullable
	public FragmentSwitchInstallMethodBinding binding;
	/**
	 * Choice shown on screen but not yet saved; onNightModeChanged reads it back to redraw the
	 * selection.
	 */
	public boolean useBrowser;

	/**
	 * Kotlin Function0 run by the help-page clickable span in the browser description; it keeps
	 * the upper-cased manufacturer and the owning fragment.
	 */
	public static final class OpenHelpPage extends Lambda implements Function0 {
		public final String manufacturer;
		public final SwitchInstallMethodFragment fragment;

		@Override
		public Object invoke() {
			invokeHelp();
			return Unit.INSTANCE;
		}

		/**
		 * Picks a fallback help URL by manufacturer. Both branches read the same
		 * "browser_hint_url" preference, so a stored value replaces either default.
		 */
		public final void invokeHelp() {
			final String url;
			if (Intrinsics.areEqual(manufacturer, "OPPO")) {
				url = SharedPrefsHelper.getStringOrDefault("browser_hint_url", "https://static.example/web/help/help.html?content=5fa90fe143d91a022e0d33ff");
			} else {
				url = SharedPrefsHelper.getStringOrDefault("browser_hint_url", "https://static.example/web/help/help.html?content=618112ce04796e63e97643a4&from=app");
			}

			// Opens the URL in WebActivity with a fixed title; requireContext throws if the
			// fragment is no longer attached when the link is tapped.
			fragment.requireContext().startActivity(WebActivity.Companion.createWebIntent(fragment.requireContext(), url, "安装问题", false, 1));
		}

		public OpenHelpPage(String manufacturer, SwitchInstallMethodFragment fragment) {
			super(0);
			this.manufacturer = manufacturer;
			this.fragment = fragment;
		}
	}

	/**
	 * Kotlin Function0 run by the clickable span in the direct-install description.
	 */
	public static final class OpenSettingsAction extends Lambda implements Function0 {
		final SwitchInstallMethodFragment fragment;

		@Override
		public Object invoke() {
			invokeSettings();
			return Unit.INSTANCE;
		}

		public final void invokeSettings() {
			// Opens the device's main settings screen through the platform
			// "android.settings.SETTINGS" action.
			fragment.requireContext().startActivity(new Intent("android.settings.SETTINGS"));
		}

		public OpenSettingsAction(SwitchInstallMethodFragment fragment) {
			super(0);
			this.fragment = fragment;
		}
	}

	/**
	 * Re-themes the status area and toolbar after a night-mode switch, then redraws the selection
	 * from useBrowser so the icons and confirm button match the unsaved choice rather than the
	 * saved preference.
	 */
	@Override
	public void onNightModeChanged() {
		Context ctx;
		super.onNightModeChanged();
		FragmentActivity activity = this.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
		ExtensionsKt.applyThemeColor(activity, R.color.ui_surface, R.color.ui_surface);
		FragmentSwitchInstallMethodBinding binding = this.binding;
		if (binding != null) {
			ReuseToolbarBinding toolbarBinding = binding.reuseToolbar;
			if (toolbarBinding != null) {
				ViewGroup toolbar = toolbarBinding.toolbar;
				ctx = this.requireContext();
				Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
				toolbar.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, ctx));
				toolbarBinding.backIcon.setImageResource(R.drawable.ic_bar_back);
				TextView title = toolbarBinding.titleTv;
				ctx = this.requireContext();
				Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
				title.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, ctx));
			}
		}

		this.setInstallMethod(this.useBrowser);
	}

	/**
	 * Inflates the layout and keeps the binding in the field that all other methods read.
	 */
	@Override
	@NotNull
	public ConstraintLayout createContentView() {
		FragmentSwitchInstallMethodBinding inflated = FragmentSwitchInstallMethodBinding.inflate(this.getLayoutInflater());
		this.binding = inflated;
		ConstraintLayout root = inflated.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		return root;
	}

	/**
	 * No layout resource id is given; this class builds its view through createContentView.
	 */
	@Override
	public int getLayoutRes() {
		return 0;
	}

	/**
	 * The steps run in order: option rows first, then the initial selection, then the toolbar,
	 * then the description texts.
	 */
	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = this.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
		ExtensionsKt.applyThemeColor(activity, R.color.ui_surface, R.color.ui_surface);
		this.bindOptionItems();
		// The first draw uses the saved preference, so the confirm button starts disabled because
		// the choice equals what is stored.
		this.setInstallMethod(SharedPrefsHelper.getBoolean2("use_browser_to_install"));
		FragmentSwitchInstallMethodBinding binding = this.binding;
		TextView title;
		ReuseToolbarBinding toolbarBinding;

		if (binding != null) {
			toolbarBinding = binding.reuseToolbar;

			if (toolbarBinding != null) {
				title = toolbarBinding.titleTv;
			} else {
				title = null;
			}
		} else {
			title = null;
		}

		if (title != null) {
			title.setText("切换安装方式");
		}

		binding = this.binding;
		if (binding != null) {
			toolbarBinding = binding.reuseToolbar;
			if (toolbarBinding != null) {
				Toolbar toolbar = toolbarBinding.toolbar;
				if (toolbar != null) {
					// Back navigation finishes the whole activity, not only this fragment.
					toolbar.setNavigationOnClickListener(v -> onBackClick(SwitchInstallMethodFragment.this, v));
				}
			}
		}

		String manufacturer = Build.MANUFACTURER;
		Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
		Locale locale = Locale.CHINA;
		Intrinsics.checkNotNullExpressionValue(locale, "CHINA");
		// Upper-casing with a fixed locale lets the manufacturer match the upper-case constants
		// below whatever the device's default locale.
		String upperManufacturer = manufacturer.toUpperCase(locale);
		Intrinsics.checkNotNullExpressionValue(upperManufacturer, "toUpperCase(...)");
		CharSequence browserDesText = "1.星盒下载应用后，通过跳转默认浏览器安装已下载的应用（不会重复消耗流量），即可完成免密码安装\n2.内存较大的游戏在浏览器解压时间较长，需要等待片刻，您也可以通过浏览器的“下载记录”查看解压进度";
		// Holds either plain text or a SpannableStringBuilder; both are CharSequence, so the same
		// setText call takes either.
		CharSequence defaultDesText;
		// OPPO and VIVO devices get extra verification hints with clickable links
		if (!Intrinsics.areEqual(upperManufacturer, "OPPO") && !Intrinsics.areEqual(upperManufacturer, "VIVO")) {
			defaultDesText = "直接使用星盒下载应用，但部分手机可能存在无法安装的问题";
		} else {
			String unlockHint;
			if (Intrinsics.areEqual(upperManufacturer, "OPPO")) {
				unlockHint = " 设置锁屏密码，再点击[添加指纹]录入指纹，将指纹用于[安装验证]；或者点击[添加面部]录入面部，将面部用于[安装验证]，即可实现快速安装";
			} else {
				unlockHint = "开启锁屏密码，再点击[添加指纹]录入指纹，将指纹用于[解锁]，即可实现快速安装";
			}
			// Built so that the settings link text is followed only by unlockHint, which the span
			// offsets below depend on.
			String settingsDes = "1.直接使用星盒下载应用，但" + upperManufacturer + "手机自身安全性检测，下载后需要进行验证账户密码、指纹等解锁后安装\n2.您可以 前往手机设置-指纹、面部与密码>" + unlockHint;
			ColoredSpanBuilder settingsBuilder = new ColoredSpanBuilder(settingsDes);
			Context settingsCtx = this.requireContext();
			Intrinsics.checkNotNullExpressionValue(settingsCtx, "requireContext(...)");
			// the "前往手机设置..." link sits right before the unlock hint
			SpannableStringBuilder settingsText = settingsBuilder.addClickableSpan(settingsCtx,
					settingsDes.length() - "前往手机设置-指纹、面部与密码>".length() - unlockHint.length(),
					settingsDes.length() - unlockHint.length(),
					R.color.text_theme, true, new OpenSettingsAction(SwitchInstallMethodFragment.this)).build();

			// Appends the help prompt to the same browser text used on other devices; the link
			// text is the last 8 characters, so the span covers [length − 8, length).
			String helpDes = "1.星盒下载应用后，通过跳转默认浏览器安装已下载的应用（不会重复消耗流量），即可完成免密码安装\n2.内存较大的游戏在浏览器解压时间较长，需要等待片刻，您也可以通过浏览器的“下载记录”查看解压进度" + "\n\n以上未能解决安装需要密码的，" + "可查看使用教程>";
			ColoredSpanBuilder helpBuilder = new ColoredSpanBuilder(helpDes);
			Context helpCtx = this.requireContext();
			Intrinsics.checkNotNullExpressionValue(helpCtx, "requireContext(...)");
			// Replaces the plain browser description only on the two matched manufacturers; other
			// devices keep the text without a link.
			browserDesText = helpBuilder.addClickableSpan(helpCtx, helpDes.length() - "可查看使用教程>".length(), helpDes.length(), R.color.text_theme, true, new OpenHelpPage(upperManufacturer, SwitchInstallMethodFragment.this)).build();
			defaultDesText = settingsText;
		}

		LayoutSettingDesItemBinding desItem;
		binding = this.binding;
		if (binding != null && (desItem = binding.defaultDes) != null) {
			title = desItem.getRoot();
		} else {
			title = null;
		}

		if (title != null) {
			title.setText(defaultDesText);
		}

		binding = this.binding;
		if (binding != null && (desItem = binding.browserDes) != null) {
			title = desItem.getRoot();
		} else {
			title = null;
		}

		if (title != null) {
			title.setText(browserDesText);
		}

		binding = this.binding;
		if (binding != null && (desItem = binding.defaultDes) != null) {
			title = desItem.getRoot();
		} else {
			title = null;
		}

		if (title != null) {
			// A movement method is needed for the clickable spans to react to taps; it is set on
			// both description views even when they hold plain text.
			title.setMovementMethod(ClickThroughMovementMethod.getInstance());
		}

		binding = this.binding;
		TextView browserDesView = null;
		if (binding != null) {
			desItem = binding.browserDes;
			if (desItem != null) {
				browserDesView = desItem.getRoot();
			}
		}

		if (browserDesView != null) {
			browserDesView.setMovementMethod(ClickThroughMovementMethod.getInstance());
		}

	}

	/**
	 * Sets the titles of the two option rows, shows their selector icons and routes each row's tap
	 * to setInstallMethod, which only marks a choice without saving it.
	 */
	public final void bindOptionItems() {
		LayoutSettingItemBinding defaultItem;
		FragmentSwitchInstallMethodBinding binding = this.binding;
		if (binding != null) {
			defaultItem = binding.defaultItem;
			if (defaultItem != null) {
				defaultItem.titleTv.setText("助手安装");
				defaultItem.selectorIv.setVisibility(View.VISIBLE);
				defaultItem.getRoot().setOnClickListener(v -> onAssistantOptionClick(SwitchInstallMethodFragment.this, v));
			}
		}

		binding = this.binding;
		if (binding != null) {
			LayoutSettingItemBinding browser = binding.browserItem;
			if (browser != null) {
				browser.titleTv.setText("浏览器安装");
				browser.selectorIv.setVisibility(View.VISIBLE);
				browser.getRoot().setOnClickListener(v -> onBrowserOptionClick(SwitchInstallMethodFragment.this, v));
			}
		}

	}

	/**
	 * Static click handler used by the toolbar navigation listener.
	 */
	public static final void onBackClick(SwitchInstallMethodFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.requireActivity().finish();
	}

	/**
	 * Tapping the direct-install row selects it; nothing is saved until confirm.
	 */
	public static final void onAssistantOptionClick(SwitchInstallMethodFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.setInstallMethod(false);
	}

	public static final void onBrowserOptionClick(SwitchInstallMethodFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.setInstallMethod(true);
	}

	/**
	 * Runs on first draw, on each row tap and after a theme change. It needs no state beyond the
	 * binding and the saved preference, so it can be called any number of times.
	 */
	public final void setInstallMethod(boolean useBrowser) {
		ImageView selector;
		this.useBrowser = useBrowser;
		FragmentSwitchInstallMethodBinding binding;
		LayoutSettingItemBinding item;
		// Exactly one of the two icons is shown as selected; the other is reset to the default
		// icon.
		if (useBrowser) {
			binding = this.binding;
			if (binding != null) {
				item = binding.defaultItem;
				if (item != null) {
					selector = item.selectorIv;
					if (selector != null) {
						selector.setImageResource(R.drawable.ic_selector_default);
					}
				}
			}

			binding = this.binding;
			if (binding != null) {
				item = binding.browserItem;
				if (item != null) {
					selector = item.selectorIv;
					if (selector != null) {
						selector.setImageResource(R.drawable.ic_selector_selected);
					}
				}
			}
		} else {
			binding = this.binding;
			if (binding != null) {
				item = binding.defaultItem;
				if (item != null) {
					selector = item.selectorIv;
					if (selector != null) {
						selector.setImageResource(R.drawable.ic_selector_selected);
					}
				}
			}

			binding = this.binding;
			if (binding != null) {
				item = binding.browserItem;
				if (item != null) {
					selector = item.selectorIv;
					if (selector != null) {
						selector.setImageResource(R.drawable.ic_selector_default);
					}
				}
			}
		}

		// the confirm button is only active when the selection differs from the saved setting
		boolean savedUseBrowser = SharedPrefsHelper.getBoolean2("use_browser_to_install");
		TextView confirmBtn;
		// Example: saved false and the browser row tapped gives true, so the button becomes
		// enabled and opaque; tapping the direct row again gives false, which disables it and sets
		// alpha 0.4.
		if (savedUseBrowser != useBrowser) {
			binding = this.binding;
			if (binding != null) {
				confirmBtn = binding.confirmBtn;
			} else {
				confirmBtn = null;
			}

			if (confirmBtn != null) {
				confirmBtn.setEnabled(true);
			}

			binding = this.binding;
			if (binding != null) {
				confirmBtn = binding.confirmBtn;
			} else {
				confirmBtn = null;
			}

			if (confirmBtn != null) {
				confirmBtn.setAlpha(1.0F);
			}
		} else {
			binding = this.binding;
			if (binding != null) {
				confirmBtn = binding.confirmBtn;
			} else {
				confirmBtn = null;
			}

			if (confirmBtn != null) {
				confirmBtn.setEnabled(false);
			}

			binding = this.binding;
			if (binding != null) {
				confirmBtn = binding.confirmBtn;
			} else {
				confirmBtn = null;
			}

			if (confirmBtn != null) {
				confirmBtn.setAlpha(0.4F);
			}
		}

		// Each call sets a new listener that captures this call's argument, replacing the previous
		// one, so confirm always saves the latest selection.
		binding = this.binding;
		if (binding != null) {
			confirmBtn = binding.confirmBtn;
		} else {
			confirmBtn = null;
		}

		if (confirmBtn != null) {
			confirmBtn.setOnClickListener(v -> onConfirmInstallMethod(useBrowser, SwitchInstallMethodFragment.this, v));
		}

	}

	/**
	 * Saves the chosen method, closes the activity, then records a switch event whose type matches
	 * the choice.
	 */
	public static final void onConfirmInstallMethod(boolean useBrowser, SwitchInstallMethodFragment this$0, View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The only place in this class that writes the preference, so leaving without confirming
		// keeps the old setting.
		SharedPrefsHelper.putBoolean2("use_browser_to_install", useBrowser);
		this$0.requireActivity().finish();
		if (useBrowser) {
			BrowserInstallHelper.INSTANCE.trackSwitchEvent(BrowserInstallHelper.InstallType.SWITCH_INSTALL_SETTING_WEB);
		} else {
			BrowserInstallHelper.INSTANCE.trackSwitchEvent(BrowserInstallHelper.InstallType.SWITCH_INSTALL_SETTING_APP);
		}

	}
}
