/*
 * Shows share choices for a news article and hands the picked channel to a ShareHelper.
 * Companion.showShareDialog builds a NormalShareEntity from the article fields, filling gaps from
 * resources or empty text. It stores the entity in the arguments under "share" and shows the
 * dialog. onCreate reads it back and configures the helper before any view exists. onViewCreated
 * shows the title and wires each channel tile to log analytics and then call the matching helper
 * method; SMS and copy-link also post an EBShare on the default EventBus. onConfigChanged
 * reapplies themed drawables and colors.
 */
package newsdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.NormalShareEntity;
import com.gh.gamecenter.common.eventbus.EBShare;
import com.gh.gamecenter.databinding.DialogNewsDetailShareBinding;

import app.fragment.tabs.DraggableDialogFragment;

import app.tracking.EventTracker2;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.ShareHelper;

import org.greenrobot.eventbus.EventBus;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class NewsShareDialog extends DraggableDialogFragment {
    /**
     * Same text as the argument key that Companion.showShareDialog writes and onCreate reads,
     * though both spell out the literal instead of using this constant.
     */
    public static final String SHARE_KEY = "share";
    public static final int REQUEST_CODE = 1105;
    /**
     * Single holder behind the static showShareDialog, which simply forwards to it.
     */
    public static final Companion Companion = new Companion();
    public DialogNewsDetailShareBinding mBinding;
    /**
     * Filled in onCreate from the arguments, and null if they hold nothing under "share";
     * createShareHelper, trackShareClick and onViewCreated each check for null before reading it.
     */
    public NormalShareEntity shareEntity;
    /**
     * Built once in onCreate; every click handler still checks it for null before calling it.
     */
    public ShareHelper shareHelper;

    public static final void showShareDialog(AppCompatActivity activity, String articleId, String articleTitle, String articleIcon, String articleSummary) {
        Companion.showShareDialog(activity, articleId, articleTitle, articleIcon, articleSummary);
    }

    /**
     * Takes the helper from ShareHelper.getInstance and, when an entity is present, passes it the
     * entity's url, icon, title, summary, entrance and id; with no entity the instance comes back
     * unconfigured. It uses requireContext and requireActivity, so it must run while the fragment
     * is attached.
     */
    public final ShareHelper createShareHelper() {
        ShareHelper shareHelper = ShareHelper.getInstance(requireContext());
        NormalShareEntity normalShareEntity = this.shareEntity;
        if (normalShareEntity != null) {
            shareHelper.shareWithDefaults(requireActivity(), normalShareEntity.getShareUrl(), normalShareEntity.getShareIcon(), normalShareEntity.getShareTitle(), normalShareEntity.getShareSummary(), normalShareEntity.getShareEntrance(), normalShareEntity.getId());
        }
        return shareHelper;
    }

    // Reports the chosen share channel to both analytics services
    public final void trackShareClick(String shareType) {
        // Empty defaults mean both trackers always get non-null strings, even when the entity, its
        // title or its id is null.
        String title = "";
        String id = "";
        NormalShareEntity normalShareEntity = this.shareEntity;
        if (normalShareEntity != null) {
            if (normalShareEntity.getShareTitle() != null) {
                title = normalShareEntity.getShareTitle();
            }
            if (normalShareEntity.getId() != null) {
                id = normalShareEntity.getId();
            }
        }
        EventTracker2.reportGameCollect("click_game_collect_detail_share", title, id, shareType);
        // The array alternates property name and value, giving three pairs.
        SensorsBridge.trackEventArgs("GameCollectDetailShareClick", new Object[]{"game_collect_title", title, "game_collect_id", id, "share_type", shareType});
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        DialogNewsDetailShareBinding binding = mBinding;
        ViewGroup contentContainer = binding.container;
        contentContainer.setBackground(ExtensionsKt.toDrawable(R.drawable.game_detail_more_dialog_background, requireContext()));
        binding.tvCancel.setBackground(ExtensionsKt.toDrawable(R.drawable.bg_common_button_light_fill_gray, requireContext()));
        binding.vDivider.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_divider, requireContext()));
        binding.tvCancel.setTextColor(ExtensionsKt.toColor(R.color.text_secondary, requireContext()));
        binding.tvTitle.setTextColor(ExtensionsKt.toColor(R.color.text_secondary, requireContext()));
        binding.handleView.setBackground(ExtensionsKt.toDrawable(R.drawable.download_dialog_close_hint, requireContext()));
        ConstraintLayout clShare = binding.clShare;
        // Tint every label inside the share grid
        for (Iterator<View> iterator = ViewGroupKt.getChildren(clShare).iterator(); iterator.hasNext();) {
            View child = iterator.next();
            // Only TextView children get the tertiary text color; other children of the share grid
            // keep their look.
            if (child instanceof TextView) {
                Context context = requireContext();
                ((TextView) child).setTextColor(ExtensionsKt.toColor(R.color.text_tertiary, context));
            }
        }
        binding.hintText.setTextColor(ExtensionsKt.toColor(R.color.text_tertiary, requireContext()));
    }

    @Override
    public View createHeaderView() {
        // The drag-close view is given to the base class as the header.
        return mBinding.dragClose;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if no arguments were set, so the dialog has to be created with a
        // Bundle, as Companion.showShareDialog does. A missing "share" entry leaves shareEntity
        // null.
        this.shareEntity = (NormalShareEntity) requireArguments().getParcelable("share");
        // The helper is configured here, before onViewCreated wires any click listener that uses
        // it.
        this.shareHelper = createShareHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false keeps the inflater from attaching the view, because the fragment framework
        // adds the returned root itself.
        DialogNewsDetailShareBinding inflate = DialogNewsDetailShareBinding.inflate(inflater, viewGroup, false);
        // onConfigChanged, createHeaderView and createRootView all dereference mBinding, so they
        // only work after this assignment.
        this.mBinding = inflate;
        FrameLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DialogNewsDetailShareBinding binding = mBinding;
        TextView textView = binding.tvTitle;
        NormalShareEntity normalShareEntity = this.shareEntity;
        // Falls back to an empty title when there is no entity or its title is null.
        String shareTitle = normalShareEntity != null ? normalShareEntity.getShareTitle() : null;
        if (shareTitle == null) {
            shareTitle = "";
        }
        textView.setText(shareTitle);
        binding.vWechatBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each tile first records the click, passing its label as the share type, and only
                // then shares. If the helper is missing, the click is still tracked but nothing is
                // shared.
                trackShareClick("微信");
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    shareHelper.shareToWechat();
                }
            }
        });
        binding.vWechatMomentsBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                trackShareClick("朋友圈");
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    shareHelper.shareToWechatMoments();
                }
            }
        });
        binding.vQqBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                trackShareClick("QQ好友");
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    shareHelper.shareToQq();
                }
            }
        });
        binding.vQqZoneBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                trackShareClick("QQ空间");
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    shareHelper.shareToQzone();
                }
            }
        });
        binding.vWeiboBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                trackShareClick("新浪微博");
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    shareHelper.shareToWeibo();
                }
            }
        });
        binding.vSmsBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                trackShareClick("短信");
                // SMS and copy-link, unlike the app channels, also broadcast an EBShare carrying
                // ShareHelper's static shareType and the channel label before acting.
                EventBus.getDefault().post(new EBShare(ShareHelper.shareType, "短信"));
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    shareHelper.shareBySms();
                }
            }
        });
        binding.vCopyLinkBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                trackShareClick("复制链接");
                EventBus.getDefault().post(new EBShare(ShareHelper.shareType, "复制链接"));
                ShareHelper shareHelper = NewsShareDialog.this.shareHelper;
                if (shareHelper != null) {
                    // A null helper URL becomes "", so copyLink always gets a non-null string.
                    String url = shareHelper.getUrl();
                    if (url == null) {
                        url = "";
                    }
                    shareHelper.copyLink(url);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismissing while allowing state loss avoids the exception a plain dismiss throws
                // after the host's state has been saved.
                NewsShareDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public View createRootView() {
        // The same root that onCreateView returned.
        FrameLayout root = mBinding.getRoot();
        return root;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Missing values get defaults: title and summary become "" and the icon becomes the
         * gh_icon_url string. The share URL is the share_news_article_url string formatted with
         * articleId.
         */
        public final void showShareDialog(AppCompatActivity activity, String articleId, String articleTitle, String articleIcon, String articleSummary) {
            if (articleTitle == null) {
                articleTitle = "";
            }
            String shareUrl = activity.getString(R.string.share_news_article_url, articleId);
            if (articleIcon == null) {
                articleIcon = activity.getString(R.string.gh_icon_url);
            }
            if (articleSummary == null) {
                articleSummary = "";
            }
            String description = activity.getString(R.string.news_share_description);
            // The entity carries the resolved fields, the fixed news_share_description text and
            // the news share type; its last argument is null.
            NormalShareEntity normalShareEntity = new NormalShareEntity(articleTitle, shareUrl, articleIcon, articleSummary, description, ShareHelper.ShareType.news, null);
            NewsShareDialog newsShareDialog = new NewsShareDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("share", normalShareEntity);
            newsShareDialog.setArguments(bundle);
            // The class name serves as the fragment tag, shown on the activity's support fragment
            // manager.
            newsShareDialog.show(activity.getSupportFragmentManager(), NewsShareDialog.class.getName());
        }
    }
}
