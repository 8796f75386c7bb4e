/*
 * Hosts a column collection page: a list of links (LinkEntity) shown through a child
 * SubjectTabFragment, plus a header collection (GameColumnCollection) that sets the subtitle and
 * schedules a show event. onCreate copies launch arguments into fields. Loading is held back until
 * onFirstVisible, which calls viewModel.load() and observes the collection LiveData. Link data
 * reaching onDataLoaded goes to bindCollectionList. That method turns each link into a SubjectData
 * and writes the list and the collection's metadata into this fragment's own arguments bundle. It
 * then hands that bundle to the child fragment and places the child in the placeholder view. The
 * toolbar and the status bar depend on the child fragment and on isFromMainWrapper.
 */
package columncollection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.utils.DensityUtils;
import json.JsonBuilder;
import json.JsonObjectBuilder;
import app.crash.GlobalActivityState;
import com.gh.gamecenter.subject.tab.SubjectTabFragment;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.FragmentColumnCollectionDetailBinding;
import com.gh.gamecenter.entity.GameColumnCollection;
import com.gh.gamecenter.entity.SubjectData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColumnCollectionDetailFragment extends ListFragment<LinkEntity, ColumnCollectionViewModel> {
    /**
     * Null until onViewInflated binds it, so every use below null-checks it.
     */
    public FragmentColumnCollectionDetailBinding binding;
    /**
     * Same values as the literals that bindCollectionList compares each link type against.
     */
    public static final String QQ_MINI_GAME_COLUMN = "qq_mini_game_column";
    public static final String WECHAT_MINI_GAME_COLUMN = "wechat_mini_game_column";
    public static final Companion Companion = new Companion(null);
    /**
     * Stays -1 only when the fragment has no arguments bundle at all; see onCreate.
     */
    public int tabIndex = -1;
    public String location = "";
    public String blockId = "";
    public String blockName = "";
    /**
     * Can remain null and is passed as-is to the adapter.
     */
    public ArrayList<ExposureSource> exposureSources;
    /**
     * Created lazily by getAdapter and reused afterwards.
     */
    public ColumnCollectionAdapter adapter;
    /**
     * Null until bindCollectionList runs, so hasToolbar reports false before the list arrives.
     */
    public SubjectTabFragment contentFragment;
    public boolean showSubjectTab;

    @Override
    public void onViewInflated(View inflatedView) {
        super.onViewInflated(inflatedView);
        binding = FragmentColumnCollectionDetailBinding.bind(inflatedView);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        // The inverse of isNightMode is passed on, and only for a page opened from the main
        // wrapper that is currently marked user-visible.
        if (isFromMainWrapper && isUserVisibleFlag()) {
            DensityUtils.updateStatusBar(requireActivity(), !isNightMode);
        }
    }

    @Override
    public void onDataLoaded(List<LinkEntity> data) {
        // A null or empty list returns before bindCollectionList, so an already attached child
        // fragment keeps its previous data.
        if (data == null || data.isEmpty()) {
            return;
        }
        bindCollectionList(data);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Besides the base empty state, a toast with a fixed string resource is shown.
        showToastRes(R.string.content_delete_toast);
    }

    @Override
    public boolean hasToolbar() {
        SubjectTabFragment subjectTabFragment = contentFragment;
        // The toolbar choice is delegated to the child fragment once it exists.
        return subjectTabFragment != null ? subjectTabFragment.isToolbarEnabled() : false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so a bundle without "tab_index" yields 0, not
        // -1.
        tabIndex = arguments != null ? arguments.getInt("tab_index") : -1;
        Bundle arguments2 = getArguments();
        // getString with a default returns null here only when there is no bundle, and that null
        // is replaced by "" just below.
        location = arguments2 != null ? arguments2.getString("location", "") : null;
        if (location == null) {
            location = "";
        }
        // requireArguments throws IllegalStateException when no arguments were set, unlike the
        // null-checked reads around it.
        String string = requireArguments().getString("block_id", "");
        blockId = string;
        String string2 = requireArguments().getString("block_name", "");
        blockName = string2;
        Bundle arguments3 = getArguments();
        exposureSources =
                arguments3 != null ? arguments3.getParcelableArrayList("exposure_source_list") : null;
        Bundle arguments4 = getArguments();
        showSubjectTab = arguments4 != null ? arguments4.getBoolean("show_subject_tab", false) : false;
    }

    public final void showCollectionPage(final GameColumnCollection entity) {
        final Bundle arguments = getArguments();
        // Unlike onCreate, this read supplies -1 as the default, so a bundle missing "tab_index"
        // gives -1 here. Each string below becomes "" when the bundle or key is absent.
        final int tabIndex = arguments != null ? arguments.getInt("tab_index", -1) : -1;
        Bundle arguments2 = getArguments();
        final String tabName =
                arguments2 != null ? arguments2.getString("tab_name", "") : null;
        final String tabName2 = tabName == null ? "" : tabName;
        Bundle arguments3 = getArguments();
        final String multiTabNavId =
                arguments3 != null ? arguments3.getString("multi_tab_nav_id", "") : null;
        final String multiTabNavId2 = multiTabNavId == null ? "" : multiTabNavId;
        Bundle arguments4 = getArguments();
        final String multiTabNavName =
                arguments4 != null ? arguments4.getString("multi_tab_nav_name", "") : null;
        final String multiTabNavName2 = multiTabNavName == null ? "" : multiTabNavName;
        Bundle arguments5 = getArguments();
        final String bottomTabName =
                arguments5 != null ? arguments5.getString("bottom_tab_name", "") : null;
        final String bottomTabName2 =
                bottomTabName == null ? "" : bottomTabName;

        // 延迟 3 秒上报详情页展示事件
        trackCollectionShow(
                entity, bottomTabName2, multiTabNavName2, multiTabNavId2, tabIndex,
                tabName2,
                ColumnCollectionDetailFragment.this);
    }

    /**
     * Static, so the fragment is passed in explicitly. It supplies the entrance value and the
     * handler that delays the send.
     */
    public static final void trackCollectionShow(final GameColumnCollection entity,
            final String bottomTabName, final String multiTabNavName,
            final String multiTabNavId, final int tabIndex, final String tabName,
            final ColumnCollectionDetailFragment fragment) {
        // The event is built now, while this page is on top, and sent 3 seconds later, so a screen
        // opened during the delay does not lend it its page fields.
        final JSONObject event = JsonBuilder.json(new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        invoke((JsonObjectBuilder) value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(JsonObjectBuilder json) {
                        // Collection name and id come from the entity delivered by the LiveData
                        // observer.
                        json.put("column_collection_name", entity.getName());
                        json.put("column_collection_id", entity.getId());
                        // Current and previous page fields are read from GlobalActivityState at
                        // build time.
                        json.put("page_name", GlobalActivityState.getTopPage().getPageName());
                        json.put("page_id", GlobalActivityState.getTopPage().getPageId());
                        json.put("page_business_id",
                                GlobalActivityState.getTopPage().getPageBusinessId());
                        json.put("last_page_name", GlobalActivityState.getPreviousPage().getPageName());
                        json.put("last_page_id", GlobalActivityState.getPreviousPage().getPageId());
                        json.put("last_page_business_id",
                                GlobalActivityState.getPreviousPage().getPageBusinessId());
                        json.put("bottom_tab", bottomTabName);
                        json.put("several_tab_page_name", multiTabNavName);
                        json.put("several_tab_page_id", multiTabNavId);
                        // Position is the tab index, -1 when the bundle has no "tab_index".
                        json.put("position", tabIndex);
                        json.put("tab_content", tabName);
                        json.put("source_entrance", getEntrance(fragment));
                    }
                });
        // The Runnable captures the already built JSONObject, so only sending waits the 3000 ms.
        // Every collection emission schedules its own event.
        fragment.handler.postDelayed(new Runnable() {
            public final void run() {
                SensorsBridge.trackJsonEvent("ColumnCollectionDetailPageShow", event);
            }
        }, 3000L);
    }

    @Override
    public ColumnCollectionAdapter getAdapter() {
        // On the first call the adapter is built from the view model, the tab index, the exposure
        // sources, the entrance and the block id and name. Later calls return the same instance.
        ColumnCollectionAdapter columnCollectionAdapter = adapter;
        if (columnCollectionAdapter == null) {
            Context context = requireContext();
            ColumnCollectionViewModel columnCollectionViewModel2 =
                    (ColumnCollectionViewModel) viewModel;
            int i = tabIndex;
            ArrayList<ExposureSource> arrayList = exposureSources;
            String str = entrance;
            String str2 = blockId;
            String str3 = blockName;
            Bundle arguments = getArguments();
            // bindCollectionList writes "column_collection_style" into this same arguments bundle.
            // An adapter created after that call therefore gets the loaded collection's style
            // rather than the launch value.
            String string = arguments != null ? arguments.getString("column_collection_style",
                    "") : null;
            if (string == null) {
                string = "";
            }
            ColumnCollectionAdapter columnCollectionAdapter2 =
                    new ColumnCollectionAdapter(context, columnCollectionViewModel2, i, arrayList,
                            str, str2, str3, string);
            adapter = columnCollectionAdapter2;
            columnCollectionAdapter = columnCollectionAdapter2;
        }
        return columnCollectionAdapter;
    }

    @Override
    public ColumnCollectionViewModel createViewModel() {
        String collectionId;
        final Bundle arguments = getArguments();
        // A missing bundle or missing "collection_id" both fall back to "".
        if (arguments == null || (collectionId = arguments.getString("collection_id")) == null) {
            collectionId = "";
        }
        ColumnCollectionViewModel.Factory factory = new ColumnCollectionViewModel.Factory(collectionId);
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("collection_id") : null;
        if (string == null) {
            string = "";
        }
        // The provider is scoped to the host activity. The branch depends on whether the
        // collection id is empty, and only the non-empty branch passes the id string along with
        // the class.
        return (ColumnCollectionViewModel) (string.length() == 0 ? ViewModelProviders.of(
                requireActivity(), factory).a(ColumnCollectionViewModel.class) : ViewModelProviders.of(
                requireActivity(), factory).b(string, ColumnCollectionViewModel.class));
    }

    public final void bindCollectionList(List<LinkEntity> data) {
        // Fragment.isVisible is false when the fragment is not added, is hidden or has no attached
        // visible view. Data arriving then is dropped without being rebound.
        if (!isVisible()) {
            return;
        }
        final ArrayList arrayList = new ArrayList();

        for (LinkEntity entity : data) {
            // Example: type "qq_mini_game_column" maps to QQ_GAME and "wechat_mini_game_column" to
            // WECHAT_GAME. Any other type, including null, maps to NORMAL.
            SubjectData.SubjectType subjectType =
                    Intrinsics.areEqual(entity.getType(), "qq_mini_game_column") ?
                            SubjectData.SubjectType.QQ_GAME :
                            Intrinsics.areEqual(entity.getType(),
                                    "wechat_mini_game_column") ? SubjectData.SubjectType.WECHAT_GAME
                                    :
                                    SubjectData.SubjectType.NORMAL;
            // Only link, name, subject type, style and custom limit vary per entry; every other
            // constructor argument is the same constant for all entries.
            arrayList.add(
                    new SubjectData(entity.getLink(), entity.getName(), false, null, null,
                            "type:全部",
                            null, null, subjectType,
                            entity.getStyle(), false, false, entity.getCustomLimit(), true, false,
                            null,
                            null, null, null, 511192, null));
        }

        // 复用已添加的子 Fragment
        Fragment fragment = getChildFragmentManager().q0(
                SubjectTabFragment.class.getName());
        // A fragment under that tag that is not a SubjectTabFragment is treated like no match, and
        // a new SubjectTabFragment is created.
        contentFragment =
                fragment instanceof SubjectTabFragment ? (SubjectTabFragment) fragment : null;
        if (contentFragment == null) {
            contentFragment = new SubjectTabFragment();
        }

        // This is this fragment's own arguments bundle. It is written into below and then given to
        // the child, so the child also sees every launch key such as "tab_name".
        Bundle arguments = getArguments();
        GameColumnCollection entity =
                (GameColumnCollection) ((ColumnCollectionViewModel) viewModel).getColumnCollection().f();
        // When the collection has not loaded yet, the five metadata keys are not written and keep
        // any earlier values.
        if (entity != null) {
            if (arguments != null) {
                arguments.putString("column_collection_id", entity.getId());
            }
            if (arguments != null) {
                arguments.putString("column_collection_name", entity.getName());
            }
            if (arguments != null) {
                arguments.putString("column_collection_style", entity.getStyle());
            }
            if (arguments != null) {
                arguments.putBoolean("column_collection_custom", entity.isCustom());
            }
            if (arguments != null) {
                arguments.putInt("column_collection_custom_size", entity.getCustomSize());
            }
        }

        if (arguments != null) {
            arguments.putParcelableArrayList("data", arrayList);
        }
        if (arguments != null) {
            arguments.putBoolean("is_column_collection", true);
        }

        SubjectTabFragment subjectTabFragment = contentFragment;
        // The child receives the same bundle reference this fragment reads in getAdapter and
        // showCollectionPage.
        subjectTabFragment.setArguments(arguments);

        FragmentColumnCollectionDetailBinding binding = this.binding;
        // The placeholder is made visible only when the binding exists.
        FrameLayout frameLayout = binding != null ? binding.placeholder : null;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
        FragmentTransaction r = getChildFragmentManager().beginTransaction();
        int i = R.id.placeholder;
        SubjectTabFragment subjectTabFragment2 = contentFragment;
        // The transaction uses R.id.placeholder and the class-name tag that the lookup above
        // searches, so a later call finds and reuses this child instead of stacking another.
        r.E(i, subjectTabFragment2, SubjectTabFragment.class.getName()).s();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The status bar spacer view is shown only for pages opened from the main wrapper.
        if (isFromMainWrapper) {
            FragmentColumnCollectionDetailBinding binding = this.binding;
            View view = binding != null ? binding.statusBar : null;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        // Loading starts here because shouldLoadOnCreate returns false.
        viewModel.load();
        // Runs for every collection value emitted. It sets the subtitle, paints the inflated view
        // with the surface colour and then schedules the show event.
        final class CollectionObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((GameColumnCollection) value);
                return Unit.INSTANCE;
            }

            public final void invoke(GameColumnCollection collection) {
                onTitleChanged(ColumnCollectionDetailFragment.this, collection.getName());
                // contentView can be null, in which case the background step is skipped.
                View view = getInflatedView(ColumnCollectionDetailFragment.this);
                if (view != null) {
                    Context context = ColumnCollectionDetailFragment.this.requireContext();

                    view.setBackgroundColor(
                            ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
                }
                onCollectionLoaded(ColumnCollectionDetailFragment.this, collection);
            }

            public CollectionObserver() {
                super(1);
            }
        }

        // The fragment is passed as the LiveData owner.
        ExtensionsKt.observeLiveData(((ColumnCollectionViewModel) this.viewModel).getColumnCollection(), this,
                new CollectionObserver());
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reapplied on every visibility change, not only on the first.
        if (isFromMainWrapper) {
            DensityUtils.updateStatusBar(requireActivity(), !isNightMode);
        }
    }

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_column_collection_detail;
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // False defers loading to onFirstVisible.
        return false;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null means the list gets no item decoration from this fragment.
        return null;
    }

    /**
     * Static bridges that let the anonymous and local classes above reach the fragment's fields
     * and methods.
     */
    public static final View getInflatedView(ColumnCollectionDetailFragment fragment) {
        return fragment.contentView;
    }

    public static final String getEntrance(ColumnCollectionDetailFragment fragment) {
        return fragment.entrance;
    }

    public static final void onCollectionLoaded(ColumnCollectionDetailFragment fragment,
            GameColumnCollection entity) {
        fragment.showCollectionPage(entity);
    }

    public static final void onTitleChanged(ColumnCollectionDetailFragment fragment, String title) {
        fragment.setSubtitle(title);
    }

    /**
     * Holds no members beyond its constructors; the marker constructor simply delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
