/*
 * Hosts the tag detail screen as a toolbar activity around TagsListFragment, with the download
 * menu always shown. Callers build the launch intent through the static newIntent, which forwards
 * to Companion.newIntent. That method packs the tag, the combined entrance, the source (empty when
 * null), any exposure sources and an EntranceType value picked from the caller's activity class
 * into a Bundle. The activity applies the ui_surface colour on creation and again on each theme
 * refresh.
 */
package com.gh.gamecenter.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;

import java.util.ArrayList;
import java.util.List;

import app.tracking.ExtensionsKt;

public final class TagsActivity extends DownloadToolbarActivity {
    /**
     * These keys equal the literals Companion.newIntent writes into the bundle and
     * TagsListFragment reads back, so changing one side alone breaks the lookup.
     */
    public static final String TAG_KEY = "tag";
    public static final String FROM_KEY = "from";
    public static final String SOURCE_KEY = "source";
    public static final TagsActivity.Companion Companion = new TagsActivity.Companion();

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
    }

    public static final Intent newIntent(Context context, String tag, String source, String entrance, String path,
            List<ExposureSource> exposureSources) {
        return Companion.newIntent(context, tag, source, entrance, path, exposureSources);
    }

    @Override
    public String getPageName() {
        return "\u6e38\u620f\u6807\u7b7e\u8be6\u60c5";
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }

    public static final class Companion {
        public Companion() {}

        // Bit 0x20 of the mask means the exposure source list was left out
        public static Intent newIntent$default(TagsActivity.Companion companion, Context context, String tag,
                String source, String entrance, String path, List exposureSources, int mask, Object marker) {
            // With mask 0x20 (binary 100000) the list becomes null, so no exposure_source_list
            // entry is written; any other mask leaves the passed list in use.
            return companion.newIntent(context, tag, source, entrance, path, (mask & 0x20) != 0 ? null : exposureSources);
        }

        public final Intent newIntent(Context context, String tag, String source, String entrance, String path,
                List<ExposureSource> exposureSources) {
            Bundle bundle = new Bundle();
            bundle.putString("tag", tag);
            bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
            bundle.putString("source", source == null ? "" : source);
            if (exposureSources != null) {
                // Copied into a new ArrayList because putParcelableArrayList takes an ArrayList;
                // the fragment handles a missing key and an empty list the same way.
                bundle.putParcelableArrayList("exposure_source_list", new ArrayList<>(exposureSources));
            }
            // The from value follows the concrete class of context: a GameDetailActivity gives
            // game_detail, a SearchActivity gives search, and any other context gives others.
            if (context instanceof GameDetailActivity) {
                bundle.putString("from", EntranceType.GAME_DETAIL.getValue());
            } else if (context instanceof SearchActivity) {
                bundle.putString("from", EntranceType.SEARCH.getValue());
            } else {
                bundle.putString("from", EntranceType.OTHERS.getValue());
            }
            return ToolBarActivity.getTargetIntent(context, TagsActivity.class, TagsListFragment.class, bundle);
        }
    }

    /**
     * Each constant carries the lowercase string stored under the from key; the fragment compares
     * that string with getValue() to build default exposure sources.
     */
    public enum EntranceType {
        GAME_DETAIL("game_detail"),
        SEARCH("search"),
        OTHERS("others");

        private final String value;

        EntranceType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
