/*
 * Turns one parent category and its position into a flat list of selectable tags, one per child.
 * Each tag is built from the parent's id and name, the parent's index, the child entity and the
 * child's own index. SearchCategoryPop.setData maps this over every parent and flattens the
 * results.
 */
package com.gh.gamecenter.category2;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryListBuilder extends Lambda<List<CategoryV2ViewModel.SelectedTags>> implements Function2<Integer, CategoryEntity, List<CategoryV2ViewModel.SelectedTags>> {
    public static final CategoryListBuilder INSTANCE = new CategoryListBuilder();

    public CategoryListBuilder() {
        super(2);
    }

    @Override
    public List<CategoryV2ViewModel.SelectedTags> invoke(Integer index, CategoryEntity entity) {
        // Bridge for the boxed Function2 signature; a null Integer would fail when unboxed.
        return invoke(index.intValue(), entity);
    }

    @NotNull
    public final List<CategoryV2ViewModel.SelectedTags> invoke(int index, @NotNull CategoryEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "parent");
        Iterable children = entity.getData();
        List<CategoryV2ViewModel.SelectedTags> list;
        if (children != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
            int childIndex = 0;
            for (Object item : children) {
                int nextIndex = childIndex + 1;
                // childIndex can only go negative after int overflow, and then Kotlin's
                // index-overflow error is thrown.
                if (childIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                CategoryEntity subEntity = (CategoryEntity) item;
                String name = entity.getName();
                // Example: parent id "p" with a null name at index 2 and children [x, y] yields
                // ("p", "", 2, x, 0) and ("p", "", 2, y, 1); a null child list yields an empty
                // list instead.
                list.add(new CategoryV2ViewModel.SelectedTags(entity.getId(),
                    name == null ? "" : name, index, subEntity, childIndex));
                childIndex = nextIndex;
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }
}
