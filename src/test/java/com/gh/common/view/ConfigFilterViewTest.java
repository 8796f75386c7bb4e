/*
 * Drives ConfigFilterView.bindSubjectSetting with subject settings holding a given list of filter
 * options. It checks the sort key the view reports through its callback and the visibility of its
 * tabs after binding.
 */
package com.gh.common.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.gh.gamecenter.entity.SubjectSettingEntity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.utils.KeyValueJoiner;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class ConfigFilterViewTest {

    private final ConfigFilterView view = new ConfigFilterView(RuntimeEnvironment.getApplication());

    /**
     * Builds a setting from the options, binds it and returns the first argument the callback
     * received, or null if the callback never ran. The one-element array lets the lambda store a
     * value this method reads back.
     */
    private String sortFor(String... options) {
        SubjectSettingEntity setting = new SubjectSettingEntity();
        setting.setFilterOptions(new ArrayList<>(Arrays.asList(options)));
        String[] sort = new String[1];
        // The Kotlin function type is met from Java by a lambda that must return Unit.INSTANCE.
        view.bindSubjectSetting(setting, (first, byDefault) -> {
            sort[0] = first;
            return Unit.INSTANCE;
        });
        return sort[0];
    }

    @Test
    public void aSingleOptionSortsByThatOption() {
        // The expected key is built with KeyValueJoiner from field and direction, so the test
        // follows whatever separator that helper uses.
        assertEquals(KeyValueJoiner.join("update_time", "-1"), sortFor("更新"));
    }

    @Test
    public void noOptionsHideTheTabs() {
        // The returned key is ignored; only the tab state after binding an empty list matters.
        sortFor();
        assertEquals(View.GONE, view.getUpdateTv().getVisibility());
    }
}
