/*
 * Lets the user pick local images or videos from the device's albums in a three-column grid and
 * hands the chosen media back to the host activity. onCreate reads the options from the arguments
 * or saved state and gets a LocalMediaViewModel scoped to the activity. The view model must exist
 * before onViewCreated, which wires the views, calls initAlbums and observes the view model's
 * LiveData. The first album cursor selects an album, and loadAlbum starts an AlbumMediaCollection
 * whose cursor goes to the view model. Confirming reaches onConfirmed, which finishes the activity
 * with the result or, for images, first routes it through a ShareIntentFactory activity.
 */
package com.gh.gamecenter.feature.selector;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.fragment.tabs.BaseListFragment;

import com.gh.gamecenter.common.entity.LocalVideoEntity;
import com.gh.gamecenter.common.view.MaterializedConstraintLayout;
import com.gh.gamecenter.selector.databinding.FragmentLocalMediaBinding;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

import com.gh.gamecenter.R;

import com.zhihu.matisse.internal.entity.SelectionSpec;

import app.ui.widget.GridSpacingItemDecoration;

import app.event.EventObserver;

import app.tracking.ExtensionsKt;

import app.utils.Md5Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;

import com.therouter.TheRouter;

import media.AlbumsAdapter;
import app.mediapicker.DropdownPopup;
import com.gh.gamecenter.feature.selector.LocalMediaAdapter;
import media.MediaPreviewArgs;
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType;

import com.zhihu.matisse.internal.utils.PathUtils;

import app.bridge2.ShareIntentFactory;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Receives the media cursor of the current album through onAlbumMediaLoad and onAlbumMediaReset,
 * as the callbacks of the AlbumMediaCollection created in loadAlbum.
 */
public final class LocalMediaFragment extends BaseListFragment<Object> implements AlbumMediaCollection.AlbumMediaCallbacks {
   /**
    * Request code for the activity started from a ShareIntentFactory intent; onActivityResult
    * forwards a result only when it carries this code.
    */
   public static final int REQUEST_CODE_PICK = 13;
   @NonNull
   public static final Companion Companion = new Companion();
   /**
    * Passed to createShareIntent; read from saved state first, then from arguments, and defaults
    * to 0.
    */
   public int imageType;
   public FragmentLocalMediaBinding binding;
   public LocalMediaAdapter adapter;
   /**
    * Obtained from ViewModelProviders.of(requireActivity()), so it belongs to the host activity
    * and keeps the selection while this fragment is replaced by the preview on the back stack.
    */
   public LocalMediaViewModel viewModel;
   public DropdownPopup albumsSpanner;
   public AlbumsAdapter albumsAdapter;
   @Nullable
   public AlbumMediaCollection mediaLoader;
   public boolean quickChoose;
   @NonNull
   public String type = "";
   /**
    * Upper limit of the selection, given to both LocalMediaViewModel.Factory and Matisse
    * maxSelectable; defaults to 1.
    */
   public int maxCount = 1;
   @NonNull
   public final AlbumCollection albumLoader = new AlbumCollection();
   // Only the first album cursor that arrives is handled
   public boolean cursorPending = true;

   @Override
   @SuppressLint("SetTextI18n")
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initAlbums();
      if (this.type.equals(MediaType.VIDEO.getValue())) {
         this.binding.normalTitle.setText("本地视频");
      } else {
         this.binding.normalTitle.setText("本地图片");
      }

      TextView normalTitle = this.binding.normalTitle;
      // Leaves 10dp between the title text and its compound drawable.
      normalTitle.setCompoundDrawablePadding(ExtensionsKt.dpToPxFloat(10.0F));
      // The arrow forwards its click to the title, so both open the album popup.
      this.binding.arrowIv.setOnClickListener(it -> onArrowClick(this, it));
      this.binding.normalTitle.setOnClickListener(it -> onTitleClick(this, it));
      this.binding.listRv.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
      this.binding.listRv.addItemDecoration(new GridSpacingItemDecoration(3, ExtensionsKt.dpToPxFloat(4.0F), false));
      if (this.quickChoose) {
         // In quick-choose mode the confirm and preview bar is hidden.
         this.binding.bottomBar.getRoot().setVisibility(View.GONE);
      }

      Context context = this.requireContext();
      this.adapter = new LocalMediaAdapter(context, this.type, this.quickChoose, this.viewModel);
      this.binding.listRv.setAdapter(this.adapter);
      // Pull-to-refresh is disabled because the loaders supply the data; onAlbumMediaLoad still
      // clears any refreshing state.
      this.binding.listRefresh.setEnabled(false);
      // A change in itemsData redraws the whole grid, while replaceItemsData goes through
      // submitList in onItemsReplaced.
      this.viewModel.getItemsData().observe(this.getViewLifecycleOwner(), list -> onItemsChanged(this, list));
      this.binding.bottomBar.confirmTv.setOnClickListener(it -> onConfirmClick(this, it));
      this.binding.bottomBar.previewTv.setOnClickListener(it -> onPreviewClick(this, it));
      this.viewModel.getReplaceItemsData().observe(this.getViewLifecycleOwner(), list -> onItemsReplaced(this, list));
      this.viewModel.getConfirmData().observe(this.getViewLifecycleOwner(), confirmed -> onConfirmed(this, confirmed));
      // Preview requests arrive wrapped for EventObserver and open the preview fragment through
      // onPreviewRequested.
      this.viewModel.getPreviewData().observe(this.getViewLifecycleOwner(),
            new EventObserver<MediaPreviewArgs>(args -> onPreviewRequested(this, args)));
      this.viewModel.getCountData().observe(this.getViewLifecycleOwner(), count -> onCountChanged(this, count));
   }

   /**
    * Builds the album dropdown anchored to the title container, sets the Matisse options (mime
    * types, countable, max count) and starts loading the album list.
    */
   public final void initAlbums() {
      this.albumsSpanner = new DropdownPopup(this.requireContext());
      this.albumsAdapter = new AlbumsAdapter(this.requireContext());
      this.albumsSpanner.setAnchorView(this.binding.titleContainer);
      this.albumsSpanner.setAdapter(this.albumsAdapter);
      this.albumsSpanner.setItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
            // Stores the position in albumLoader so that later reads of getCurrentSelection point
            // at this album.
            albumLoader.setStateCurrentSelection(position);
            // The shared cursor must sit on the chosen row before Album.h reads from it.
            albumsAdapter.getCursor().moveToPosition(position);
            albumsAdapter.setSelectedPosition(position);
            Album album = Album.h(albumsAdapter.getCursor());
            if (album.f() && SelectionSpec.getInstance().l) {
               album.a();
            }

            binding.normalTitle.setText(album.d(requireContext()));
            loadAlbum(album);
         }

         @Override
         public void onNothingSelected(@Nullable AdapterView<?> parent) {
         }
      });
      // Closing the popup turns the arrow back.
      this.albumsSpanner.setOnDismissListener(() -> onAlbumsDismissed(this));
      // The set of mime types follows the same video-or-image rule as the title.
      Set<MimeType> mimeTypes = this.type.equals(MediaType.VIDEO.getValue()) ? MimeType.ofVideo() : MimeType.ofImage();
      Matisse.from(this).choose(mimeTypes).countable(true).maxSelectable(this.maxCount);
      this.albumLoader.onCreate(this.requireActivity(), new AlbumCollection.AlbumCallbacks() {
         // Moves the cursor to the stored selection, which stays at its initial value unless a
         // choice was stored, then loads that album.
         private void selectCurrentAlbum(Cursor cursor) {
            if (cursor != null) {
               cursor.moveToPosition(albumLoader.getCurrentSelection());
            }

            Album album = Album.h(cursor);
            if (album.f() && SelectionSpec.getInstance().l) {
               album.a();
            }

            loadAlbum(album);
         }

         @Override
         public void onAlbumLoad(@Nullable Cursor cursor) {
            // Later cursors are ignored, so the adapter keeps the first cursor it received.
            if (cursorPending) {
               cursorPending = false;
               albumsAdapter.swapCursor(cursor);
               // Posted to uiHandler, so the album is selected in a later message rather than
               // inside the loader callback.
               uiHandler.post(() -> selectCurrentAlbum(cursor));
            }
         }

         @Override
         public void onAlbumReset() {
         }
      });
      this.albumLoader.loadAlbums();
   }

   public static void onArrowClick(LocalMediaFragment fragment, View it) {
      fragment.binding.normalTitle.performClick();
   }

   public static void onTitleClick(LocalMediaFragment fragment, View it) {
      // Opens the album list and turns the arrow from 0 to 180 degrees.
      fragment.albumsSpanner.show(ExtensionsKt.dpToPxFloat(280.0F));
      fragment.animateArrow(true);
   }

   public static void onItemsChanged(LocalMediaFragment fragment, List<Item> list) {
      fragment.adapter.notifyDataSetChanged();
   }

   public static void onConfirmClick(LocalMediaFragment fragment, View it) {
      // The confirmation arrives asynchronously through confirmData and is handled by onConfirmed.
      fragment.viewModel.selectMedia(true, 0, null, MapsKt.emptyMap());
   }

   public static void onPreviewClick(LocalMediaFragment fragment, View it) {
      fragment.viewModel.previewSelection();
   }

   public static void onItemsReplaced(LocalMediaFragment fragment, List<Item> list) {
      fragment.adapter.submitList(list);
   }

   // Second '/'-separated part of the input, the input itself if there is none
   public final String extractPathSegment(String input) {
      String segment = "";
      if (input != null) {
         try {
            List<String> parts = StringsKt.split(input, new String[]{"/"}, false, 0);
            segment = parts.size() >= 2 ? parts.get(1) : input;
         } catch (Throwable ignored) {
         }
      }

      return segment;
   }

   /**
    * Creates the binding without a parent; every later method uses this binding, so it has to be
    * built before onViewCreated runs.
    */
   @NonNull
   @Override
   public View createContentView() {
      LayoutInflater inflater = LayoutInflater.from(this.requireContext());
      this.binding = FragmentLocalMediaBinding.inflate(inflater, null, false);
      View root = this.binding.getRoot();
      return root;
   }

   @Override
   public int getLayoutRes() {
      return 0;
   }

   /**
    * Destroys the previous media loader first, so only one AlbumMediaCollection is active, and
    * tells the view model which album is current before its media cursor arrives.
    */
   public final void loadAlbum(@NonNull Album album) {
      AlbumMediaCollection loader = this.mediaLoader;
      if (loader != null) {
         loader.onDestroy();
      }

      (this.mediaLoader = new AlbumMediaCollection()).onCreate(this.requireActivity(), this);
      this.viewModel.selectAlbum(album);
      loader = this.mediaLoader;
      if (loader != null) {
         loader.load(album);
      }
   }

   @Override
   public void onAlbumMediaLoad(@Nullable Cursor cursor) {
      this.viewModel.setCursor(cursor);
      this.viewModel.finishLoading();
      this.binding.loadingLayout.loadingLayout.setVisibility(View.GONE);
      this.binding.emptyLayout.getRoot().setVisibility(View.GONE);
      this.binding.errorLayout.getRoot().setVisibility(View.GONE);
      this.binding.listRefresh.setRefreshing(false);
   }

   @Override
   public void onAlbumMediaReset() {
      // Passes null so the view model drops the cursor it was holding.
      this.viewModel.setCursor(null);
   }

   /**
    * Opening goes from 0 to 180 degrees and closing from 180 to 360, which looks like 0, so every
    * opening again starts from 0; each turn takes 200ms.
    */
   public final void animateArrow(boolean showAlbums) {
      ImageView arrowIv = this.binding.arrowIv;
      ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIv, "rotation",
            showAlbums ? 0.0F : 180.0F, showAlbums ? 180.0F : 360.0F);
      animator.setDuration(200L);
      animator.start();
   }

   public static void onAlbumsDismissed(LocalMediaFragment fragment) {
      fragment.animateArrow(false);
   }

   /**
    * A false value does nothing. Both branches that finish return -1, which is Activity.RESULT_OK.
    */
   public static void onConfirmed(LocalMediaFragment fragment, Boolean confirmed) {
      if (confirmed) {
         Intent result = new Intent();
         if (fragment.type.equals(MediaType.VIDEO.getValue())) {
            ArrayList<LocalVideoEntity> videos = new ArrayList<>();
            // An item whose path cannot be resolved is skipped with a toast, so the list can be
            // shorter than the selection, even empty, and the activity still finishes with
            // RESULT_OK.
            for (Item item : fragment.viewModel.getSelectedItems()) {
               String videoPath = PathUtils.getPath(fragment.requireContext(), item.a());
               if (videoPath == null) {
                  fragment.showToast("视频已不存在，请重新选择");
                  continue;
               }

               // The hash of the path is followed by the current time in milliseconds, so picking
               // the same file again later gives a different id.
               String id = Md5Utils.stringMd5Hex(videoPath) + System.currentTimeMillis();
               String format = fragment.extractPathSegment(item.b);
               videos.add(new LocalVideoEntity(id, videoPath, "", item.a(), item.e, format, item.d));
            }

            result.putExtra(LocalVideoEntity.class.getName(), videos);
            fragment.requireActivity().setResult(-1, result);
            fragment.requireActivity().finish();
         } else {
            // Builds the selected values and their resolved paths as two lists in the same order;
            // a path that cannot be resolved is kept as a null entry.
            Iterable<Item> selected = fragment.viewModel.getSelectedItems();
            Collection<Uri> uriCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (Item item : selected) {
               uriCollection.add(item.a());
            }

            List<Uri> uris = CollectionsKt.toList(uriCollection);
            Collection<String> pathCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uris, 10));
            for (Uri uri : uris) {
               pathCollection.add(PathUtils.getPath(fragment.requireContext(), uri));
            }

            List<String> uriPaths = CollectionsKt.toList(pathCollection);
            Intent bridgeIntent = null;
            // The factory is looked up through TheRouter; if none is registered, or it returns no
            // intent, the selection is returned directly instead.
            ShareIntentFactory factory = TheRouter.get(ShareIntentFactory.class);
            if (factory != null) {
               bridgeIntent = factory.createShareIntent(uris, fragment.imageType, fragment.entrance, fragment.requireContext());
            }

            if (bridgeIntent != null) {
               // The result of this activity is handled in onActivityResult.
               fragment.startActivityForResult(bridgeIntent, REQUEST_CODE_PICK);
            } else {
               result.putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(uris));
               result.putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(uriPaths));
               fragment.requireActivity().setResult(-1, result);
               fragment.requireActivity().finish();
            }
         }
      }
   }

   /**
    * Builds the preview fragment from the event's items, album, position, options and shared
    * views, and puts it in R.id.container on the back stack, so Back returns to the grid; Unit is
    * returned for the Kotlin lambda.
    */
   public static Unit onPreviewRequested(LocalMediaFragment fragment, @NonNull MediaPreviewArgs it) {
      LocalMediaPreviewFragment.Companion companion = LocalMediaPreviewFragment.Companion;
      List<Item> items = it.getItems();
      Album album = it.getAlbum();
      int position = it.getPosition();
      Map<String, View> views = it.getViews();
      LocalMediaPreviewFragment previewFragment = companion.newInstance(items, album, position, it.getOptions(), views);
      fragment.getParentFragmentManager().beginTransaction().replace(com.gh.gamecenter.R.id.container, previewFragment).addToBackStack(null).commit();
      return Unit.INSTANCE;
   }

   public static void onCountChanged(LocalMediaFragment fragment, Integer count) {
      // Example: a count of 3 enables both buttons at full opacity and labels preview as the
      // pre_view string plus "(3)"; a count of 0 disables them at 0.6 alpha with the plain label.
      boolean enabled = count > 0;
      fragment.binding.bottomBar.confirmTv.setEnabled(enabled);
      fragment.binding.bottomBar.previewTv.setEnabled(enabled);
      if (enabled) {
         TextView confirmTv = fragment.binding.bottomBar.confirmTv;
         Context context = fragment.requireContext();
         confirmTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.theme_font, context));
         fragment.binding.bottomBar.confirmTv.setAlpha(1.0F);
         fragment.binding.bottomBar.previewTv.setAlpha(1.0F);
         fragment.binding.bottomBar.previewTv.setText(fragment.getString(R.string.pre_view) + "(" + count + ")");
      } else {
         TextView confirmTv = fragment.binding.bottomBar.confirmTv;
         Context context = fragment.requireContext();
         confirmTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.theme_font, context));
         fragment.binding.bottomBar.confirmTv.setAlpha(0.6F);
         fragment.binding.bottomBar.previewTv.setAlpha(0.6F);
         fragment.binding.bottomBar.previewTv.setText(fragment.getString(R.string.pre_view));
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only an OK result with data for REQUEST_CODE_PICK counts; its extras are copied into a new
      // intent, which becomes this activity's result before it finishes.
      if (resultCode == -1 && data != null && requestCode == REQUEST_CODE_PICK) {
         Intent result = new Intent();
         result.putExtras(data);
         this.requireActivity().setResult(-1, result);
         this.requireActivity().finish();
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The type comes only from the arguments, while max count, quick choose and image type
      // prefer saved state over arguments.
      Bundle arguments = this.getArguments();
      String type;
      if (arguments != null) {
         type = arguments.getString("type");
      } else {
         type = null;
      }

      this.type = type == null ? "" : type;
      int maxCount;
      if (savedInstanceState != null) {
         maxCount = savedInstanceState.getInt("choose_max_count", 1);
      } else {
         Bundle args = this.getArguments();
         maxCount = args != null ? args.getInt("choose_max_count", 1) : 1;
      }

      this.maxCount = maxCount;
      boolean quickChoose;
      if (savedInstanceState != null) {
         quickChoose = savedInstanceState.getBoolean("quick_choose", false);
      } else {
         Bundle args = this.getArguments();
         quickChoose = args != null && args.getBoolean("quick_choose", false);
      }

      this.quickChoose = quickChoose;
      int imageType;
      if (savedInstanceState != null) {
         imageType = savedInstanceState.getInt("imageType", 0);
      } else {
         Bundle args = this.getArguments();
         imageType = args != null ? args.getInt("imageType", 0) : 0;
      }

      this.imageType = imageType;
      // The factory is used only when the activity has no LocalMediaViewModel yet; an existing one
      // is returned with its own max count.
      LocalMediaViewModel.Factory factory = new LocalMediaViewModel.Factory(this.maxCount);
      String key = "";
      if (key.length() == 0) {
         this.viewModel = ViewModelProviders.of(this.requireActivity(), factory).get(LocalMediaViewModel.class);
      } else {
         this.viewModel = ViewModelProviders.of(this.requireActivity(), factory).get(key, LocalMediaViewModel.class);
      }

      // Restored items are added back one by one under the "video_list" key, which is used for
      // images as well.
      if (savedInstanceState != null) {
         ArrayList<Item> savedItems = savedInstanceState.getParcelableArrayList("video_list");
         if (savedItems != null) {
            for (Item item : savedItems) {
               this.viewModel.addItem(item);
            }
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Both loaders are destroyed; mediaLoader may still be null if no album was ever loaded.
      this.albumLoader.onDestroy();
      AlbumMediaCollection loader = this.mediaLoader;
      if (loader != null) {
         loader.onDestroy();
      }
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("choose_max_count", this.maxCount);
      outState.putBoolean("quick_choose", this.quickChoose);
      outState.putInt("imageType", this.imageType);
      // Saves the options and the current selection so that onCreate can restore them.
      List<Item> selectedItems = this.viewModel.getSelectedItems();
      outState.putParcelableArrayList("video_list", new ArrayList<>(selectedItems));
   }

   public static final class Companion {
   }
}
