/*
 * Listener that stores one list item's game, scene, location, keyword, position and exposure
 * event, and on each click hands them, with the clicked view, to the adapter's static
 * onItemClickForward.
 */
package app.category;

import android.view.View;

import com.gh.gamecenter.category2.CategoryV2ListAdapter;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

public final class ExposureClickListener implements View.OnClickListener {
    public final CategoryV2ListAdapter host;
    public final GameEntity game;
    public final String scene;
    public final String location;
    public final String keyword;
    public final int position;
    public final ExposureEvent exposure;

    public ExposureClickListener(CategoryV2ListAdapter host, GameEntity game, String scene, String location, String keyword, int position, ExposureEvent exposure) {
        this.host = host;
        this.game = game;
        this.scene = scene;
        this.location = location;
        this.keyword = keyword;
        this.position = position;
        this.exposure = exposure;
    }

    @Override
    public final void onClick(View v) {
        // The host adapter is passed explicitly because the callee is static; since every field is
        // final, a reused row needs a new listener to report a different game or position.
        CategoryV2ListAdapter.onItemClickForward(this.host, this.game, this.scene, this.location, this.keyword, this.position, this.exposure, v);
    }
}
