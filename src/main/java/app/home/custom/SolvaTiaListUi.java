/*
 * Binds a titled, horizontally scrolling collection of content items. bind first sets the title
 * header through the shared TitleBinder. On the first call only, it adds a padding decoration of
 * 8dp, the layout manager, a scroll listener and the adapter; on every call it passes the data to
 * the adapter. Item clicks and exposures from the adapter return through CollectionItemListener to
 * the CollectionListener, and a click on the title's right text calls onTitleMore with the bound
 * data.
 */
package app.home.custom;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.home.custom.adapter.CustomSolvaTiaAdapter;

import app.tracking.ExtensionsKt;
import app.ui.widget.PaddingItemDecoration;

import home.custom.CustomPageModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolvaTiaListUi {
   @NonNull
   public final SolvaTiaListCustomBinding binding;
   @NonNull
   public final SolvaTiaListUi.CollectionListener listener;
   @NonNull
   public final Lazy layoutManager$delegate;
   @NonNull
   public final Lazy adapter$delegate;
   /**
    * Holds no state, so a single static binder is shared by every instance.
    */
   @NonNull
   public static final SolvaTiaListUi.TitleBinder binder = new SolvaTiaListUi.TitleBinder();

   public SolvaTiaListUi(@NonNull final SolvaTiaListCustomBinding binding, @NonNull SolvaTiaListUi.CollectionListener listener) {
      this.binding = binding;
      this.listener = listener;
      this.layoutManager$delegate = LazyKt.lazy(new Function0<LinearLayoutManager>() {
         @Override
         @NonNull
         public final LinearLayoutManager invoke() {
            // Orientation 0 is horizontal and the layout is not reversed.
            return new LinearLayoutManager(SolvaTiaListUi.this.getContext(), 0, false);
         }
      });
      this.adapter$delegate = LazyKt.lazy(new Function0<CustomSolvaTiaAdapter>() {
         @Override
         @NonNull
         public final CustomSolvaTiaAdapter invoke() {
            Context context = SolvaTiaListUi.this.getContext();
            return new CustomSolvaTiaAdapter(context, new CollectionItemListener(SolvaTiaListUi.this));
         }
      });
   }

   @NonNull
   public final SolvaTiaListCustomBinding getBinding() {
      return this.binding;
   }

   public final LinearLayoutManager getLayoutManager() {
      return (LinearLayoutManager)this.layoutManager$delegate.getValue();
   }

   public final CustomSolvaTiaAdapter getAdapter() {
      return (CustomSolvaTiaAdapter)this.adapter$delegate.getValue();
   }

   public final Context getContext() {
      return this.binding.getRoot().getContext();
   }

   public final void bind(@NonNull final CustomPageModel.CollectionData data) {
      // The title color is reset to the primary text color on every bind, before the title text is
      // set.
      this.binding.layoutTitle.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, this.getContext()));
      binder.bindTitle(data, this.binding.layoutTitle, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            SolvaTiaListUi.this.listener.onTitleMore(data);
            return Unit.INSTANCE;
         }
      });
      // A null adapter marks the first bind; without this guard each bind would add another
      // decoration and scroll listener, and the item spacing would stack.
      if (this.binding.recyclerView.getAdapter() == null) {
         this.binding.recyclerView.addItemDecoration(new PaddingItemDecoration(false, true, false, false, ExtensionsKt.dpToPx(8.0F), 0, 0, 0, 237, null));
         this.binding.recyclerView.setLayoutManager(this.getLayoutManager());
         this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
               super.onScrollStateChanged(recyclerView, newState);
               if (newState == 0 && SolvaTiaListUi.this.getLayoutManager().findLastCompletelyVisibleItemPosition() == -1) {
                  SolvaTiaListUi.this.getLayoutManager().findLastVisibleItemPosition();
               }

            }
         });
         this.binding.recyclerView.setAdapter(this.getAdapter());
      }

      // Every bind, including the first, hands the new data to the adapter.
      this.getAdapter().setData(data);
   }

   public static final class TitleBinder {
      public TitleBinder() {
      }

      /**
       * Always hides the refresh animation and the user group and sets the name as the title; the
       * right text is shown only when it is not empty, and clicking it runs trackInvoke.
       */
      public final void bindTitle(@NonNull CustomPageModel.CollectionData data, @NonNull LayoutTitleCustomBinding layoutTitle, @NonNull Function0<Unit> trackInvoke) {
         LottieAnimationView lavRefresh = layoutTitle.refreshAnim;
         ExtensionsKt.goneIf(lavRefresh, true);
         ConstraintLayout gUser = layoutTitle.userGroup;
         ExtensionsKt.goneIf(gUser, true);
         layoutTitle.titleTv.setText(data.getName());
         // Empty right text hides the view, and no click listener is set on this path.
         if (data.getTopRightText().length() == 0) {
            TextView tvRight = layoutTitle.rightTv;
            ExtensionsKt.goneIf(tvRight, true);
         } else {
            TextView tvRight = layoutTitle.rightTv;
            ExtensionsKt.goneIf(tvRight, false);
            layoutTitle.rightTv.setText(data.getTopRightText());
            layoutTitle.rightTv.setOnClickListener(view -> trackInvoke.invoke());
         }

      }
   }

   /**
    * Receives item clicks and exposures with their positions, and the title's more action with the
    * whole collection data.
    */
   public interface CollectionListener {
      void onItemClick(int position, @NonNull SolvaTiaContentEntity item);

      void onTitleMore(@NonNull CustomPageModel.CollectionData data);

      void onItemExposure(int position, @NonNull ExposureLinkEntity exposureLinkEntity);
   }
}
