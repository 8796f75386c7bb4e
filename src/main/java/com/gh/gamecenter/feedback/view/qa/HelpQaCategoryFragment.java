/*
 * Loads the help categories of one QA collection and shows them, with loading, empty and
 * no-connection states. onCreate reads the collection id from the arguments, gets a
 * HelpQaCategoryViewModel built for that id and observes its categories. createCustomView inflates
 * the binding, and onViewCreated installs the list, its divider and the HelpQaCategoryAdapter.
 * Each result reaches onCategoriesChanged, which hides the loading view and shows the rows, an
 * empty message or the retry view; tapping the retry view asks the view model to load again. Every
 * view access goes through mBinding, so createCustomView must run before any of these.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.feedback.databinding.FragmentQaCategoryBinding;

import java.util.Collection;
import java.util.List;

import com.gh.common.util.GsonUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;
import resource.Status;

import retrofit2.HttpException;
import retrofit2.Response;

public final class HelpQaCategoryFragment extends ToolbarFragment {
    /**
     * Null until onViewCreated; a result that arrives while it is null is not handed to any
     * adapter.
     */
    @Nullable
    public HelpQaCategoryAdapter adapter;
    /**
     * Set in createCustomView; every other method reaches the views through it.
     */
    public FragmentQaCategoryBinding mBinding;
    /**
     * Taken from the "qaCollectionId" argument; it is empty when the bundle or the key is missing.
     * It is passed to both the view model factory and the adapter.
     */
    @NotNull
    public String collectionId = "";
    @NotNull
    public String qaId = "";
    @Nullable
    public HelpQaCategoryViewModel viewModel;

    @Override
    public int getLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_qa_category;
    }

    @Override
    @NotNull
    public View createCustomView() {
        FragmentQaCategoryBinding binding = null;
        // The binding is stored in mBinding before its root is returned as the fragment's content
        // view, so later callbacks can find the views.
        FragmentQaCategoryBinding it = FragmentQaCategoryBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        this.mBinding = it;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            binding = it;
        }
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        FragmentQaCategoryBinding it = this.mBinding;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            it = null;
        }
        RecyclerView recyclerView = it.listRv;
        // The divider added in onViewCreated is expected at index 0. It is replaced with a fresh
        // one so its drawable is resolved again for the new night mode. If there is no decoration
        // yet, nothing is added.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createDividerDecoration());
        }
    }

    @NotNull
    public final RecyclerView.ItemDecoration createDividerDecoration() {
        // A new decoration is built on each call, both at setup and after a night mode change.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        CustomDividerItemDecoration it = new CustomDividerItemDecoration(context, false, false, true, false, false, false, 96, null);
        int drawableResId = R.drawable.divider_item_line_space_16;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Drawable drawableByIdWithContext = ExtensionsKt.getDrawableByIdWithContext(drawableResId, requireContext);
        // The divider drawable must resolve; checkNotNull throws if the resource lookup returns
        // null.
        Intrinsics.checkNotNull(drawableByIdWithContext);
        it.setDrawable(drawableByIdWithContext);
        return it;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle and a missing key both give an empty id.
        Bundle bundle = getArguments();
        String qaIdArgument = null;
        String collectionIdArgument;
        if (bundle != null) {
            collectionIdArgument = bundle.getString("qaCollectionId");
        } else {
            collectionIdArgument = null;
        }
        String emptyId = "";
        this.collectionId = collectionIdArgument == null ? "" : collectionIdArgument;
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            qaIdArgument = bundle2.getString("qaId");
        }
        this.qaId = qaIdArgument != null ? qaIdArgument : emptyId;
        // The factory gives the collection id to the view model; ViewModelProviders scopes it to
        // this fragment, so the same instance is returned across configuration changes.
        HelpQaCategoryViewModel helpQaCategoryViewModel = ViewModelProviders.of(this, new HelpQaCategoryViewModel.Factory(this.collectionId)).get(HelpQaCategoryViewModel.class);
        this.viewModel = helpQaCategoryViewModel;
        if (helpQaCategoryViewModel != null) {
            LiveData categories = helpQaCategoryViewModel.getCategories();
            if (categories != null) {
                HelpQaCategoryFragment fragment = this;
                // The fragment is the lifecycle owner, so results are delivered only while it is
                // at least started, by which time its view and mBinding exist.
                categories.observe(this, (Observer<Resource>) resource -> onCategoriesChanged(fragment, resource));
            }
        }
    }

    /**
     * Any throwable from the body, including an IOException from reading the error body, is
     * rethrown unchanged through sneakyThrow.
     */
    public static final void onCategoriesChanged(HelpQaCategoryFragment fragment, Resource resource) {
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentQaCategoryBinding fragmentQaCategoryBinding = fragment.mBinding;
            if (fragmentQaCategoryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentQaCategoryBinding = null;
            }
            // The loading view is hidden for every result, success or failure.
            fragmentQaCategoryBinding.reuseLoading.getRoot().setVisibility(View.GONE);
            FragmentQaCategoryBinding fragmentQaCategoryBinding2 = null;
            // Every status other than SUCCESS takes the error path below.
            if (resource.status == Status.SUCCESS) {
                // isEmpty stays non-null when data is null or has no items; for example, data []
                // shows the empty view with the game_empty text, while a non-empty list hides the
                // empty view and goes to the adapter.
                Object isEmpty = true;
                Collection collection = (Collection) resource.data;
                if (collection != null && !collection.isEmpty()) {
                    isEmpty = null;
                }
                if (isEmpty != null) {
                    FragmentQaCategoryBinding fragmentQaCategoryBinding3 = fragment.mBinding;
                    if (fragmentQaCategoryBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentQaCategoryBinding3 = null;
                    }
                    ((TextView) fragmentQaCategoryBinding3.reuseNoneData.getRoot().findViewById(R.id.reuseNoneDataTv)).setText(R.string.game_empty);
                    FragmentQaCategoryBinding fragmentQaCategoryBinding4 = fragment.mBinding;
                    if (fragmentQaCategoryBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentQaCategoryBinding4 = null;
                    }
                    fragmentQaCategoryBinding4.reuseNoneData.getRoot().setVisibility(View.VISIBLE);
                } else {
                    FragmentQaCategoryBinding fragmentQaCategoryBinding5 = fragment.mBinding;
                    if (fragmentQaCategoryBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentQaCategoryBinding5 = null;
                    }
                    fragmentQaCategoryBinding5.reuseNoneData.getRoot().setVisibility(View.GONE);
                    // Skipped when the adapter has not been created yet.
                    HelpQaCategoryAdapter helpQaCategoryAdapter = fragment.adapter;
                    if (helpQaCategoryAdapter != null) {
                        Object categoryList = resource.data;
                        Intrinsics.checkNotNull(categoryList);
                        helpQaCategoryAdapter.updateCategories((List) categoryList);
                    }
                }
                FragmentQaCategoryBinding fragmentQaCategoryBinding6 = fragment.mBinding;
                if (fragmentQaCategoryBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    fragmentQaCategoryBinding2 = fragmentQaCategoryBinding6;
                }
                // Both success outcomes hide the retry view.
                fragmentQaCategoryBinding2.reuseNoConnection.getRoot().setVisibility(View.GONE);
                return;
            }
            ErrorEntity errorEntity = null;
            HttpException error = resource.error;
            Response<?> response;
            ResponseBody errorBody;
            String errorBodyString;
            // The error body is read only when the error carries an HTTP response with a body;
            // reading it as a string consumes that body.
            if (error != null && (response = error.response()) != null && (errorBody = response.errorBody()) != null && (errorBodyString = errorBody.string()) != null) {
                Object parsed;
                try {
                    // Malformed JSON is caught and logged, which leaves errorEntity null so the
                    // generic failure below applies.
                    parsed = GsonUtils.getGson().fromJson(errorBodyString, new ErrorEntityTypeToken().getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    parsed = null;
                }
                errorEntity = (ErrorEntity) parsed;
            }
            Integer code;
            // Only an error entity with code 403083 gets the special state. No body, unparsable
            // JSON, a null code or any other code shows the retry view and hides the empty view.
            if (errorEntity == null || (code = errorEntity.getCode()) == null || code.intValue() != 403083) {
                FragmentQaCategoryBinding fragmentQaCategoryBinding7 = fragment.mBinding;
                if (fragmentQaCategoryBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentQaCategoryBinding7 = null;
                }
                fragmentQaCategoryBinding7.reuseNoneData.getRoot().setVisibility(View.GONE);
                FragmentQaCategoryBinding fragmentQaCategoryBinding8 = fragment.mBinding;
                if (fragmentQaCategoryBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    fragmentQaCategoryBinding2 = fragmentQaCategoryBinding8;
                }
                fragmentQaCategoryBinding2.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            // For code 403083 the empty view replaces the retry view, its text becomes
            // content_delete_hint, and a comment_failed_unable toast is shown.
            FragmentQaCategoryBinding fragmentQaCategoryBinding9 = fragment.mBinding;
            if (fragmentQaCategoryBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentQaCategoryBinding9 = null;
            }
            fragmentQaCategoryBinding9.reuseNoneData.getRoot().setVisibility(View.VISIBLE);
            FragmentQaCategoryBinding fragmentQaCategoryBinding10 = fragment.mBinding;
            if (fragmentQaCategoryBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentQaCategoryBinding10 = null;
            }
            fragmentQaCategoryBinding10.reuseNoConnection.getRoot().setVisibility(View.GONE);
            FragmentQaCategoryBinding fragmentQaCategoryBinding11 = fragment.mBinding;
            if (fragmentQaCategoryBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                fragmentQaCategoryBinding2 = fragmentQaCategoryBinding11;
            }
            ((TextView) fragmentQaCategoryBinding2.reuseNoneData.getRoot().findViewById(R.id.reuseNoneDataTv)).setText(R.string.content_delete_hint);
            fragment.showToastRes(R.string.comment_failed_unable);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentQaCategoryBinding it = this.mBinding;
        FragmentQaCategoryBinding fragmentQaCategoryBinding = null;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            it = null;
        }
        RecyclerView recyclerView = it.listRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The divider is added here as the first decoration, which is what onNightModeChanged
        // expects at index 0.
        recyclerView.addItemDecoration(createDividerDecoration());
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        HelpQaCategoryAdapter helpQaCategoryAdapter = new HelpQaCategoryAdapter(context, this.collectionId);
        // Stored in the field so onCategoriesChanged can pass it later results.
        this.adapter = helpQaCategoryAdapter;
        recyclerView.setAdapter(helpQaCategoryAdapter);
        FragmentQaCategoryBinding fragmentQaCategoryBinding2 = this.mBinding;
        if (fragmentQaCategoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            fragmentQaCategoryBinding = fragmentQaCategoryBinding2;
        }
        HelpQaCategoryFragment fragment = this;
        // Tapping the no-connection view starts the load again.
        fragmentQaCategoryBinding.reuseNoConnection.getRoot().setOnClickListener(clickedView -> onRetryClick(fragment, clickedView));
    }

    /**
     * Shows the loading view and hides the retry view before asking for data; the result comes
     * back through the categories observer, which hides the loading view again. With no view
     * model, nothing is requested and the loading view stays visible.
     */
    public static final void onRetryClick(HelpQaCategoryFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentQaCategoryBinding fragmentQaCategoryBinding = fragment.mBinding;
        FragmentQaCategoryBinding fragmentQaCategoryBinding2 = null;
        if (fragmentQaCategoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentQaCategoryBinding = null;
        }
        fragmentQaCategoryBinding.reuseLoading.getRoot().setVisibility(View.VISIBLE);
        FragmentQaCategoryBinding fragmentQaCategoryBinding3 = fragment.mBinding;
        if (fragmentQaCategoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            fragmentQaCategoryBinding2 = fragmentQaCategoryBinding3;
        }
        fragmentQaCategoryBinding2.reuseNoConnection.getRoot().setVisibility(View.GONE);
        HelpQaCategoryViewModel helpQaCategoryViewModel = fragment.viewModel;
        if (helpQaCategoryViewModel != null) {
            helpQaCategoryViewModel.loadData();
        }
    }

    // Rethrows checked exceptions (such as those from reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast never fails at runtime and the original
        // throwable propagates; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
