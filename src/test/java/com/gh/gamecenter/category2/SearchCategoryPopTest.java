package com.gh.gamecenter.category2;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.entity.CategoryEntity;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category page's search pop: the directory is flattened to one entry per child category
 * (with its parent's id, name and position and its own position); a search matches child names,
 * best match first, leaving out categories already selected and names that don't match at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchCategoryPopTest {

    private static CategoryEntity category(String id, String name, List<CategoryEntity> children) {
        return new CategoryEntity(id, "", name, false, children);
    }

    @Test
    public void searchMatchesChildCategoriesNotYetSelected() {
        CategoryEntity shooter = category("c1", "射击", null);
        CategoryEntity shooterFps = category("c2", "第一人称射击", null);
        CategoryEntity puzzle = category("c3", "益智", null);
        CategoryEntity selected = category("c4", "射击竞技", null);
        selected.setSelected(true);
        List<CategoryEntity> data = new ArrayList<>(Arrays.asList(
                category("p1", "类型", new ArrayList<>(Arrays.asList(puzzle, shooterFps, shooter, selected))),
                category("p2", "空", null)));
        SearchCategoryPop pop = SearchCategoryPop.Companion.create(RuntimeEnvironment.getApplication(), 800, false, "page", "分类");

        pop.setData(data);

        assertEquals(4, pop.categories.size());
        CategoryV2ViewModel.SelectedTags third = pop.categories.get(2);
        assertEquals("p1", third.getParentId());
        assertEquals("类型", third.getParentName());
        assertEquals(0, third.getParentPosition());
        assertEquals(2, third.getPosition());
        assertEquals(shooter, third.getCategory());

        List<CategoryV2ViewModel.SelectedTags> found = Single.<List<CategoryV2ViewModel.SelectedTags>>create(
                emitter -> SearchCategoryPop.queryCategories(pop, "射击", emitter)).blockingGet();
        assertEquals(2, found.size());
        assertEquals(shooter, found.get(0).getCategory());
        assertEquals(shooterFps, found.get(1).getCategory());
    }
}
