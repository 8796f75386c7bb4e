/*
 * Shows a full-width list of a game's tags anchored to the bottom of the screen. Tapping a tag
 * opens the tag page for that tag name and logs the click with the game's id and name.
 * Companion.show puts the tag list and four game strings into the arguments, and onCreate reads
 * them back, turning missing strings into "" and a missing list into an empty one. The binding is
 * created lazily on the first getBinding call, so onCreateView and onViewCreated share one
 * inflated layout. onViewCreated connects a vertical RecyclerView with dividers to a
 * TagStyleAdapter and installs the tap handler on that adapter.
 */
package gamedetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogGameTagsBinding;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.tag.TagsActivity;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;

import helper.AnalyticsTracker;
import app.fragment.tabs.BaseDialogFragment;
import app.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import download.dialog.DownloadDialog;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 游戏详情-游戏标签
 */

public final class GameTagsDialogFragment extends BaseDialogFragment {

    /**
     * A lazy holder built in the constructor. Its first read inflates the layout with the
     * fragment's own LayoutInflater; in the lifecycle here, that first read happens in
     * onCreateView.
     */
    @NotNull
    public final Lazy binding;

    /**
     * Filled in onCreate and not null after that, because a missing list is replaced by an empty
     * ArrayList.
     */
    public ArrayList<TagStyleEntity> tags;

    /**
     * gameId and gameName are passed to the tag-click analytics call, with "" used in place of a
     * missing value.
     */
    public String gameId;

    public String gameName;

    public String downloadStatus;

    public String gameType;

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //<editor-fold desc="1、创建dialog对象">
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //</editor-fold>

        //<editor-fold desc="2、设置点击dialog以外的屏幕取消">
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        dialog.setCanceledOnTouchOutside(true);
        //</editor-fold>

        //<editor-fold desc="3、设置底部弹出">
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom edge. The next check applies the window animation
            // style, guarded against a null window in the same way.
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        //</editor-fold>

        return dialog;
    }

    @Override
    public void onStart() {
        //<editor-fold desc="1、设置dialog宽度">
        super.onStart();
        //通过 HaloApp 获取屏幕宽度
        int width = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels;
        //获取 Dialog 上的窗口对象
        Dialog dialog = getDialog();
        Window dialogWindow = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams windowParams = dialogWindow != null ? dialogWindow.getAttributes() : null;
        // The height already in the window attributes is kept. WRAP_CONTENT is used only when
        // there is no dialog or window, so only the width changes, to the full screen width read
        // through HaloApp.
        int height = windowParams != null ? windowParams.height : WindowManager.LayoutParams.WRAP_CONTENT;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                //设置 window 窗口对象的 layout 大小
                window.setLayout(width, height);
            }
        }
        //</editor-fold>
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This is normally the first getBinding call, so it is the one that inflates the layout;
        // onViewCreated later receives the same binding.
        return getBinding().getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //<editor-fold desc="赋值">
        gameId = requireArguments().getString("game_id") !=null ? requireArguments().getString("game_id"):"";
        gameName = requireArguments().getString("game_name") !=null ? requireArguments().getString("game_name"):"";
        downloadStatus = requireArguments().getString("download_status") !=null ? requireArguments().getString("download_status"):"";
        gameType = requireArguments().getString("game_type") !=null ? requireArguments().getString("game_type"):"";
        // The key "tagType" must match the one Companion.show uses for the tag list.
        ArrayList<TagStyleEntity> tag = requireArguments().getParcelableArrayList("tagType");
        tags = tag !=null ? tag: new ArrayList<TagStyleEntity>();
        //</editor-fold>
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView tagsRv;
        RecyclerView.LayoutManager layoutManager;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        tagsRv = getBinding().gameTagsRv;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        layoutManager = new LinearLayoutManager(requireContext(), 1, false);

        tagsRv.setLayoutManager(layoutManager);
        // Rows are separated by a 1dp divider in the ui_background color, inset 20dp at the start.
        RecyclerView.ItemDecoration divi = new HorizontalDividerItemDecoration.Builder(requireContext())
                .paddingStart(DensityUtils.dp2px(20.0F))
                .size(DensityUtils.dp2px(1.0F))
                .color(ContextCompat.getColor(requireContext(), R.color.ui_background))
                .build();
        RecyclerView.ItemDecoration itemD;
        itemD = divi;

        tagsRv.addItemDecoration(itemD);
        Context adapterContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext(...)");
        ArrayList<TagStyleEntity> tagList = tags;
        // tags is set in onCreate, which runs before onViewCreated, so in the normal lifecycle
        // this throw is not reached.
        if (tags == null) {

            Intrinsics.throwUninitializedPropertyAccessException("mTagStyles");
            tagList = null;
        }

        TagStyleAdapter adapter = new TagStyleAdapter(adapterContext, tagList);
        RecyclerView.Adapter listAdapter;
        listAdapter = (RecyclerView.Adapter)adapter;

        tagsRv.setAdapter(listAdapter);
        // A Kotlin Lambda with arity 2 that implements Function2. The untyped invoke casts the tag
        // and unboxes the position, forwards them to the typed invoke, and returns Unit as
        // Function2 requires.
        final class TagClickListener extends Lambda implements Function2 {

            @Override
            public Object invoke(Object tag, Object position) {
                invoke((TagStyleEntity) tag, ((Number) position).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Starts TagsActivity with the tag's name in both name slots and empty strings for the
             * next two parameters. It then logs the game id and name, the tag id and name, and
             * tag.isTop().
             */
            public final void invoke(@NotNull TagStyleEntity tag, int position) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Context startContext = requireContext();
                TagsActivity.Companion companion = TagsActivity.Companion;
                Context intentContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(intentContext, "requireContext(...)");
                String name1 = tag.getNameOrEmpty();
                String name2 = tag.getNameOrEmpty();
                Intent intent = TagsActivity.Companion.newIntent$default(companion, intentContext, name1, name2, "", "", null, 32, null);
                startContext.startActivity(intent);
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                // gameId and gameName are already non-null after onCreate; the "" fallback covers
                // a call made before it.
                String tempGameId = gameId!=null?gameId:"";
                String trackGameId = tempGameId;
                String tempGameName = gameName!=null?gameName:"";
                String trackGameName = tempGameName;
                String tagId = tag.getIdOrEmpty();
                String tagName = tag.getNameOrEmpty();
                tracker.logGameTagClick(trackGameId, trackGameName, tagId, tagName, tag.isTop());
                String gameNameForLog = gameName != null ? gameName : "";
                String logMessage = gameNameForLog + '+' + tag.getNameOrEmpty();
            }

            TagClickListener() {
                super(2);
            }
        }

        // Cast to the raw Function2 type so it fits the adapter's setter; the adapter calls it
        // with each tapped tag and its position.
        adapter.setOnItemClickListener((Function2)(new TagClickListener()));
    }
    /**
     * The constructor only prepares the lazy binding; nothing is inflated until getBinding is
     * first called.
     */
    public GameTagsDialogFragment() {
        final class BindingInitializer extends Lambda<DialogGameTagsBinding> implements Function0<DialogGameTagsBinding> {

            @NotNull
            @Override
            public final DialogGameTagsBinding invoke() {
                LayoutInflater inflater = GameTagsDialogFragment.this.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                return DialogGameTagsBinding.inflate(inflater);
            }

            BindingInitializer() {
                super(0);
            }
        }

        // LazyKt.lazy with no mode argument is synchronized, so concurrent first reads still
        // produce a single binding.
        this.binding = LazyKt.lazy((Function0)(new BindingInitializer()));
    }

    @NotNull
    public final DialogGameTagsBinding getBinding() {
        // The first call runs BindingInitializer; every later call returns that same binding
        // instance.
        return (DialogGameTagsBinding)this.binding.getValue();
    }

    @NotNull
    public static final Companion Companion = new Companion();
    public static final class Companion {

        /**
         * Each of the six parameters is checked and throws if null, before anything is created.
         */
        public final void show(@NotNull FragmentActivity context, @NotNull ArrayList<TagStyleEntity> tagStyles, @NotNull String gameId, @NotNull String gameName, @NotNull String downloadStatus, @NotNull String gameType) {

            Intrinsics.checkNotNullParameter(context, "context");

            Intrinsics.checkNotNullParameter(tagStyles, "tagStyles");

            Intrinsics.checkNotNullParameter(gameId, "gameId");

            Intrinsics.checkNotNullParameter(gameName, "gameName");

            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");

            Intrinsics.checkNotNullParameter(gameType, "gameType");

            GameTagsDialogFragment fragment = new GameTagsDialogFragment();

            // The tag list is stored under "tagType" and the four strings under the keys onCreate
            // reads back.
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("game_id", gameId), TuplesKt.to("game_name", gameName),
                    TuplesKt.to("tagType", tagStyles), TuplesKt.to("download_status", downloadStatus),
                    TuplesKt.to("game_type", gameType));

            fragment.setArguments(bundle);

            // The fragment is added under DownloadDialog's class name as its tag, so a lookup by
            // this class's name will not find it.
            fragment.show(context.getSupportFragmentManager(), DownloadDialog.class.getName());

        }
    }

}
