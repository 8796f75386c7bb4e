/*
 * Checks that buildItems lists one item while the overlay permission is denied and none once it is
 * granted. The same model is rebuilt after flipping ShadowSettings.
 */
package com.gh.gamecenter.gamedetail.dialog;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpecialDownloadDialogViewModelTest {

    @Test
    public void floatingWindowTileShowsUntilOverlayPermissionIsGranted() {
        // Only the game id is set; the other three constructor arguments are null.
        SpecialDownloadDialogViewModel model = new SpecialDownloadDialogViewModel(new GameEntity("g1"), null, null, null);
        // online, without the overlay permission
        ShadowSettings.setCanDrawOverlays(false);
        model.buildItems(RuntimeEnvironment.getApplication());
        assertEquals(1, model.getItems().getValue().size());
        // For the online case getNetworkError is FALSE, not null.
        assertEquals(Boolean.FALSE, model.getItems().getValue().get(0).getNetworkError());

        ShadowSettings.setCanDrawOverlays(true);
        model.buildItems(RuntimeEnvironment.getApplication());
        // The rebuilt model drops the item, so buildItems replaces the list instead of appending
        // to it.
        assertEquals(0, model.getItems().getValue().size());
    }
}
