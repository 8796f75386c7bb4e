/*
 * Lets the user replace their portrait with one of eight fixed default icons, or with a gallery
 * image that is cropped first. A default-icon click writes three preference values and uploads
 * that icon's URL at once. The gallery path checks a per-day upload count stored as JSON, opens
 * the system picker, passes the chosen file to the crop screen and uploads the URL the crop screen
 * returns. Every upload goes through userViewModel.updateUserInfo behind a wait dialog, and the
 * observer registered in onCreate dismisses that dialog and closes the activity once a result with
 * data arrives.
 */
package com.fenrovio.assistant.fragment.user;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.zhihu.matisse.internal.utils.PathUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.login.user.UserViewModel;

import com.gh.gamecenter.common.utils.ImageUtils;
import app.tracking.PermissionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.DialogHelper;

import app.utils.RandomUtils;

import toast.ToastUtils;

public class SelectPortraitFragment extends ToolbarFragment {

    /**
     * Default shared preferences, set in onCreate; pickFromGallery reads them and setDefaultIcon
     * writes them.
     */
    public SharedPreferences preferences;
    /**
     * Request codes that onActivityResult uses to tell the picker result apart from the crop
     * result.
     */
    public static final int REQUEST_CROP = 12;
    public static final int REQUEST_PICK = 13;
    public UserViewModel userViewModel;
    /**
     * Set only by uploadPortrait, so a non-null value also shows that an upload was started from
     * this fragment.
     */
    public Dialog loadingDialog;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_select_portrait;
    }

    /**
     * Called for every user-info result. The activity is finished only when an upload dialog
     * exists and the response carries data, so a result without data just dismisses the dialog and
     * leaves the screen open.
     */
    private void onUpdateFinished(ApiResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null && response != null && response.getData() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.title_select_portrait));
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userViewModel = ViewModelProviders.of(this, new UserViewModel.Factory(getActivity().getApplication())).get(UserViewModel.class);
        // The fragment is the lifecycle owner, so results are delivered only while it is active,
        // and the observer is removed when it is destroyed.
        userViewModel.getUserInfoResult().observe(this, this::onUpdateFinished);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.user_default_icon_1).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_2).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_3).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_4).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_5).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_6).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_7).setOnClickListener(this);
        view.findViewById(R.id.user_default_icon_8).setOnClickListener(this);
        view.findViewById(R.id.skip_media_store).setOnClickListener(this);

        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add((ImageView) view.findViewById(R.id.iconIv1));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv2));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv3));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv4));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv5));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv6));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv7));
        imageViews.add((ImageView) view.findViewById(R.id.iconIv8));
        // getDefaultIconUrl numbers its icons from 1, so the view at list index 0 gets icon 1 and
        // the view at index 7 gets icon 8.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageUtils.getImageClient()
                    .load(getDefaultIconUrl(i + 1))
                    .into(imageViews.get(i));
        }

    }

    /**
     * Maps an icon number from 1 to 8 to its fixed image URL. Any other number falls through the
     * default label into case 1, so both 0 and 9 give the first icon.
     */
    public final String getDefaultIconUrl(int i) {
        switch (i) {
            default:
            case 1:
                return "https://image.cdn.example/pic/default_icon_1.png";
            case 2:
                return "https://image.cdn.example/pic/default_icon_2.png";
            case 3:
                return "https://image.cdn.example/pic/default_icon_3.png";
            case 4:
                return "https://image.cdn.example/pic/default_icon_4.png";
            case 5:
                return "https://image.cdn.example/pic/default_icon_5.png";
            case 6:
                return "https://image.cdn.example/pic/default_icon_6.png";
            case 7:
                return "https://image.cdn.example/pic/default_icon_7.png";
            case 8:
                return "https://image.cdn.example/pic/default_icon_8.png";
        }
    }

    /**
     * Shows the wait dialog before sending the request so that onUpdateFinished has a dialog to
     * dismiss; the second argument names the field being updated.
     */
    public final void uploadPortrait(String url) {
        loadingDialog = DialogHelper.createWaitDialog(getActivity(), "正在修改信息...");
        userViewModel.updateUserInfo(url, "icon");
    }

    public void setDefaultIcon(int index) {
        String url = getDefaultIconUrl(index);

        // Builds a name from the prefix, two letters and the icon number. For example, values 0
        // and 25 with icon 3 give the prefix followed by "az3". Each value from RandomUtils is
        // used as an index into the 26-letter string, so it must lie in 0..25.
        String name = "ghZS-";
        int[] random = RandomUtils.uniqueRandomInts(2, 26);
        String letters = "abcdefghijklmnopqrstuvwxyz";
        for (int i : random) {
            name += letters.charAt(i);
        }
        name += index;

        // Each of the three apply() calls is a separate edit. All three values are saved before
        // the upload starts, whether or not the upload later succeeds.
        preferences.edit().putString("hotspotName", name).apply();
        preferences.edit().putInt("default_user_icon", index).apply();
        preferences.edit().putBoolean("changeDefaultIcon", true).apply();
        uploadPortrait(url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_default_icon_1) {
            selectDefaultIcon(1);
        } else if (id == R.id.user_default_icon_2) {
            selectDefaultIcon(2);
        } else if (id == R.id.user_default_icon_3) {
            selectDefaultIcon(3);
        } else if (id == R.id.user_default_icon_4) {
            selectDefaultIcon(4);
        } else if (id == R.id.user_default_icon_5) {
            selectDefaultIcon(5);
        } else if (id == R.id.user_default_icon_6) {
            selectDefaultIcon(6);
        } else if (id == R.id.user_default_icon_7) {
            selectDefaultIcon(7);
        } else if (id == R.id.user_default_icon_8) {
            selectDefaultIcon(8);
        } else if (id == R.id.skip_media_store) {
            // pickFromGallery runs only inside the callback passed to PermissionHelper, never
            // directly from the click.
            PermissionHelper.requestStoragePermission(requireContext(), "", "", "",
                    "",
                    () -> {
                        pickFromGallery();
                    });

        }
    }

    public final void pickFromGallery() {
        // The stored value is a JSON object with "time" (a yyyyMMdd day string) and "count"; a
        // missing or empty value skips the limit check.
        String json = preferences.getString("updateIconCount", null);

        if (!TextUtils.isEmpty(json)) {
            long time = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String today = simpleDateFormat.format(new Date(time));

            try {
                JSONObject jsonObject = new JSONObject(json);
                // Blocks only when the stored day is today and the count is at least 2. A count of
                // 2 today stops here, while a count of 1 today, or a count of 5 from an earlier
                // day, goes on to the picker.
                if (jsonObject.getString("time").equals(today) && jsonObject.getInt("count") >= 2) {
                    showToast("每天最多只能上传2次头像");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Catches the case where no app on the device handles ACTION_PICK for images.
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(requireContext(), "找不到图片选择器");
        }

    }

    public void selectDefaultIcon(int index) {
        setDefaultIcon(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive with no Intent, or while the fragment has no activity, are ignored.
        if (data == null || getActivity() == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // Turns the content URI into a file path for the crop screen, whose result comes back
            // under REQUEST_CROP.
            String filePath = PathUtils.getPath(requireContext(), uri);
            startActivityForResult(UserPortraitCropImageActivity
                    .newIntent(getContext(), filePath, 1f,
                            "我的光环(选择头像)"), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            // The crop screen's extras carry the image URL under "url", and that URL goes straight
            // to uploadPortrait.
            if (data.getExtras() != null) {
                uploadPortrait(data.getExtras().getString("url"));
            }
        }
    }
}
