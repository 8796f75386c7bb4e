/*
 * Renders customer-service reply messages in a RecyclerView list with a trailing load-state
 * footer. It routes taps on their links, avatars and names to other screens through ARouter
 * services and GameRouter. bindKeFuItem fills each row from a MessageKeFuEntity: an image grid, an
 * optional copy-user-id control, an HTML message body, suggestion text, link rows, sender
 * identity, time and an unread dot. Link rows come from the entity's new-style LinkEntity list
 * when it has entries, otherwise from the legacy MessageLinkEntity list. Each kind has its own
 * click path, which first marks the message read through the view model and then dispatches by
 * type string in handleLinkEntity or handleMessageLink. A long press opens a confirm dialog whose
 * positive button asks the view model to delete the message.
 */
package com.gh.gamecenter.message.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.core.provider.IDirectProvider;
import com.gh.gamecenter.feature.provider.ICommentUtilsProvider;
import com.gh.gamecenter.feature.provider.IGameDetailProvider;
import com.gh.gamecenter.feature.provider.ILinkDirectUtilsProvider;
import com.gh.gamecenter.feature.provider.ISubjectProvider;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.MessageKefuItemBinding;
import com.gh.gamecenter.entity.MessageKeFuEntity;
import com.gh.gamecenter.entity.MessageLinkEntity;
import com.gh.gamecenter.message.view.message.KeFuViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import app.tracking.DialogHelper;
import com.gh.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import helper.AnalyticsTracker;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.EntranceUtils;
import app.analytics.GameRouter;
import app.utils.JsonUtils;
import toast.ToastUtils;

import com.gh.gamecenter.listener.ItemClickListener;

import toast.ToastHelper;

public class KeFuFragmentAdapter extends ListAdapter<MessageKeFuEntity> {

    /**
     * Routing services resolved once in the constructor; the link handlers do nothing past their
     * empty-type check while any provider they require is null.
     */
    public IDirectProvider directProvider;
    public ILinkDirectUtilsProvider linkDirectProvider;
    public IGameDetailProvider gameDetailProvider;
    public KeFuViewModel viewModel;
    /**
     * Side length in pixels of each square image in the grid, computed once in the constructor
     * from the screen width.
     */
    public int itemWidth;
    /**
     * Passed along as the entrance argument to most screens opened from this list.
     */
    public String entrance;

    /**
     * Handed to each KeFuViewHolder when it is created; this adapter itself never calls it.
     */
    public ItemClickListener exposureHelper;

    /**
     * Derives the image size and resolves three routing services; the comment-utils and subject
     * services are instead resolved on demand in the bind and click paths.
     */
    public KeFuFragmentAdapter(Context context, ItemClickListener exposureHelper, KeFuViewModel viewModel, String entrance) {
        super(context);
        this.viewModel = viewModel;
        this.exposureHelper = exposureHelper;
        this.entrance = entrance;
        int imageGap = DisplayUtils.dpToPx(36);
        int screenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
        // Three images per row share the screen width minus a fixed gap. If dpToPx(36) gives 108
        // on a 1080-pixel-wide screen, each image is (1080 - 108) / 3 = 324 pixels square.
        itemWidth = (screenWidth - imageGap) / 3;
        // The cast results are stored as they are, and the handlers null-check these fields before
        // routing.
        directProvider = (IDirectProvider) ARouter.getInstance().build("/services/directUtils").navigation();
        linkDirectProvider = (ILinkDirectUtilsProvider) ARouter.getInstance().build("/services/linkDirectUtils").navigation();
        gameDetailProvider = (IGameDetailProvider) ARouter.getInstance().build("/services/gameDetail").navigation();
    }

    /**
     * The last position is always the footer (type 101) and every other position a message row
     * (type 100), matching getItemCount, which adds one slot past the entities.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    /**
     * A null or empty list yields zero rows, so no footer shows either. Otherwise one slot is
     * added for the footer: 5 messages give 6 rows, with the footer at position 5.
     */
    @Override
    public int getItemCount() {
        if (mEntityList == null || mEntityList.isEmpty()) {
            return 0;
        }else {
            return mEntityList.size() + 1;
        }

    }

    /**
     * Dispatches on the holder class rather than on the view type; the footer reflects the
     * inherited loading, network-error and end-of-list flags.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KeFuViewHolder) {
            MessageKeFuEntity entity = mEntityList.get(position);
            bindKeFuItem(((KeFuViewHolder) holder), entity);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showState(mIsLoading, mIsNetworkError, mIsOver);
        }
    }

    /**
     * Any view type other than 101 produces a message row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(view);
        }
        return new KeFuViewHolder(MessageKefuItemBinding.inflate(inflater, parent, false), exposureHelper);
    }

    /**
     * Rows are recycled, so colours are reset on each bind. Each visibility is set in both
     * branches, and dynamic children (images, links) are removed before being re-added, so a row
     * does not carry content from the message it showed before.
     */
    public final void bindKeFuItem(KeFuViewHolder holder, MessageKeFuEntity entity) {
        holder.binding.messageKaifuItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.reuse_listview_item_style));
        holder.binding.messageKefuSuggestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui_background));
        holder.binding.messageKefuSuggestion.setTextColor(ContextCompat.getColor(mContext, R.color.title));
        holder.binding.messageKefuName.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        holder.binding.messageKefuContent.setTextColor(ContextCompat.getColor(mContext, R.color.title));
        holder.binding.messageKefuTime.setTextColor(ContextCompat.getColor(mContext, R.color.hint));
        holder.binding.copyIdText.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
        // getShowUserId is a nullable Boolean; null counts as false, and the null check comes
        // first so unboxing never meets null.
        boolean haveID = entity.getShowUserId() != null && entity.getShowUserId();
        final List<String> imageList = entity.getImages();
        if (imageList == null || imageList.isEmpty()) {
            holder.binding.messageKefuImages.setVisibility(View.GONE);
        } else {
            // The image views are rebuilt on each bind. Each gets 2dp padding, rounded corners, a
            // placeholder and a tap handler that opens the viewer at its own index.
            holder.binding.messageKefuImages.removeAllViews();
            holder.binding.messageKefuImages.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageList.size(); i++) {
                String cover = imageList.get(i);
                SimpleDraweeView imageView = new SimpleDraweeView(mContext);
                int padding = DisplayUtils.dpToPx(2);
                imageView.setPadding(padding, padding, padding, padding);
                ViewGroup.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemWidth);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageURI(cover);
                // The loop index is copied to an effectively final local so the click lambda can
                // capture it.
                final int finalI = i;
                imageView.setOnClickListener(v -> openImageViewer(imageList, finalI, v));
                GenericDraweeHierarchy mHierarchy = imageView.getHierarchy();
                mHierarchy.setRoundingParams(RoundingParams.fromCornersRadius(18));
                mHierarchy.setPlaceholderImage(R.drawable.occupy);
                holder.binding.messageKefuImages.addView(imageView);
            }
            holder.binding.messageKefuImages.requestLayout();
        }
        // The copy control is hidden unless the message asks for the user id to be shown; its
        // click copies the signed-in session user's id, not an id taken from the message.
        if (!haveID) {
            ExtensionsKt.goneIf(holder.binding.copyIdContainer, true);
        } else {
            ExtensionsKt.goneIf(holder.binding.copyIdContainer, false);
            holder.binding.copyIdContainer.setOnClickListener(KeFuFragmentAdapter::copyUserId);
        }
        // The message body is parsed as HTML, and taps on its spans go to copyText, which copies
        // the tapped text.
        holder.binding.messageKefuContent.setText(Html.fromHtml(entity.getMessage()));
        holder.binding.messageKefuContent.setOnSpannableClickListener(KeFuFragmentAdapter::copyText);
        holder.setItem(entity);
        if (!TextUtils.isEmpty(entity.getSuggestion())) {
            holder.binding.messageKefuSuggestion.setVisibility(View.VISIBLE);
            holder.binding.messageKefuSuggestion.setText(entity.getSuggestion());
        } else {
            holder.binding.messageKefuSuggestion.setVisibility(View.GONE);
        }
        // New-style links take precedence: the legacy list is read only when this list is null or
        // empty, so a row never shows both kinds.
        List<LinkEntity> linkList = entity.getNewLinks();

        if (linkList == null || linkList.isEmpty()) {
            List<MessageLinkEntity> messageLinkList = entity.getLinks();
            // An empty or null legacy list hides the link area; otherwise the area is cleared and
            // refilled so a recycled row drops its old links.
            if (messageLinkList != null && !messageLinkList.isEmpty()) {
                holder.binding.messageKefuLinks.setVisibility(View.VISIBLE);
                holder.binding.messageKefuLinks.removeAllViews();

                for (final MessageLinkEntity messageLink : messageLinkList) {
                    // 没有QQ号、链接和网址时，只显示7moor和个人主页
                    if (!TextUtils.isEmpty(messageLink.getQq()) || !TextUtils.isEmpty(messageLink.getLink())
                            || !TextUtils.isEmpty(messageLink.getUrl())
                            || "7moor".equals(messageLink.getType()) || "个人主页".equals(messageLink.getType())) {
                        String linkText = messageLink.getText();
                        addLinkView(holder, linkText).setOnClickListener(v -> onMessageLinkClick(entity, messageLink, v));
                    }
                }
            } else {
                holder.binding.messageKefuLinks.setVisibility(View.GONE);
            }
        } else {
            holder.binding.messageKefuLinks.setVisibility(View.VISIBLE);
            holder.binding.messageKefuLinks.removeAllViews();
            for (final LinkEntity linkEntity : linkList) {
                // Links with neither a title nor text are skipped. The title is preferred as the
                // label, so a link with an empty title and text set shows the text.
                if (!TextUtils.isEmpty(linkEntity.getText()) || !TextUtils.isEmpty(linkEntity.getTitle())) {
                    String linkText = TextUtils.isEmpty(linkEntity.getTitle()) ? linkEntity.getText() :
                            linkEntity.getTitle();
                    addLinkView(holder, linkText).setOnClickListener(v -> onLinkEntityClick(entity, linkEntity, v));
                }
            }
        }
        // The default name is set first and replaced only by a non-empty service name, so a
        // recycled row never keeps a previous sender's name. Without a service entity the built-in
        // icon is shown.
        MessageKeFuEntity.ServiceEntity service = entity.getServiceEntity();
        holder.binding.messageKefuName.setText(R.string.kefu_default_name);
        if (service != null) {
            if (!TextUtils.isEmpty(service.getName())) {
                holder.binding.messageKefuName.setText(service.getName());
            }
            ImageLoader.display(holder.binding.messageKefuIcon, service.getIcon());
        } else {
            ImageLoader.displayDrawable(holder.binding.messageKefuIcon, R.drawable.message_kefu_icon);
        }
        // The badge shows the auth icon only when both the service entity and its auth data are
        // present.
        if (entity.getServiceEntity() != null && entity.getServiceEntity().getAuth() != null) {
            ImageLoader.display(holder.binding.messageKefuBadge, entity.getServiceEntity().getAuth().getIcon());
            holder.binding.messageKefuBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.messageKefuBadge.setVisibility(View.GONE);
        }
        // Looked up on every bind; when the service is null, the time text is not set in this
        // bind.
        ICommentUtilsProvider commentUtilsProvider = (ICommentUtilsProvider) ARouter.getInstance().build("/services/commentUtils").navigation();
        if (commentUtilsProvider != null) {
            commentUtilsProvider.setCommentTime(holder.binding.messageKefuTime, entity.getTime());
        }
        // A non-empty suggestion is shown behind a fixed label prefix (the label reads "original
        // feedback"); an empty one hides the view.
        if (!TextUtils.isEmpty(entity.getSuggestion())) {
            StringBuffer contentBuilder = new StringBuffer();
            contentBuilder.append("反馈原文：");
            contentBuilder.append(entity.getSuggestion());
            holder.binding.messageKefuSuggestion.setVisibility(View.VISIBLE);
            holder.binding.messageKefuSuggestion.setText(contentBuilder);
        } else {
            holder.binding.messageKefuSuggestion.setVisibility(View.GONE);
        }
        // The unread dot follows entity.isRead at bind time.
        if (entity.isRead()) {
            holder.binding.messageKefuUnread.setVisibility(View.GONE);
        } else {
            holder.binding.messageKefuUnread.setVisibility(View.VISIBLE);
        }
        // Tapping the avatar or the name opens the service account's home page; both do nothing
        // when the message has no service entity.
        holder.binding.messageKefuIcon.setOnClickListener(v -> onServiceAvatarClick(service, v));
        holder.binding.messageKefuName.setOnClickListener(v -> onServiceNameClick(service, v));
        // A long press anywhere on the row offers to delete the message.
        holder.binding.getRoot().setOnLongClickListener(v -> onDeleteLongClick(entity,v));
    }

    /**
     * Creates a 12sp theme-coloured label with an 8dp top margin and appends it to the row's link
     * container. It returns the label so the caller can attach its own click handler.
     */
    public final TextView addLinkView(KeFuViewHolder holder, String linkText) {
        TextView linkView = new TextView(mContext);
        linkView.setTextColor(mContext.getResources().getColor(R.color.text_theme));
        linkView.setTextSize(12);
        linkView.setText(linkText);
        LinearLayout.LayoutParams linkLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linkLayoutParam.setMargins(0, DisplayUtils.dpToPx(8), 0, 0);
        holder.binding.messageKefuLinks.addView(linkView, linkLayoutParam);
        return linkView;
    }

    /**
     * Opens the image viewer at the tapped index; the cast requires the list passed in to be an
     * ArrayList.
     */
    public static void openImageViewer(List<String> imageList, int position, View view) {
        ARouter.getInstance().build("/app/imageViewerActivity")
                .withStringArrayList("urls", (ArrayList<String>) imageList)
                .withInt("current", position)
                .withString("entrance","(消息中心-系统)")
                .navigation();
    }

    public static void copyUserId(View v) {
        ExtensionsKt.copyTextAndToast(UserSession.getInstance().getUserId(), "已复制");
    }

    /**
     * The toast shows the copied label followed by the text that was copied.
     */
    public static void copyText(String text) {
        ExtensionsKt.copyTextAndToast(text, "已复制：" + text);
    }

    /**
     * An unread message is marked read and the whole list is refreshed before navigating. A click
     * is then logged only for the two reply types checked below; other types log nothing.
     */
    private void onLinkEntityClick(MessageKeFuEntity entity, LinkEntity linkEntity, View v) {
        if (!entity.isRead()) {
            viewModel.markMessageRead(entity.getId());
            notifyDataSetChanged();
        }
        handleLinkEntity(linkEntity);
        if ("求加速回复".equals(entity.getType())) {
            // 记录点击求加速
            AnalyticsTracker.logMessageClick("","",
                    "","","求加速版本");
        } else if ("求版本回复".equals(entity.getType())) {
            AnalyticsTracker.logMessageClick("","",
                    "","","投票");
        }
    }

    /**
     * Dispatches on the link's type string. An empty type shows a request-failed toast, and if
     * either required provider is missing nothing happens at all. The first group of types are
     * retired features that only show a toast.
     */
    public final void handleLinkEntity(LinkEntity linkEntity) {
        String className = linkEntity.getType();
        if (TextUtils.isEmpty(className)) {
            ToastHelper.getInstance().show(mContext, "数据请求失败");
        } else if (directProvider != null && linkDirectProvider != null) {
            switch (className) {
                case "order_center":
                case "exchange_commodity":
                case "energy_record":
                case "energy_record_cost":
                case "energy_record_get":
                case "raffle_center":
                case "win_order_detail":
                case "order_detail":
                case "raffle_prize":
                    ToastUtils.showToast("功能已下线，详情请咨询客服");
                    break;
                // Opens the home page of the signed-in user, not of any id carried by the link.
                case "home":
                    GameRouter.openUserHome(mContext, UserSession.getInstance().getUserId(), entrance, "(消息-客服)");
                    break;
                // Here the link field carries the game id, and the exposure source is passed as a
                // JSON list holding a single entry.
                case "game_comment_detail":
                    ArrayList<ExposureSource> arrayList = new ArrayList<>();
                    ExposureSource exposureSource = new ExposureSource("消息中心", "");
                    arrayList.add(exposureSource);
                    ARouter.getInstance().build("/app/ratingReplyActivity")
                            .withString("gameId", linkEntity.getLink())
                            .withString("commentId", linkEntity.getCommentId())
                            .withString("exposure_source", JsonUtils.toJson(arrayList))
                            .withString("entrance","消息中心-系统消息")
                            .navigation();
                    break;
                // Both chat types open the same fixed web page; unlike handleMessageLink, this
                // does not check the kind of context.
                case "7moor":
                case "qidian":
                    // 跳转到企点客服聊天界面
                    GameRouter.openWebPage(mContext, "https://admin.qidian.qq.com/template/blue/mp/menu/qr-code-jump.html?linkType=0&env=ol&kfuin=YOUR_KFUIN&fid=457&key=YOUR_KEY&cate=1&source=&isLBS=&isCustomEntry=&type=16&ftype=1&_type=wpa&qidian=true", entrance);
                    break;
                // Any other type is handed unchanged to the generic link router.
                default:
                    GameRouter.openLink(mContext, linkEntity, entrance, "(消息-客服)");
                    break;
            }
        }
    }

    /**
     * The same read-marking and logging flow as onLinkEntityClick, applied to legacy links.
     */
    private void onMessageLinkClick(MessageKeFuEntity entity, MessageLinkEntity messageLink, View v) {
        if (!entity.isRead()) {
            viewModel.markMessageRead(entity.getId());
            notifyDataSetChanged();
        }
        handleMessageLink(messageLink);
        if ("求加速回复".equals(entity.getType())) {
            AnalyticsTracker.logMessageClick("","","","",
                    "求加速版本");
        } else if ("求版本回复".equals(entity.getType())) {
            AnalyticsTracker.logMessageClick("","","","",
                    "投票");
        }
    }

    /**
     * Legacy counterpart of handleLinkEntity, keyed by the type label, and it also requires the
     * game-detail provider. Most cases open a screen only when the field they use (link, qq, key
     * or url) is non-empty; otherwise the tap does nothing.
     */
    public final void handleMessageLink(MessageLinkEntity messageLink) {
        String messageLevel = messageLink.getType();
        if (TextUtils.isEmpty(messageLevel)) {
            ToastHelper.getInstance().show(mContext, "数据请求失败");
        } else if (directProvider != null && linkDirectProvider != null && gameDetailProvider != null) {
            switch (messageLevel) {
                case "QQ号":
                    if (!TextUtils.isEmpty(messageLink.getQq())) {
                        GameRouter.openQqChat(mContext, messageLink.getQq());
                    }
                    break;
                case "抽奖中心":
                case "我的奖品":
                case "订单中心":
                case "订单详情":
                case "中奖订单详情":
                case "兑换商品":
                case "光能记录":
                case "光能记录使用":
                case "光能记录获取":
                    ToastUtils.showToast("功能已下线，详情请咨询客服");
                    break;
                // Article and community-column links need both a link id and a community; without
                // the community nothing opens.
                case "社区文章":
                    if (!TextUtils.isEmpty(messageLink.getLink()) && messageLink.getCommunity() != null) {
                        GameRouter.openArticleDetail(mContext, messageLink.getLink(), messageLink.getCommunity().getId(), entrance,
                                "(消息-客服)");
                    }
                    break;
                case "安利墙评论":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        GameRouter.openBravimex(mContext, messageLink.getLink(), entrance, "(消息-客服)");
                    }
                    break;
                case "问题":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        ARouter.getInstance().build("/app/questionDetailActivity")
                                .withString("questionsId", messageLink.getLink())
                                .withString("entrance", EntranceUtils.mergeEntranceAndPath(entrance, "(消息-客服)"))
                                .navigation();
                    }
                    break;
                case "视频":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        GameRouter.openVideoDetail(mContext, messageLink.getLink(), entrance, "系统_二级列表");
                    }
                    break;
                // Joining a group reads the key field, not the link or qq field.
                case "QQ群":
                    if (!TextUtils.isEmpty(messageLink.getKey())) {
                        GameRouter.joinQqGroup(mContext, messageLink.getKey());
                    }
                    break;
                case "新闻":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        ARouter.getInstance().build("/app/newsDetailActivity")
                                .withString("entrance", "(消息-公告)")
                                .withString("newsId", messageLink.getLink())
                                .navigation();
                    }
                    break;
                case "回答":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        GameRouter.openAnswerDetail(mContext, messageLink.getLink(), entrance, "(消息-客服)");
                    }
                    break;
                case "7moor":
                    // Unlike the LinkEntity handler, this opens the page only from an Activity
                    // mContext.
                    if (mContext instanceof Activity) {
                        GameRouter.openWebPage(mContext,"https://admin.qidian.qq.com/template/blue/mp/menu/qr-code-jump.html?linkType=0&env=ol&kfuin=YOUR_KFUIN&fid=457&key=YOUR_KEY&cate=1&source=&isLBS=&isCustomEntry=&type=16&ftype=1&_type=wpa&qidian=true", entrance);
                    }
                    break;
                case "社区专题":
                    if (!TextUtils.isEmpty(messageLink.getLink()) && messageLink.getCommunity() != null) {
                        GameRouter.openCommunityColumn(mContext, messageLink.getCommunity(), messageLink.getLink(), entrance, "(消息-客服)");
                    }
                    break;
                // The subject provider is resolved only when this case runs; if it is null, the
                // tap does nothing.
                case "专题":
                    ISubjectProvider subjectProvider = (ISubjectProvider) ARouter.getInstance().build("/services/subject").navigation();
                    if (!TextUtils.isEmpty(messageLink.getLink()) && subjectProvider != null) {
                        subjectProvider.openSubject(mContext,  messageLink.getLink(), null, false,
                                "(消息-客服)");
                    }
                    break;
                case "游戏":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        gameDetailProvider.openGameDetail(mContext,  messageLink.getLink(), "", null);
                    }
                    break;
                case "游戏详情评论":
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        gameDetailProvider.startGameDetailActivity(mContext, messageLink.getLink(), "", -1,
                                true, false, false, false, null);
                    }
                    break;
                // As in handleLinkEntity, this opens the signed-in user's own home page.
                case "个人主页":
                    GameRouter.openUserHome(mContext, UserSession.getInstance().getUserId(), entrance, "(消息-客服)");
                    break;
                // Unlike the other cases, the web page receives a fixed announcement entrance
                // instead of this adapter's entrance.
                case "web":
                    if (!TextUtils.isEmpty(messageLink.getUrl())) {
                        GameRouter.openWebPage(mContext, messageLink.getUrl(), "(消息-公告)");
                    }
                break;
                // Unknown types are converted into a LinkEntity and sent through the generic
                // router. The type is copied as is, and the community is copied even when null.
                default:
                    LinkEntity linkEntity = new LinkEntity();
                    linkEntity.setType(messageLink.getType());
                    if (!TextUtils.isEmpty(messageLink.getLink())) {
                        linkEntity.setLink(messageLink.getLink());
                    }
                    // The url is applied after the link, so when both are set the url wins: link x
                    // with url y gives a LinkEntity whose link is y.
                    if (!TextUtils.isEmpty(messageLink.getUrl())) {
                        linkEntity.setLink(messageLink.getUrl());
                    }
                    if (!TextUtils.isEmpty(messageLink.getText())) {
                        linkEntity.setText(messageLink.getText());
                    }
                    linkEntity.setCommunity(messageLink.getCommunity());
                    GameRouter.openLink(mContext, linkEntity, entrance, "(消息-客服)");
                    break;
            }
        }
    }

    /**
     * Requires directProvider to be non-null even though routing goes through GameRouter; while it
     * is null the tap is ignored.
     */
    private void onServiceAvatarClick(MessageKeFuEntity.ServiceEntity service, View v) {
        if (service != null && directProvider != null) {
            GameRouter.openUserHome(mContext, service.getId(), entrance, "消息中心-系统");
        }
    }
    private void onServiceNameClick(MessageKeFuEntity.ServiceEntity service, View v) {
        if (service != null && directProvider != null) {
            GameRouter.openUserHome(mContext, service.getId(), entrance, "消息中心-系统");
        }
    }

    /**
     * The dialog's confirm action deletes through the view model and its cancel action does
     * nothing; returning false leaves the long press unconsumed.
     */
    private boolean onDeleteLongClick(MessageKeFuEntity entity, View v) {
        DialogHelper.showTwoButtonDialog(mContext, "删除消息", "消息删除将不可恢复，确定删除吗？", "确定", "取消",
                () -> deleteMessage(entity),KeFuFragmentAdapter::noOp, true, "消息中心", "系统列表-删除"
        );
        return false;
    }

    private void deleteMessage(MessageKeFuEntity entity) {
        viewModel.deleteMessage(entity.getId());
    }

    /**
     * Empty callback for the dialog's cancel button.
     */
    public static void noOp() {
    }
}
