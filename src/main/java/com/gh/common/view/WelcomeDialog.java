/*
 * Shows a launch dialog whose image comes from a WelcomeDialogEntity passed in the arguments. The
 * Companion factory stores the entity and records a show event, and onCreate reads the entity back
 * and starts a countdown helper. Tapping the image records a click, opens a destination chosen by
 * the entity's type, then dismisses. After the image loads, one of two close buttons is shown
 * depending on the image height. On destroy, the entity id and time are written to default shared
 * preferences before the dismiss listener runs.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.content.res.Resources;

import com.gh.common.CountdownTimeHelper;
import app.analytics.GameRouter;
import com.gh.common.util.ImageLoader;
import com.gh.common.util.TrackUtils;
import com.gh.gamecenter.databinding.DialogWelcomeBinding;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;
import com.fenrovio.assistant.HaloApp;

import com.gh.base.fragment.BaseDialogFragment;

import androidx.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 启动弹窗
 */
public final class WelcomeDialog extends BaseDialogFragment {

    /**
     * Holds the factory; its constructor is private, so this is the only instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Created in onCreate; onDestroy reads its time.
     */
    private CountdownTimeHelper mTimeHelper;
    /**
     * Read from the "welcome_dialog" argument and null when the arguments are missing.
     */
    public WelcomeDialogEntity mWelcomeEntity;

    private Function0<Unit> mDismissListener;
    /**
     * Set to true by the image click handler just before dismissal; both dismiss overrides set it
     * back to false before calling the superclass.
     */
    public boolean mDismissByClickImage;

    public DialogWelcomeBinding binding;

    public DialogWelcomeBinding getBinding() {
        return binding;
    }

    public void setBinding(DialogWelcomeBinding dialogWelcomeBinding) {
        binding = dialogWelcomeBinding;
    }

    /**
     * Static shortcut that delegates to Companion.getInstance.
     */
    public static final WelcomeDialog getInstance(WelcomeDialogEntity entity) {
        return Companion.getInstance(entity);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The show event is tracked when the instance is built, not when the dialog is displayed.
         * A null entity is still stored, and the tracked id and text are then null.
         */
        public final WelcomeDialog getInstance(final WelcomeDialogEntity entity) {
            final WelcomeDialog welcomeDialog = new WelcomeDialog();

            welcomeDialog.setArguments(new Bundle());
            Bundle bundle = welcomeDialog.getArguments();
            // The arguments were set on the line above, so this check always passes.
            if (bundle != null) {
                bundle.putParcelable("welcome_dialog", entity);
            }
            TrackUtils.trackWelcomeDialogEvent("show", entity == null ? null : entity.getId(), entity == null ? null : entity.getText());

            return welcomeDialog;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // The key must match the one used in Companion.getInstance.
        mWelcomeEntity = arguments == null ? null : (WelcomeDialogEntity) arguments.getParcelable("welcome_dialog");
        mTimeHelper = new CountdownTimeHelper(this);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching to the container; the dialog attaches the
        // returned root.
        DialogWelcomeBinding viewBinding = DialogWelcomeBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "DialogWelcomeBinding.inf…flater, container, false)");
        this.binding = viewBinding;

        binding.ivOpeningCover.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The id and title are stored in HaloApp before the click event is tracked.
                HaloApp.put("welcome_dialog_id", mWelcomeEntity == null ? null : mWelcomeEntity.getId());
                HaloApp.put("welcome_dialog_link_title", mWelcomeEntity == null ? null : mWelcomeEntity.getText());
                TrackUtils.trackWelcomeDialogEvent("click", mWelcomeEntity == null ? null : mWelcomeEntity.getId(), mWelcomeEntity == null ? null : mWelcomeEntity.getText());

                // WelcomeDialogEntity is assignable to LinkEntity, so the type and link come from
                // the same object.
                LinkEntity mWelcomeEntity2 = WelcomeDialog.this.mWelcomeEntity;
                String type = mWelcomeEntity2 != null ? mWelcomeEntity2.getType() : null;
                Context context;
                String link;
                // 没有类型或类型未知时按通用链接跳转
                switch (type != null ? type : "") {
                    // Every named case requires a non-null link, and checkNotNull throws if it is
                    // missing. The community case also requires non-null text.
                    case "column":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openSubject(context, link, null, "(启动弹窗)");
                        break;
                    case "article":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openLink(context, "article", link, "", "(启动弹窗)");
                        break;
                    case "game":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openGameDetail(context, link, "(启动弹窗)");
                        break;
                    case "community":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity2 != null ? mWelcomeEntity2.getLink() : null;
                        Intrinsics.checkNotNull(link);
                        LinkEntity mWelcomeEntity3 = WelcomeDialog.this.mWelcomeEntity;
                        String text = mWelcomeEntity3 != null ? mWelcomeEntity3.getText() : null;
                        Intrinsics.checkNotNull(text);
                        GameRouter.openForumDetail(context, new CommunityEntity(link, text));
                        break;
                    case "web":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openWebPage(context, link, "(启动弹窗)");
                        break;
                    case "answer":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openAnswerDetail(context, link, "(启动弹窗)");
                        break;
                    case "question":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openQuestionDetail(context, link, "(启动弹窗)");
                        break;
                    case "qq":
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        link = mWelcomeEntity == null ? null : mWelcomeEntity.getLink();
                        Intrinsics.checkNotNull(link);
                        GameRouter.openQqChat(context, link);
                        break;
                    default:
                        context = WelcomeDialog.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // With no entity, a newly built WelcomeDialogEntity is passed so that
                        // openLink never gets null.
                        GameRouter.openLink(context, mWelcomeEntity == null ? new WelcomeDialogEntity(null, null, null, 7, null) : mWelcomeEntity, "(启动弹窗)", "");
                        break;
                }
                WelcomeDialog welcomeDialog = WelcomeDialog.this;
                // The flag is set before dismissing, and dismissAllowingStateLoss then sets it
                // back to false.
                welcomeDialog.mDismissByClickImage = true;
                welcomeDialog.dismissAllowingStateLoss();
            }
        });

        // The check is posted to the root so it runs after layout, when the cover's measured
        // height reflects the image's aspect ratio.
        binding.ivOpeningCover.setLoadingCallback(new WrapContentDraweeView.LoadingCallback() {
            @Override
            public void loaded() {
                binding.getRoot().post(new Runnable() {
                    @Override
                    public final void run() {
                        ImageView imageView = binding.ivOpeningCover;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivOpeningCover");
                        double iv_height = imageView.getMeasuredHeight();

                        RelativeLayout relativeLayout = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                        Resources resources = relativeLayout.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "binding.root.resources");
                        // The limit is 80% of the screen height. For example, on a 2000 px screen
                        // it is 1600. A 1700 px image shows the backup close button, and a 1500 px
                        // image shows the normal one. Passing 0 to setVisibility means VISIBLE.
                        double iv_height_max = resources.getDisplayMetrics().heightPixels * 0.8;

                        if (iv_height > iv_height_max) {
                            ImageView closeBackupView = binding.ivCloseBackup;
                            Intrinsics.checkNotNullExpressionValue(closeBackupView, "binding.ivCloseBackup");
                            closeBackupView.setVisibility(0);
                        } else {
                            ImageView closeView = binding.ivClose;
                            Intrinsics.checkNotNullExpressionValue(closeView, "binding.ivClose");
                            closeView.setVisibility(0);
                        }
                    }
                });
            }
        });

        // Both close buttons dismiss without going through the image click path.
        binding.ivCloseBackup.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        binding.ivClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Loading is requested after the click and loading callbacks above are attached. A null
        // entity passes a null icon.
        ImageLoader.display(binding.ivOpeningCover, mWelcomeEntity == null ? null : mWelcomeEntity.getIcon());
        RelativeLayout relativeLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
        return relativeLayout;
    }

    public void onDestroy() {
        boolean dismissByClickImage = mDismissByClickImage;

        int time = mTimeHelper == null ? null : (int) mTimeHelper.getTime();
        Intrinsics.checkNotNull(time);

        Context it = getContext();
        // Default preferences are opened from the application context when a context is still
        // available.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(it == null ? null : it.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…text?.applicationContext)");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Records which dialog was shown last. apply() writes asynchronously.
        editor.putString("last_opening_dialog_id", mWelcomeEntity == null ? null : mWelcomeEntity.getId());
        WelcomeDialogEntity welcomeDialogEntity2 = mWelcomeEntity;
        // A missing entity or time is stored as 0.
        Long l = welcomeDialogEntity2 == null ? null : welcomeDialogEntity2.getTime();
        editor.putLong("last_opening_dialog_time", l == null ? 0L : l);
        editor.apply();

        // The dismiss listener runs after the preferences are written and before the superclass is
        // destroyed.
        Function0<Unit> listener = mDismissListener;
        if (listener != null) {
            Unit result = listener.invoke();
        }
        super.onDestroy();

    }

    public void setOnDismissListener(Function0<Unit> dismissListener) {
        // Throws if the listener is null, so only a non-null listener is ever stored.
        Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
        mDismissListener = dismissListener;
    }

    public void dismiss() {
        // Exceptions from the superclass dismiss, such as IllegalStateException, are printed
        // instead of crashing the caller.
        try {
            mDismissByClickImage = false;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissAllowingStateLoss() {
        // Same guard as dismiss, for the state-loss variant.
        try {
            mDismissByClickImage = false;
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
