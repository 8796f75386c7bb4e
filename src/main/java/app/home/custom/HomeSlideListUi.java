/*
 * Shows a horizontally paged, auto-scrolling banner of slides inside an outer scrolling list, and
 * reports to the listener a background color taken from the visible slide. The layout manager,
 * snap helper, scroll controller and adapter are created lazily. The first bindSlides call wires
 * them into the RecyclerView, and later calls only push a changed list. The scroll controller's
 * page callbacks record the selected real position, blend the placeholder colors of the current
 * and next slide by the scroll offset, and shrink off-center pages through scalePages.
 * BannerInRecyclerController observes the lifecycle, advances the adapter one page per tick, and
 * is stopped while the banner is touched or dragged.
 */
package app.home.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.BannerInRecyclerController;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

import java.util.List;

import app.tracking.ExtensionsKt;
import app.ui.widget.PageScrollController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSlideListUi {
   @NonNull
   public final HomeSlideListCustomBinding binding;
   @NonNull
   public final HomeSlideListUi.SlideListener listener;
   @NonNull
   public final Lazy layoutManager$delegate;
   @NonNull
   public final Lazy snapHelper$delegate;
   @NonNull
   public final Lazy scrollHelper$delegate;
   @NonNull
   public final Lazy adapter$delegate;
   @NonNull
   public final BannerInRecyclerController bannerController;
   /**
    * Real index of the page the scroll controller last reported; it starts at 0, and bindSlides
    * adds it to the adapter's middle position to choose the page to show.
    */
   public int selectedPosition;
   public int initialPosition;
   /**
    * The last list given to bindSlides, compared by equality so an unchanged list causes no
    * adapter update.
    */
   @Nullable
   public List<HomeSlide> slides;
   /**
    * Coordinates of the last ACTION_DOWN; each move is measured from this point, not from the
    * previous move.
    */
   public int lastTouchX;
   public int lastTouchY;

   public HomeSlideListUi(@NonNull final HomeSlideListCustomBinding binding, @NonNull LifecycleOwner lifecycleOwner, @NonNull final HomeSlideListUi.SlideListener listener) {
      this.binding = binding;
      this.listener = listener;
      this.layoutManager$delegate = LazyKt.lazy(new Function0<LinearLayoutManager>() {
         @Override
         @NonNull
         public final LinearLayoutManager invoke() {
            // Orientation 0 is horizontal and the layout is not reversed.
            return new LinearLayoutManager(HomeSlideListUi.this.getContext(), 0, false);
         }
      });
      // The shared factory returns a new PagerSnapHelper, so each instance gets its own helper.
      this.snapHelper$delegate = LazyKt.lazy(PagerSnapHelperInitializer.INSTANCE);
      this.scrollHelper$delegate = LazyKt.lazy(new Function0<PageScrollController>() {
         @Override
         @NonNull
         public final PageScrollController invoke() {
            RecyclerView recyclerView = HomeSlideListUi.this.binding.recyclerView;
            return new PageScrollController(recyclerView);
         }
      });
      this.adapter$delegate = LazyKt.lazy(new Function0<CustomHomeSlideListAdapter>() {
         @Override
         @NonNull
         public final CustomHomeSlideListAdapter invoke() {
            Context context = HomeSlideListUi.this.getContext();
            PagerSnapHelper snapHelper = HomeSlideListUi.this.getSnapHelper();
            LinearLayoutManager layoutManager = HomeSlideListUi.this.getLayoutManager();
            // The adapter receives the same snap helper and layout manager instances that the
            // RecyclerView uses, so the first getAdapter call also creates both of them.
            return new CustomHomeSlideListAdapter(context, snapHelper, layoutManager, false, new SlideAdapterListener(HomeSlideListUi.this));
         }
      });
      // Each auto-scroll tick advances the adapter to the next page.
      this.bannerController = new BannerInRecyclerController(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            HomeSlideListUi.this.getAdapter().scrollToNext();
            return Unit.INSTANCE;
         }
      });
      // With no item animator, list changes apply without change animations.
      binding.recyclerView.setItemAnimator(null);
      // Registering the controller as an observer lets it react to the owner's lifecycle events.
      lifecycleOwner.getLifecycle().addObserver(this.bannerController);
   }

   public final CustomHomeSlideListAdapter getAdapter() {
      return (CustomHomeSlideListAdapter)this.adapter$delegate.getValue();
   }

   public final LinearLayoutManager getLayoutManager() {
      return (LinearLayoutManager)this.layoutManager$delegate.getValue();
   }

   public final PageScrollController getScrollHelper() {
      return (PageScrollController)this.scrollHelper$delegate.getValue();
   }

   public final PagerSnapHelper getSnapHelper() {
      return (PagerSnapHelper)this.snapHelper$delegate.getValue();
   }

   public final Context getContext() {
      return this.binding.getRoot().getContext();
   }

   public final void bindSlides(@NonNull List<HomeSlide> slideList, int selectedPosition) {
      this.initialPosition = selectedPosition;
      // A null adapter marks the first bind, so the one-time setup below runs once per
      // RecyclerView.
      if (this.binding.recyclerView.getAdapter() == null) {
         this.binding.recyclerView.setLayoutManager(this.getLayoutManager());
         this.binding.recyclerView.setAdapter(this.getAdapter());
         this.getSnapHelper().attachToRecyclerView(this.binding.recyclerView);
         // Keeps horizontal drags inside the banner and pauses auto-scroll while it is touched.
         this.binding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
               int currentX = (int)e.getX();
               int currentY = (int)e.getY();
               // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; other actions take
               // no branch here.
               switch(e.getAction()) {
               case 0:
                  HomeSlideListUi.this.lastTouchX = (int)e.getX();
                  HomeSlideListUi.this.lastTouchY = (int)e.getY();
                  // On touch down the grandparent is asked not to intercept, so the outer list
                  // cannot take the gesture before its direction is known.
                  rv.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                  break;
               case 1:
                  rv.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                  break;
               case 2:
                  // For example, a drag from (100,50) to (130,60) gives diffX 30 and diffY 10,
                  // which counts as horizontal, so the banner keeps the gesture; a drag to
                  // (105,80) gives 5 against 30, so the outer list may intercept and scroll
                  // vertically.
                  int diffX = currentX - HomeSlideListUi.this.lastTouchX;
                  int diffY = currentY - HomeSlideListUi.this.lastTouchY;
                  boolean isHorizontal = Math.abs(diffX) > Math.abs(diffY);
                  rv.getParent().getParent().requestDisallowInterceptTouchEvent(isHorizontal);
                  break;
               }

               // Only down and move count as touching; up and any other action let auto-scroll
               // resume.
               boolean isTouching = e.getAction() == 0 || e.getAction() == 2;

               BannerInRecyclerController bannerController = HomeSlideListUi.this.bannerController;
               if (isTouching) {
                  bannerController.stopAutoScroll();
               } else {
                  bannerController.maybeStartAutoScroll();
               }

               // The grandparent's touch slop is switched on only while a touch is in progress; if
               // the grandparent is not a TouchSlopRecyclerView, an error is reported and the slop
               // is left alone.
               ViewParent parent = HomeSlideListUi.this.binding.recyclerView.getParent().getParent();
               if (parent instanceof TouchSlopRecyclerView) {
                  ((TouchSlopRecyclerView)parent).setTouchSlopEnabled(isTouching);
               } else {
                  ExtensionsKt.reportError("TouchSlopRecyclerView not found", false);
               }

               // Returning false never claims the gesture, so the RecyclerView still handles every
               // event itself.
               return false;
            }
         });
         // Every layout change reapplies page scaling for the current scroll offset.
         this.binding.recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> this.scrollToCurrentPage());
         RecyclerView recyclerView = this.binding.recyclerView;
         PageScrollController scrollHelper = this.getScrollHelper();
         scrollHelper.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
               super.onPageScrollStateChanged(state);
               // State 0 is idle: auto-scroll may restart, while dragging or settling stops it.
               if (state == 0) {
                  HomeSlideListUi.this.bannerController.maybeStartAutoScroll();
               } else {
                  HomeSlideListUi.this.bannerController.stopAutoScroll();
               }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // Adapter positions are mapped to slide indices; position + 1 is the page that is
               // scrolling into view.
               int realPosition = HomeSlideListUi.this.getAdapter().toRealPosition(position);
               int realNextPosition = HomeSlideListUi.this.getAdapter().toRealPosition(position + 1);
               HomeSlideListUi.this.selectedPosition = realPosition;
               Context context = HomeSlideListUi.this.binding.getRoot().getContext();
               int defaultColor = ExtensionsKt.getColorWithContext(R.color.ui_surface, context);
               // getOrNull yields null when the index is out of range, and that slide then falls
               // back to the surface color.
               HomeSlide slide = CollectionsKt.getOrNull(HomeSlideListUi.this.getAdapter().getDisplayItems(), realPosition);
               String startColorString = slide != null ? slide.getPlaceholderColor() : null;
               int startColor = startColorString != null ? ExtensionsKt.parseColorSafe(startColorString, defaultColor) : defaultColor;
               HomeSlide nextSlide = CollectionsKt.getOrNull(HomeSlideListUi.this.getAdapter().getDisplayItems(), realNextPosition);
               String endColorString = nextSlide != null ? nextSlide.getPlaceholderColor() : null;
               int endColor = endColorString != null ? ExtensionsKt.parseColorSafe(endColorString, defaultColor) : defaultColor;
               // For example, an offset of 0.25 gives 75% of the current slide's color and 25% of
               // the next one's.
               int color = ColorUtils.blendARGB(startColor, endColor, positionOffset);
               HomeSlideListUi.this.scalePages(position, positionOffset);
               // The flag follows whichever slide dominates: up to an offset of 0.5 it comes from
               // the current slide, past that from the next slide, and it is true when that slide
               // has its own color.
               boolean isFirstHalf = positionOffset <= 0.5 ? startColor != defaultColor : endColor != defaultColor;
               HomeSlideListUi.this.listener.onColorChanged(color, isFirstHalf);
            }

            @Override
            public void onPageSelected(int position) {
               HomeSlideListUi.this.selectedPosition = HomeSlideListUi.this.getAdapter().toRealPosition(position);
            }
         });
         // The scroll controller also serves as the scroll listener, and that is how it receives
         // the scroll events behind the page callbacks above.
         recyclerView.addOnScrollListener(scrollHelper);
         this.getAdapter().submitList(slideList, true);
      } else if (!Intrinsics.areEqual(this.slides, slideList)) {
         this.getAdapter().notifyListChanged(slideList);
      }

      this.slides = slideList;
      // The field selectedPosition picks the page, not the argument, which is only stored in
      // initialPosition; for example, a middle position of 500 and a selected position of 2 scroll
      // to 502.
      int targetPosition = this.getAdapter().getMiddlePosition() + this.selectedPosition;
      this.getLayoutManager().scrollToPosition(targetPosition);
      int realPosition = this.getAdapter().toRealPosition(targetPosition);
      // The initial color is looked up in the list just passed in, not in the adapter's display
      // items.
      HomeSlide slide = CollectionsKt.getOrNull(slideList, realPosition);
      // resolve returns the color first and the dark-text flag second.
      // The same rule as onPageScrolled: the slide's own color over the surface default, and the
      // flag set when the slide has a color of its own.
      int defaultColor = ExtensionsKt.getColorWithContext(R.color.ui_surface, this.getContext());
      String colorString = slide != null ? slide.getPlaceholderColor() : null;
      int initColor = colorString != null ? ExtensionsKt.parseColorSafe(colorString, defaultColor) : defaultColor;
      boolean usesDarkText = initColor != defaultColor;
      this.listener.onColorChanged(initColor, usesDarkText);
      // Auto-scroll is offered a restart after every bind.
      this.bannerController.maybeStartAutoScroll();
   }

   public final void onAttachedToRecyclerView(@Nullable RecyclerView recyclerView) {
      // Hands the given RecyclerView to the banner controller.
      this.bannerController.attach(recyclerView);
   }

   public final void onDetachedFromRecyclerView(@Nullable RecyclerView recyclerView) {
      // Hands the given RecyclerView to the banner controller so it can detach from it.
      this.bannerController.detach(recyclerView);
   }

   public final void scrollToCurrentPage() {
      // A fractional page position splits into a whole page and a fraction; for example, 3.4 gives
      // scalePages(3, 0.4).
      double scroll = this.getScrollHelper().getCurrentPosition();
      int top = (int)scroll;
      float diff = (float)(scroll - (double)top);
      this.scalePages(top, diff);
   }

   // Pages are shrunk vertically down to 90% the further they are from the current page.
   public final void scalePages(int position, float diff) {
      float shift = -diff;
      int childCount = this.getLayoutManager().getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = this.getLayoutManager().getChildAt(i);
         if (child == null) {
            // A null child ends the whole loop, so the children after it keep their earlier scale.
            return;
         }

         // The offset is the child's adapter position minus the page minus the fraction. With page
         // 3 and fraction 0.4, child 3 gets −0.4 and scale 0.96, child 4 gets 0.6 and scale 0.94,
         // and child 2 gets −1.4 and stays at 0.9.
         float offset = this.getLayoutManager().getPosition(child) - position + shift;
         float scale = 0.9F;
         if (!(offset <= -1.0F)) {
            if (offset < 0.0F) {
               scale = 0.9F + (1 + offset) * 0.1F;
            } else if (offset < 1.0F) {
               scale = 0.9F + (1 - offset) * 0.1F;
            }
         }

         child.setScaleY(scale);
      }

   }

   /**
    * Sets the vertical padding to 8dp in compact mode and 16dp otherwise, keeping the side
    * padding, then reports the color of the selected slide again.
    */
   public final void updatePadding(boolean isCompact) {
      int vPadding;
      if (isCompact) {
         vPadding = ExtensionsKt.dpToPx(8.0F);
      } else {
         vPadding = ExtensionsKt.dpToPx(16.0F);
      }
      View recyclerView = this.binding.recyclerView;
      recyclerView.setPadding(recyclerView.getPaddingLeft(), vPadding, recyclerView.getPaddingRight(), vPadding);
      List<HomeSlide> displayItems = this.getAdapter().getDisplayItems();
      int slideIndex = this.selectedPosition;
      // A selected position of −1 falls back to the adapter's middle position.
      slideIndex = slideIndex == -1 ? this.getAdapter().getMiddlePosition() : slideIndex;
      int realPosition = this.getAdapter().toRealPosition(slideIndex);
      HomeSlide slide = CollectionsKt.getOrNull(displayItems, realPosition);
      // The same rule as onPageScrolled: the slide's own color over the surface default, and the
      // flag set when the slide has a color of its own.
      int defaultColor = ExtensionsKt.getColorWithContext(R.color.ui_surface, this.getContext());
      String colorString = slide != null ? slide.getPlaceholderColor() : null;
      int initColor = colorString != null ? ExtensionsKt.parseColorSafe(colorString, defaultColor) : defaultColor;
      boolean usesDarkText = initColor != defaultColor;
      this.listener.onColorChanged(initColor, usesDarkText);
   }

   /**
    * Receives the banner color and the clicks that SlideAdapterListener forwards from the adapter.
    */
   public interface SlideListener {
      void onColorChanged(int backgroundColor, boolean usesDarkText);

      void onLinkClick(@NonNull LinkEntity link, @NonNull String text, @Nullable ExposureEvent exposureEvent);

      void onGameClick(int index, @NonNull GameEntity game, @NonNull String text, @Nullable LinkEntity linkEntity);
   }
}
