/*
 * Forwards the slide adapter's link and game clicks, with their arguments unchanged, to the
 * listener of the HomeSlideListUi given at construction.
 */
package app.home.custom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

public final class SlideAdapterListener implements CustomHomeSlideListAdapter.SlideClickListener 
{
   @Override
   public void onLinkClick(@NonNull LinkEntity link, @NonNull String text, @Nullable ExposureEvent exposureEvent) {
      this.ui.listener.onLinkClick(link, text, exposureEvent);
   }

   @Override
   public void onGameClick(int index, @NonNull GameEntity game, @NonNull String text, @Nullable LinkEntity linkEntity) {
      this.ui.listener.onGameClick(index, game, text, linkEntity);
   }

   /**
    * Set once in the constructor; each callback reads the ui's listener at the moment of the
    * click.
    */
   public final HomeSlideListUi ui;
   
   public SlideAdapterListener(HomeSlideListUi ui)
   {
   	this.ui = ui;
   }
}
