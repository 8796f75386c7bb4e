/*
 * Helpers for article lists: mapping category labels to tag drawables, formatting post times as
 * relative strings, reporting an article visit, and dropping duplicate news from a list.
 * tagColorRes only returns a drawable id, while setTagStyle writes text, text color and background
 * straight onto a TextView. setRelativeTime and setRelativeTimeCopy both delegate to
 * CommentUtils.setCommentTime. formatRelativeTime works on its own, using the device's default
 * locale and time zone.
 */
package app.analytics;

import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArticleUiUtils {
    /**
     * @param label 分类
     */
    public static int tagColorRes(String label) {
        int backGroundColorId;
        // A switch on a String throws NullPointerException for a null label, unlike setTagStyle,
        // which maps null to "". Labels not listed fall to blue, and "中期" and "公告" share the
        // orange drawable.
        switch (label) {
            case "置顶":
            case "热门":
                backGroundColorId = R.drawable.textview_all_red_up;
                break;

            case "活动":
            case "高阶":
                backGroundColorId = R.drawable.textview_red_up;
                break;

            case "中期":
                backGroundColorId = R.drawable.textview_orange_up;
                break;

            case "新游":
                backGroundColorId = R.drawable.textview_green_up;
                break;

            case "公告":
                backGroundColorId = R.drawable.textview_orange_up;
                break;

            default:
                backGroundColorId = R.drawable.textview_blue_up;
                break;
        }
        return  backGroundColorId;
    }

    public static void setRelativeTime(TextView textView, long time) {
        CommentUtils.setCommentTime(textView, time);
    }

    public static void setRelativeTimeCopy(TextView textView, long time) {
        CommentUtils.setCommentTime(textView, time);
    }

    /**
     * Takes seconds since the epoch and sorts the time into buckets measured from local midnight
     * today: today, yesterday, the past week, earlier this year, or an earlier year.
     */
    public static String formatRelativeTime(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        long time = seconds * 1000;
        try {
            String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

            sdf.applyPattern("yyyy");
            String postYear = sdf.format(time);

            sdf.applyPattern("yyyyMMdd");
            // Formatting now as yyyyMMdd and parsing it back drops the time of day, which leaves
            // midnight today in the default zone.
            Date dateToday = sdf.parse(sdf.format(new Date()));
            long timeToday = dateToday.getTime();

            // Today covers [midnight, midnight + 24h). For example, a post made 5400 s ago gives
            // hour 1, so "1小时前". A post made 125 s ago gives hour 0 and minute 2, so "2分钟前".
            // Anything under 60 s gives "刚刚".
            if (time >= timeToday && time < (timeToday + 24 * 60 * 60 * 1000)) { // 今天
                long curTime = new Date().getTime();
                long diff = (curTime / 1000) - (time / 1000);
                long hour = diff / 3600;
                if (hour == 0) {
                    if (diff < 60) {
                        return "刚刚";
                    }
                    long minute = diff / 60;
                    return String.format(Locale.getDefault(), "%d分钟前", (int) minute);
                }
                return String.format(Locale.getDefault(), "%d小时前", (int) hour);
            } else if (time >= (timeToday - 24 * 60 * 60 * 1000) && time < timeToday) { // 昨日
                sdf.applyPattern("HH:mm");
                // Yesterday returns this fixed label, with its trailing space and no time.
                return "昨天 ";
            } else if (time >= (timeToday - 7 * 24 * 60 * 60 * 1000)
                    && time < (timeToday - 24 * 60 * 60 * 1000)) { // 一周
                sdf.applyPattern("HH:mm");
                // Whole days before midnight, plus one. A post 1.5 days before midnight gives 1 +
                // 1 = 2, so "2天前 ".
                long day = ((timeToday - time) / (24 * 60 * 60 * 1000)) + 1;
                return String.format(Locale.getDefault(), "%d天前 ", day);
            } else if (time < (timeToday - 7 * 24 * 60 * 60 * 1000)
                    && currentYear.equals(postYear)) {
                sdf.applyPattern("MM-dd");
                return sdf.format(time);
            } else {
                sdf.applyPattern("yyyy-MM-dd");
                return sdf.format(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parse throws, and falls back to the full date.
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(time);
    }

    public static void reportArticleVisit(String articleId) {
        // Sends the visit without waiting for it. The request runs on the io scheduler and its
        // result goes to a plain Response on the main thread.
        RetrofitManager.getInstance().getApi()
                .postArticleVisit(articleId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<>());
    }

    /**
     * 剔除 dataListTarget 中与 dataListOther 重复的元素
     */
    public static List<NewsEntity> removeDuplicateNews(List<NewsEntity> dataListOther,
                                                       List<NewsEntity> dataListTarget) {
        // Works in place and returns the same target list, so the target must be mutable. If
        // either list is null or empty, the target comes back untouched.
        if (dataListOther != null
                && !dataListOther.isEmpty()
                && dataListTarget != null
                && !dataListTarget.isEmpty()) {
            // After a removal, i-- makes the element that shifted into slot i get checked next.
            // With target [a,b,c] and other [a], removing a at index 0 sets i to -1, and the next
            // pass checks b at 0.
            for (int i = 0; i < dataListTarget.size(); i++) {
                String idTarget = dataListTarget.get(i).getId();
                for (NewsEntity newsEntityOther : dataListOther) {
                    // equals is called on the target id, so every target item needs a non-null id.
                    if (idTarget.equals(newsEntityOther.getId())) {
                        dataListTarget.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        return dataListTarget;
    }

    /**
     * 值不为 0 时不显示形如"资讯，杂谈..."的分类标签，而显示 "置顶/热门" 这么一个固定标签
     */
    public static void setTagStyle(TextView textView, @Nullable String label, int topOrHot, int isTop) {
        int backgroundColorId;
        // A nonzero topOrHot replaces the category label. An isTop of 0 shows
        // R.string.article_top, and any other value shows article_hot.
        if (topOrHot != 0) {
            if (isTop == 0) {
                textView.setText(R.string.article_top);
            } else {
                textView.setText(R.string.article_hot);
            }
            backgroundColorId = R.drawable.textview_all_red_style;
        } else {
            textView.setText(label);
            // The text color is set to opaque white only on the label branch; the top/hot branch
            // leaves the color as it was.
            textView.setTextColor(0xFFFFFFFF);
            switch (label == null ? "" : label) {
                case "杂谈":
                case "活动": {
                    backgroundColorId = R.drawable.textview_orange_style;
                    break;
                }
                case "公告":
                case "评测": {
                    backgroundColorId = R.drawable.textview_red_style;
                    break;
                }
                default: {
                    backgroundColorId = R.drawable.textview_blue_style;
                }
            }
        }
        textView.setBackgroundResource(backgroundColorId);
    }
}
