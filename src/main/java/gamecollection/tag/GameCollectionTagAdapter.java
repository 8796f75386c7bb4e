/*
 * Backs a RecyclerView where the user picks game collection tags from category groups, in one of
 * two modes fixed by grouped. In grouped mode each row is one category, and a click checks a
 * single tag across all rows. That choice is kept in selectedTag and selectedCategory and reported
 * through selectCallback. Otherwise position 0 is a header row of removable chips for
 * selectedTags, and the category rows below toggle tags up to maxSelect. Each of those changes
 * calls updateCallback and refreshes the header. Tag views are rebuilt on every bind, and
 * tagBindings tracks them so a single-select click can uncheck the others.
 */
package gamecollection.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.ExtensionsKt;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;
import app.utils.ToastUtils2;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameCollectionSelectedTagItemBinding;
import com.gh.gamecenter.databinding.GameCollectionTagItemBinding;
import com.gh.gamecenter.databinding.ItemGameCollectionSelectedTagBinding;
import com.gh.gamecenter.databinding.ItemGameCollectionTagBinding;
import com.gh.gamecenter.entity.GameCollectionTagEntity;
import com.gh.gamecenter.entity.TagInfoEntity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nGameCollectionTagAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameCollectionTagAdapter.kt\ncom/gh/gamecenter/gamecollection/tag/GameCollectionTagAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,159:1\n1#2:160\n*E\n")
public final class GameCollectionTagAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction; it decides the view types, the row count and the offset from
     * adapter position to tagList index.
     */
    public final boolean grouped;
    /**
     * Upper bound on selectedTags.size() in ungrouped mode, checked only when a tag is being
     * added, never when one is removed.
     */
    public final int maxSelect;
    /**
     * The single choice in grouped mode, null when nothing is checked; each grouped tag is
     * compared with it by equals while binding.
     */
    @Nullable
    public TagInfoEntity selectedTag;
    /**
     * Optional; invoked after every grouped click, whether the clicked tag ended up checked or
     * unchecked.
     */
    @Nullable
    public final Function0<Unit> selectCallback;
    /**
     * Required; invoked after every change to selectedTags, from a chip removal or a multi-select
     * toggle.
     */
    @NonNull
    public final Function0<Unit> updateCallback;
    /**
     * Bindings of tag views built during binds; entries whose root has lost its parent are pruned
     * at the start of each category-row bind.
     */
    @NonNull
    public ArrayList<ItemGameCollectionTagBinding> tagBindings;
    /**
     * One entry per category row; setTagList replaces it without a refresh, setTagListAndRefresh
     * replaces it and notifies.
     */
    @NonNull
    public ArrayList<GameCollectionTagEntity> tagList;
    /**
     * Category name of selectedTag, reset to the empty string when the grouped selection is
     * cleared.
     */
    @NonNull
    public String selectedCategory;
    /**
     * The ungrouped selection in click order; the header chips and the checked state of
     * multi-select tags are both built from it.
     */
    @NonNull
    public ArrayList<TagInfoEntity> selectedTags;

    /**
     * getItemViewType and onCreateViewHolder compare against the literal 100 rather than this
     * constant, so both must change together.
     */
    public static final int TYPE_SELECTED_TAG = 100;
    public static final int TYPE_TAG = 101;
    @NonNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holder for the header row, whose binding exposes hintTv and the selectedTagFlexbox that
     * receives one chip per selected tag.
     */
    public static final class SelectedTagViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public GameCollectionSelectedTagItemBinding binding;

        public SelectedTagViewHolder(@NonNull GameCollectionSelectedTagItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NonNull
        public final GameCollectionSelectedTagItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NonNull GameCollectionSelectedTagItemBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    /**
     * Holder for one category row, with titleTv for the category name and tagFlexbox for its tag
     * views.
     */
    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public GameCollectionTagItemBinding binding;

        public TagViewHolder(@NonNull GameCollectionTagItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NonNull
        public final GameCollectionTagItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NonNull GameCollectionTagItemBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    // Applies the default argument values for every parameter whose bit is set in mask.
    public GameCollectionTagAdapter(Context context, boolean grouped, int maxSelect, TagInfoEntity selectedTag, Function0 updateCallback, Function0 selectCallback, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults grouped to true, 4 defaults maxSelect to 1, 8 defaults selectedTag to
        // null, and 32 defaults selectCallback to null. Context and updateCallback are always
        // taken as passed. For example, mask 36 (4|32) keeps the given grouped and selectedTag but
        // uses maxSelect 1 and no selectCallback.
        this(context, (mask & 2) != 0 ? true : grouped, (mask & 4) != 0 ? 1 : maxSelect, (mask & 8) != 0 ? null : selectedTag, updateCallback, (mask & 32) != 0 ? null : selectCallback);
    }

    /**
     * Worked cases: ungrouped position 0 gives 100 and position 3 gives 101; in grouped mode every
     * position gives 101.
     */
    @Override
    public int getItemViewType(int position) {
        // Without grouping the first row lists the currently selected tags.
        return (this.grouped || position != 0) ? TYPE_TAG : 100;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The header layout is inflated against parent for its layout params but not attached, as
        // RecyclerView attaches it itself.
        if (viewType == 100) {
            GameCollectionSelectedTagItemBinding selectedBinding = GameCollectionSelectedTagItemBinding.inflate(this.mLayoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(selectedBinding, "inflate(...)");
            return new SelectedTagViewHolder(selectedBinding);
        }
        GameCollectionTagItemBinding tagItemBinding = GameCollectionTagItemBinding.inflate(this.mLayoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(tagItemBinding, "inflate(...)");
        return new TagViewHolder(tagItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The header is rebuilt from selectedTags on every bind; clearing the flexbox first keeps
        // chips from piling up when the holder is rebound.
        if (viewHolder instanceof SelectedTagViewHolder) {
            SelectedTagViewHolder selectedTagViewHolder = (SelectedTagViewHolder) viewHolder;
            TextView textView = selectedTagViewHolder.getBinding().hintTv;
            Context context = selectedTagViewHolder.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_instance, context));
            selectedTagViewHolder.getBinding().selectedTagFlexbox.removeAllViews();
            TextView hintView = selectedTagViewHolder.getBinding().hintTv;
            Intrinsics.checkNotNullExpressionValue(hintView, "hintTv");
            // The hint shows only while at least one tag is selected.
            ExtensionsKt.setVisible(hintView, this.selectedTags.size() != 0);
            for (TagInfoEntity tag : this.selectedTags) {
                ItemGameCollectionSelectedTagBinding selectedTagBinding = ItemGameCollectionSelectedTagBinding.inflate(this.mLayoutInflater);
                selectedTagBinding.tagText.setText(tag.getName());
                // A chip click removes its tag, calls updateCallback, then refreshes every row so
                // checkmarks in the category rows are rebuilt from selectedTags.
                selectedTagBinding.getRoot().setOnClickListener(view -> onSelectedTagRemoveClick(this, tag, view));
                LinearLayout root = selectedTagBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                selectedTagViewHolder.getBinding().selectedTagFlexbox.addView(root);
            }
            return;
        }
        if (viewHolder instanceof TagViewHolder) {
            // In ungrouped mode the header shifts rows by one, so position 1 reads tagList[0]; in
            // grouped mode position and index match.
            Object tagItem = this.tagList.get(this.grouped ? position : position - 1);
            Intrinsics.checkNotNullExpressionValue(tagItem, "get(...)");
            GameCollectionTagEntity tagEntity = (GameCollectionTagEntity) tagItem;
            TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
            // Clearing this flexbox detaches the row's previous tag views. The backward loop then
            // drops every binding, from any row, whose root has no parent. Walking from the end
            // keeps the not-yet-visited indexes valid while removing.
            tagViewHolder.getBinding().tagFlexbox.removeAllViews();
            for (int i = this.tagBindings.size() - 1; i >= 0; i--) {
                if (this.tagBindings.get(i).getRoot().getParent() == null) {
                    this.tagBindings.remove(i);
                }
            }
            tagViewHolder.getBinding().titleTv.setText(tagEntity.getCategoryName());
            TextView titleView = tagViewHolder.getBinding().titleTv;
            Context titleContext = tagViewHolder.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(titleContext, "getContext(...)");
            titleView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, titleContext));
            // The title gets 40dp of top padding at position 0 and 10dp elsewhere; in ungrouped
            // mode position 0 is the header, so the 40dp case arises only when grouped.
            tagViewHolder.getBinding().titleTv.setPadding(ExtensionsKt.dpToPxFloat(16.0f), position == 0 ? ExtensionsKt.dpToPxFloat(40.0f) : ExtensionsKt.dpToPxFloat(10.0f), ExtensionsKt.dpToPxFloat(16.0f), ExtensionsKt.dpToPxFloat(10.0f));
            // The last row gets 97dp of bottom padding instead of 15dp, leaving room below the
            // final category.
            tagViewHolder.getBinding().tagFlexbox.setPadding(ExtensionsKt.dpToPxFloat(12.0f), ExtensionsKt.dpToPxFloat(5.0f), ExtensionsKt.dpToPxFloat(12.0f), ExtensionsKt.dpToPxFloat(position == getItemCount() - 1 ? 97.0f : 15.0f));
            for (TagInfoEntity tag : tagEntity.getTags()) {
                // Grouped rows use single-select views tied to their category name; ungrouped rows
                // use multi-select views.
                ItemGameCollectionTagBinding tagBinding = this.grouped ? createGroupedTagBinding(tag, tagEntity.getCategoryName()) : createTagBinding(tag);
                // Every binding created here is kept so that onGroupedTagClick can uncheck the
                // other tags. Bindings whose views were detached on a rebind are dropped above.
                this.tagBindings.add(tagBinding);
                tagViewHolder.getBinding().tagFlexbox.addView(tagBinding.getRoot());
            }
        }
    }

    @Override
    public int getItemCount() {
        // An ungrouped adapter with an empty tagList still shows one row, the header.
        return this.grouped ? this.tagList.size() : this.tagList.size() + 1;
    }

    @NonNull
    public final ArrayList<GameCollectionTagEntity> getTagList() {
        return this.tagList;
    }

    public final int getMaxSelect() {
        return this.maxSelect;
    }

    /**
     * Each tag is a quarter of the screen width minus 56dp, so four fit per line. For example, a
     * 1080px screen at density 3 gives (1080 − 168) / 4 = 228px. The checked state comes from
     * selectedTags.contains, which matches by equals.
     */
    public final ItemGameCollectionTagBinding createTagBinding(TagInfoEntity tag) {
        ItemGameCollectionTagBinding binding = ItemGameCollectionTagBinding.inflate(this.mLayoutInflater);
        CheckedTextView checkedTextView = binding.tagCheckedText;
        ViewGroup.LayoutParams layoutParams = checkedTextView.getLayoutParams();
        layoutParams.width = (DensityUtils.getScreenWidth() - ExtensionsKt.dpToPxFloat(56.0f)) / 4;
        checkedTextView.setLayoutParams(layoutParams);
        binding.tagCheckedText.setText(tag.getName());
        binding.tagCheckedText.setChecked(this.selectedTags.contains(tag));
        binding.getRoot().setOnClickListener(view -> onMultiTagClick(binding, this, tag, view));
        Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
        return binding;
    }

    @NonNull
    public final String getSelectedCategory() {
        return this.selectedCategory;
    }

    @Nullable
    public final TagInfoEntity getSelectedTag() {
        return this.selectedTag;
    }

    @NonNull
    public final ArrayList<TagInfoEntity> getSelectedTags() {
        return this.selectedTags;
    }

    public final boolean isGrouped() {
        return this.grouped;
    }

    /**
     * Uses the same quarter-width sizing as createTagBinding, but the tag starts checked only when
     * it equals selectedTag.
     */
    public final ItemGameCollectionTagBinding createGroupedTagBinding(TagInfoEntity tag, String tagCategory) {
        ItemGameCollectionTagBinding binding = ItemGameCollectionTagBinding.inflate(this.mLayoutInflater);
        binding.tagCheckedText.setText(tag.getName());
        CheckedTextView checkedTextView = binding.tagCheckedText;
        ViewGroup.LayoutParams layoutParams = checkedTextView.getLayoutParams();
        layoutParams.width = (DensityUtils.getScreenWidth() - ExtensionsKt.dpToPxFloat(56.0f)) / 4;
        checkedTextView.setLayoutParams(layoutParams);
        TagInfoEntity current = this.selectedTag;
        if (current != null && Intrinsics.areEqual(tag, current)) {
            binding.tagCheckedText.setChecked(true);
        }
        binding.getRoot().setOnClickListener(view -> onGroupedTagClick(this, binding, tag, tagCategory, view));
        Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
        return binding;
    }

    // Single selection: unchecks every other tag before toggling the clicked one.
    public static final void onGroupedTagClick(GameCollectionTagAdapter adapter, ItemGameCollectionTagBinding binding, TagInfoEntity tag, String tagCategory, View view) {
        // The loop spans tagBindings from every category row, so checking a tag in one category
        // unchecks those in all others. Clicking the already checked tag unchecks it and clears
        // the selection. The views are changed directly, with no notify call.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(tagCategory, "$tagCategory");
        for (ItemGameCollectionTagBinding other : adapter.tagBindings) {
            if (!Intrinsics.areEqual(other.tagCheckedText, binding.tagCheckedText)) {
                other.tagCheckedText.setChecked(false);
            }
        }
        binding.tagCheckedText.setChecked(!binding.tagCheckedText.isChecked());
        if (binding.tagCheckedText.isChecked()) {
            adapter.selectedTag = tag;
            adapter.selectedCategory = tagCategory;
            Function0<Unit> function0 = adapter.selectCallback;
            if (function0 != null) {
                function0.invoke();
                return;
            }
            return;
        }
        adapter.selectedTag = null;
        adapter.selectedCategory = "";
        Function0<Unit> function02 = adapter.selectCallback;
        if (function02 != null) {
            function02.invoke();
        }
    }

    /**
     * Does not notify the adapter; the caller must trigger a refresh for the new list to show.
     */
    public final void setTagList(@NonNull ArrayList<GameCollectionTagEntity> tagList) {
        Intrinsics.checkNotNullParameter(tagList, "<set-?>");
        this.tagList = tagList;
    }

    public final void setSelectedCategory(@NonNull String selectedCategory) {
        Intrinsics.checkNotNullParameter(selectedCategory, "<set-?>");
        this.selectedCategory = selectedCategory;
    }

    public final void setSelectedTag(@Nullable TagInfoEntity selectedTag) {
        this.selectedTag = selectedTag;
    }

    public final void setSelectedTags(@NonNull ArrayList<TagInfoEntity> selectedTags) {
        Intrinsics.checkNotNullParameter(selectedTags, "<set-?>");
        this.selectedTags = selectedTags;
    }

    public static final void onSelectedTagRemoveClick(GameCollectionTagAdapter adapter, TagInfoEntity tag, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        // Removes the first element equal to tag. If none matches, updateCallback and the full
        // refresh still run.
        adapter.selectedTags.remove(tag);
        adapter.updateCallback.invoke();
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list and redraws every row, which also rebuilds all tag views and their
     * bindings.
     */
    public final void setTagListAndRefresh(@NonNull ArrayList<GameCollectionTagEntity> tagList) {
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        this.tagList = tagList;
        notifyDataSetChanged();
    }

    // Multi selection limited to maxSelect tags.
    public static final void onMultiTagClick(ItemGameCollectionTagBinding binding, GameCollectionTagAdapter adapter, TagInfoEntity tag, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        // The view's checked flag, not the list, decides the branch; unchecking is allowed even at
        // the limit.
        if (binding.tagCheckedText.isChecked()) {
            binding.tagCheckedText.setChecked(!binding.tagCheckedText.isChecked());
            if (adapter.selectedTags.contains(tag)) {
                adapter.selectedTags.remove(tag);
            }
            adapter.updateCallback.invoke();
            // Only the header row is redrawn; the clicked tag's view has already been updated in
            // place.
            adapter.notifyItemChanged(0);
            return;
        }
        // Adding is refused once the selection reaches maxSelect, with a toast naming the limit.
        // For example, with maxSelect 1 and one tag chosen, a second click changes nothing. A
        // maxSelect of 0 or less refuses every addition.
        if (adapter.selectedTags.size() >= adapter.maxSelect) {
            ToastUtils2.show("最多选择" + adapter.maxSelect + "个标签");
            return;
        }
        binding.tagCheckedText.setChecked(!binding.tagCheckedText.isChecked());
        adapter.selectedTags.add(tag);
        adapter.updateCallback.invoke();
        adapter.notifyItemChanged(0);
    }

    /**
     * selectedTags starts empty and is not seeded from selectedTag; callers fill it through
     * setSelectedTags.
     */
    public GameCollectionTagAdapter(@NonNull Context context, boolean grouped, int maxSelect, @Nullable TagInfoEntity selectedTag, @NonNull Function0<Unit> updateCallback, @Nullable Function0<Unit> selectCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(updateCallback, "updateCallback");
        this.grouped = grouped;
        this.maxSelect = maxSelect;
        this.selectedTag = selectedTag;
        this.updateCallback = updateCallback;
        this.selectCallback = selectCallback;
        this.tagBindings = new ArrayList<>();
        this.tagList = new ArrayList<>();
        this.selectedCategory = "";
        this.selectedTags = new ArrayList<>();
    }
}
