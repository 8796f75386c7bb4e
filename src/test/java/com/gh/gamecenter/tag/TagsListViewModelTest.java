package com.gh.gamecenter.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.entity.TagEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tag page's filters: a change of tag, size or sort asks for a reload (filterChangedLiveData)
 * and goes into the next page's query; a repeat of what is set asks for none; one change a call,
 * the size before the sort.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagsListViewModelTest {

    @Test
    public void onlyAChangedFilterReloadsTheListAndEntersTheQuery() {
        TagsListViewModel model = new TagsListViewModel(RuntimeEnvironment.getApplication());
        TagEntity shooter = new TagEntity("射击", "", "", "", "t1");

        model.updateTag(shooter);
        assertTrue(reloadAsked(model));
        model.updateTag(new TagEntity("射击", "", "", "", "t1"));
        assertFalse(reloadAsked(model));

        SubjectSettingEntity.Size small = new SubjectSettingEntity.Size(0, 100, "100M以内");
        model.updateFilter(small, ConfigFilterView.SortType.NEWEST);
        assertTrue(reloadAsked(model));
        assertEquals("tag_id:t1,min_size:0,max_size:100", model.buildQueryParams());
        assertEquals("download:-1", model.getSortOrder());

        model.updateFilter(small, null);
        assertFalse(reloadAsked(model));
        model.updateFilter(null, ConfigFilterView.SortType.NEWEST);
        assertTrue(reloadAsked(model));
        assertEquals("publish:-1", model.getSortOrder());
        assertEquals("最新", model.getFilterLabel());
    }

    /** Answers whether the model asked for a reload since the last call. */
    private static boolean reloadAsked(TagsListViewModel model) {
        ShadowLooper.idleMainLooper();
        boolean asked = Boolean.TRUE.equals(model.getFilterChangedLiveData().getValue());
        model.getFilterChangedLiveData().setValue(false);
        return asked;
    }
}
