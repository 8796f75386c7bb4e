/*
 * Hosts a category page in a toolbar screen that shows the download menu and a search icon and
 * applies a surface theme color. Companion.createIntent builds a router intent for
 * "/activity/category" carrying the category id, title and entrance as string extras.
 * CategoryV2Activity__TheRouter__Autowired copies those extras back into the three public fields.
 * getFallbackIntent rebuilds a screen around CategoryV2Fragment from the same extras, and
 * getBusinessIds reports the category id.
 */
package com.gh.gamecenter.category2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.therouter.TheRouter;

import kotlin.Pair;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class CategoryV2Activity extends DownloadToolbarActivity {

    public static final Companion companion = new Companion(null);

    /**
     * Set from the "key_page_id" extra by the injector, and stays null when no parser supplies it.
     */
    @JvmField
    @Nullable
    public String categoryId;

    /**
     * Starts as an empty string, so it is not null when no "entrance" extra arrives.
     */
    @JvmField
    @Nullable
    public String entrance = "";

    @JvmField
    @Nullable
    public String categoryTitle;

    public static final class Companion {

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String catalogId, @NotNull String catalogTitle, @NotNull String entrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(catalogId, "catalogId");
            Intrinsics.checkNotNullParameter(catalogTitle, "catalogTitle");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            // These three extra keys must match the keys the injector reads. If one is renamed
            // only here, its field is never filled.
            return TheRouter.build("/activity/category").withString("key_page_id", catalogId).withString("key_page_name", catalogTitle).withString("entrance", entrance).createIntent(context);
        }
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }

    @NotNull
    @Override
    public Intent getFallbackIntent() {
        // Forwards the current extras unchanged, so the fallback screen gets the same id, title
        // and entrance.
        Intent createIntentWithBundle = ToolBarActivity.createIntentWithBundle(this, CategoryV2Activity.class, CategoryV2Fragment.class, getIntent().getExtras());
        Intrinsics.checkNotNullExpressionValue(createIntentWithBundle, "getTargetIntent(...)");
        return createIntentWithBundle;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super.refreshThemeMode(), so this surface color is what remains once the
        // theme changes. The search icon is then set again for the new mode.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        findMenuItem2(R.id.menu_search).setIcon(R.drawable.ic_column_search);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @NotNull
    @Override
    public Pair<String, String> getBusinessIds() {
        // A null id becomes "" and the second element is always "", so categoryId "12" gives
        // ("12", "").
        return new Pair<>(this.categoryId == null ? "" : this.categoryId, "");
    }
}
