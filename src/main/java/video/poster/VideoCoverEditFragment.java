/*
 * Lets the user pick a video cover, either one of the video's frames shown in a grid or a custom
 * image chosen from local media, and shows the choice in a crop view. onCreate reads the fragment
 * arguments and any cached PosterSource JSON and passes them to the VideoPosterViewModel factory.
 * onViewCreated then observes the view model's frames, selected frame, custom cover and selected
 * index to update the grid, the crop view and the custom-cover tile, where index -1 marks the
 * custom cover. On confirm, the cropped image is written to a timestamped JPEG in the cache
 * directory. The selection and crop are saved to shared preferences, and the JPEG path is returned
 * to the host activity.
 */
package video.poster;

import androidx.activity.result.contract.ActivityResultContract;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.fragment.tabs.BaseListFragment;
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType;
import app.tracking.BitmapUtils;
import app.tracking.ExtensionsKt;
import app.tracking.PermissionHelper;

import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.CropImageZoomView;
import com.gh.gamecenter.common.view.cropbox.CropBoxStyle;
import com.gh.gamecenter.databinding.FragmentVideoCoverEditBinding;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.feature.selector.LocalMediaActivity;
import com.fenrovio.assistant.HaloApp;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

import com.google.android.material.shape.ShapeAppearanceModel;

import com.zhihu.matisse.Matisse;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import com.zhihu.matisse.internal.utils.PathUtils;

import kotlin.Unit;

public final class VideoCoverEditFragment extends BaseListFragment<Object> {
    public static final String COVER_DIR_NAME = "videoCover";
    /**
     * Shared instance that holds the cover-file location and cache-clearing helpers.
     */
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onCreateView; viewModel and takePhotoLauncher are assigned in onCreate, and
     * adapter in onViewCreated, so handlers work only after those steps.
     */
    public FragmentVideoCoverEditBinding binding;
    public VideoPosterViewModel viewModel;
    private String videoPath;
    private VideoEntity videoEntity;
    public VideoPosterPreviewAdapter adapter;
    public ActivityResultLauncher<Unit> takePhotoLauncher;

    /**
     * If no custom cover exists yet, this asks for storage permission and then opens the picker.
     * Otherwise it selects the existing custom cover, and the selectedIndex observer then draws
     * the thicker border.
     */
    private void onCustomCoverClick() {
        VideoPosterViewModel.PosterFrame customCover = viewModel.getCoverFrame().getValue();
        if (customCover == null) {
            Context context = requireContext();
            PermissionHelper.requestStoragePermission(context, "", "", "", "",
                    () -> takePhotoLauncher.launch(Unit.INSTANCE));
        } else {
            // -1 表示选中自定义封面
            viewModel.selectFrame(-1, customCover);
        }
    }

    /**
     * If the removed cover was the selection (index -1), frame 0 is selected instead so the crop
     * view keeps a source. With an empty grid, the index stays -1.
     */
    private void onRemoveCustomCoverClick() {
        viewModel.setCoverFrame(null);
        Integer position = viewModel.getSelectedIndex().getValue();
        if (position != null && position.intValue() == -1) {
            // 移除已选中的自定义封面后，改为选中第一张视频帧
            VideoPosterViewModel.PosterFrame first = adapter.getItem(0);
            if (first != null) {
                viewModel.selectFrame(0, first);
            }
        }
    }

    private void onCancelClick() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The file is named after the current millis, for example cache/<millis>.jpg.
     * saveCoverPreference runs before finish because it reads the crop view's transform. Result
     * code -1 is Activity.RESULT_OK.
     */
    private void onConfirmClick() {
        Activity activity = getActivity();
        if (activity != null) {
            String path = activity.getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            binding.cropImageCustom.saveToFile(path);
            saveCoverPreference(activity);
            Intent intent = new Intent();
            intent.putExtra("result_clip_path", path);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    /**
     * A null intent or an empty URI list does nothing. Only the first URI is used: it is resolved
     * to a file path and decoded at the crop view's current size. It is wrapped as a PosterFrame
     * with time 0 and no URL or crop, and the coverFrame observer then shows it on the tile.
     */
    private void onImagePicked(Intent intent) {
        if (intent != null) {
            List<Uri> list = Matisse.obtainResult(intent);
            if (!list.isEmpty()) {
                String path = PathUtils.getPath(requireContext(), kotlin.collections.CollectionsKt.first(list));
                if (path != null) {
                    ImageView cropImageZoomView = binding.cropImageCustom.getCropImageZoomView();
                    Bitmap bitmap = BitmapUtils.decodeBitmap(path, cropImageZoomView.getWidth(), cropImageZoomView.getHeight());
                    if (bitmap != null) {
                        VideoPosterViewModel.PosterFrame cover = new VideoPosterViewModel.PosterFrame(0L, bitmap, null, null);
                        viewModel.setCoverFrame(cover);
                    }
                }
            }
        }
    }

    /**
     * 保存封面图片到缓存目录
     *
     * @param context  上下文
     * @param bitmap   要保存的图片
     */
    public final String saveBitmapToCache(Context context, Bitmap bitmap) {
        // Every call writes the same cover_image.jpg, so each save replaces the previous one. Any
        // exception is logged and gives null, which saveCoverPreference treats as no source to
        // store.
        try {
            File file = Companion.getCoverFile(context);
            // The Sentry wrapper records file I/O for monitoring; try-with-resources closes the
            // stream before the path is returned.
            try (FileOutputStream stream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将当前选中的封面及裁剪参数保存到缓存
     */
    public final void saveCoverPreference(Context context) {
        // Bitmap frames are stored by the path of the saved file and URL frames by their URL, each
        // with the crop view's transform values. If nothing is selected, the bitmap save fails, or
        // the frame has neither bitmap nor URL, nothing is written and the earlier cache stays in
        // place.
        String json = null;
        VideoPosterViewModel.PosterFrame cover = viewModel.getSelectedFrameData().getValue();
        if (cover != null) {
            Integer position = viewModel.getSelectedIndex().getValue();
            // 没有选中位置时记为 -2
            int index = (position == null ? Integer.valueOf(-2) : position).intValue();
            // Objects.requireNonNull below throws if the crop view returns no transform values.
            CropImageZoomView.TransformValues transformationValues = binding.cropImageCustom.getTransformationValues();
            VideoPosterViewModel.PosterSource source;
            if (cover.getBitmap() != null) {
                String path = saveBitmapToCache(context, cover.getBitmap());
                if (path != null) {
                    source = new VideoPosterViewModel.PosterSource(index, path, null, Objects.requireNonNull(transformationValues));
                } else {
                    source = null;
                }
            } else if (cover.getUrl() != null) {
                String imageUrl = cover.getUrl();
                source = new VideoPosterViewModel.PosterSource(index, null, imageUrl, Objects.requireNonNull(transformationValues));
            } else {
                source = null;
            }
            if (source != null) {
                json = JsonUtils.toJson(source);
            }
            if (json != null) {
                // onCreate reads this key back to restore the cover on the next visit.
                SharedPrefsHelper.putString("sp_video_cover_cache", json);
            }
        }
    }

    /**
     * 设置边框可见性和样式
     */
    public final void setBorderVisible(boolean visible) {
        // Only the stroke changes: true gives a 6dp dark stroke, false gives none, and the tile
        // stays VISIBLE either way.
        if (visible) {
            binding.ivPreviewBorder.setStrokeWidth(ExtensionsKt.dpToPx(6.0F));
            binding.ivPreviewBorder.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#232323")));
        } else {
            binding.ivPreviewBorder.setStrokeWidth(0.0F);
        }
        binding.ivPreviewBorder.setVisibility(View.VISIBLE);
    }

    /**
     * onCreate assigns this field again from the arguments, so a value set before onCreate is
     * replaced, with null when there are no arguments.
     */
    public final void setVideoEntity(VideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }

    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Placeholder view; the real layout comes from onCreateView.
     */
    @Override
    public View createContentView() {
        return new View(requireContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so the fields are set when the view model
        // factory needs them.
        Bundle arguments = getArguments();
        videoPath = arguments != null ? arguments.getString("pathVideo") : null;
        Bundle arguments1 = getArguments();
        videoEntity = arguments1 != null ? (VideoEntity) arguments1.getParcelable("key_video_entity") : null;
        super.onCreate(savedInstanceState);
        String cache = SharedPrefsHelper.getString2("sp_video_cover_cache");
        VideoPosterViewModel.PosterSource source = null;
        try {
            // A parse failure is logged and leaves source null, so the view model starts without a
            // restored cover.
            source = (VideoPosterViewModel.PosterSource) JsonUtils.getGson().fromJson(cache, new DraftTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Application application = HaloApp.getInstance().getApplication();
        // ViewModelProviders returns the existing view model after a configuration change, so
        // these factory arguments are used only when it is first created.
        viewModel = ViewModelProviders.of(this, new VideoPosterViewModel.Factory(application, videoPath, videoEntity, source)).get(VideoPosterViewModel.class);
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this happens in onCreate.
        takePhotoLauncher = registerForActivityResult(new PickImageContract(), this::onImagePicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoCoverEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        adapter = new VideoPosterPreviewAdapter(context, viewModel);
        // Ten columns per row for the frame thumbnails.
        binding.rvImages.setLayoutManager(new GridLayoutManager(requireContext(), 10));
        binding.rvImages.setAdapter(adapter);
        binding.ivPreviewBorder.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(0, ExtensionsKt.dpToPx(4.0F)).build());
        binding.ivPreviewBorder.setClipToOutline(true);
        binding.ivPreviewBorder.setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder().setAllCorners(0, ExtensionsKt.dpToPx(4.0F)).build());
        // Initial 4dp blue stroke; once the selectedIndex observer fires, setBorderVisible
        // replaces it.
        binding.ivPreviewBorder.setStrokeWidth(ExtensionsKt.dpToPx(4.0F));
        binding.ivPreviewBorder.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#2496FF")));
        binding.ivPreviewBorder.setClipToOutline(true);
        binding.cropImageCustom.setCropBoxStyle(new CropBoxStyle.Rectangle(0.5609756F));
        binding.ivPreviewBorder.setOnClickListener(v -> onCustomCoverClick());
        binding.ivRemove.setOnClickListener(v -> onRemoveCustomCoverClick());
        binding.tvCancel.setOnClickListener(v -> onCancelClick());
        binding.tvSubmit.setOnClickListener(v -> onConfirmClick());

        // observeNonNull skips null emissions, so the grid keeps its last list.
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(viewModel.getFrames(), getViewLifecycleOwner(), list -> {
            adapter.setItems(list);
            return Unit.INSTANCE;
        });

        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(viewModel.getSelectedFrameData(), getViewLifecycleOwner(), cover -> {
            // Resetting first makes a frame with no saved crop start from the default transform
            // instead of the previous frame's zoom.
            binding.cropImageCustom.resetTransform();
            CropImageZoomView.TransformValues transformationValues = cover.getCrop();
            if (transformationValues != null) {
                binding.cropImageCustom.setTransformationValues(transformationValues);
            }
            if (cover.getBitmap() != null) {
                binding.cropImageCustom.setBitmap(cover.getBitmap());
            } else if (cover.getUrl() != null) {
                // URL frames are loaded asynchronously into the inner zoom view rather than set as
                // a bitmap.
                ImageUtils.getImageClient().load(Uri.parse(cover.getUrl()))
                        .into(binding.cropImageCustom.getCropImageZoomView());
            }
            return Unit.INSTANCE;
        });

        // A plain observe, so null is delivered: it restores the take-photo icon and hides the
        // remove button.
        viewModel.getCoverFrame().observe(getViewLifecycleOwner(), customCover -> {
            if (customCover == null) {
                binding.ivPreviewBorder.setImageResource(com.gh.gamecenter.R.drawable.ic_video_cover_edit_take_photo);
            } else {
                binding.ivPreviewBorder.setImageBitmap(customCover.getBitmap());
            }
            ExtensionsKt.goneIf(binding.ivRemove, customCover == null);
        });

        // Index -1 gets the thick border. requireNonNull throws if a null index is ever posted.
        viewModel.getSelectedIndex().observe(getViewLifecycleOwner(), position -> {
            setBorderVisible(position != null && position.intValue() == -1);
            adapter.setSelectedPosition(Objects.requireNonNull(position));
        });
    }

    public final VideoEntity getVideoEntity() {
        return videoEntity;
    }

    public final String getVideoPath() {
        return videoPath;
    }

    /**
     * Returns 0 because the layout is inflated through the binding in onCreateView.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void bindNavButtons(View navView) {
    }

    /**
     * Subclass that captures the generic PosterSource type for Gson.
     */
    public static final class DraftTypeToken extends com.google.gson.reflect.TypeToken<VideoPosterViewModel.PosterSource> {
    }

    /**
     * Opens LocalMediaActivity for images. parseResult ignores resultCode and passes the intent
     * through, so onImagePicked relies on its own null and empty checks.
     */
    public static final class PickImageContract extends ActivityResultContract<Unit, Intent> {

        @Override
        public Intent createIntent(Context context, Unit input) {
            return LocalMediaActivity.createIntent(context, MediaType.IMAGE, 1,
                    "\u89c6\u9891\u5c01\u9762\u7f16\u8f91");
        }

        @Override
        public Intent parseResult(int resultCode, Intent intent) {
            return intent;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * 删除封面缓存目录下的文件夹和缓存数据
         */
        public final void clearCache(Context context) {
            SharedPrefsHelper.putString("sp_video_cover_cache", "");
            File[] files = context.getDir("videoCover", 0).listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

        /**
         * 获取封面文件存储的文件路径
         */
        public final File getCoverFile(Context context) {
            // getDir with mode 0 (MODE_PRIVATE) creates the directory when missing. The fixed file
            // name means only one cover is kept.
            File dir = context.getDir("videoCover", 0);
            return new File(dir, "cover_image.jpg");
        }

        /**
         * No arguments are set, so onCreate leaves videoPath and videoEntity null unless the
         * caller adds arguments.
         */
        public final VideoCoverEditFragment newInstance() {
            return new VideoCoverEditFragment();
        }
    }
}
