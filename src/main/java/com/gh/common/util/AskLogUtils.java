/*
 * Builds analytics events for community questions, answers and searches as JSON objects and
 * uploads them. Each public method adds the user's community id and name from UserSession, a
 * "subject" tag and its own fields, then calls sendLog. sendLog appends app version, channel,
 * Android id, IMEI and time before submitting. The overloads for other Questions types copy id and
 * title into an ask Questions and delegate, so all question events share one format. A
 * JSONException while filling is printed, and the partly filled object is still sent.
 */
package com.gh.common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.gh.gamecenter.ask.entity.Questions;
import account.UserSession;
import app.dalrerex.DalrerexUploader;
import com.fenrovio.assistant.HaloApp;
import com.gh.common.exposure.meta.MetaUtil;
import com.fenvifen.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds analytics events for questions, answers and searches, and sends them through DalreRex.
 */
public class AskLogUtils {

    /**
     * Emits a "question" event; tracers is stored verbatim under "tracers".
     */
    public static void logQuestion(final Context context, String tracers, Questions question) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_id", UserSession.getInstance().getCommunityId(context));
            jsonObject.put("community_name", UserSession.getInstance().getCommunityName(context));
            jsonObject.put("question_id", question.getId());
            jsonObject.put("question_name", question.getTitle());
            jsonObject.put("subject", "question");
            jsonObject.put("tracers", tracers);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendLog(context, jsonObject);
    }

    /**
     * The question of an answer in the answer lists, logged as the ask question it stands for.
     */
    public static void logQuestion(final Context context, String tracers, com.gh.gamecenter.feature.entity.Questions question) {
        // Only id and title are copied because those are the only question fields logQuestion
        // reads.
        Questions questions = new Questions();
        questions.setId(question.getId());
        questions.setTitle(question.getTitle());
        logQuestion(context, tracers, questions);
    }

    /**
     * A question of the search results, logged as the ask question it stands for.
     */
    public static void logQuestion(final Context context, String tracers, com.gh.gamecenter.qa.entity.Questions question) {
        Questions questions = new Questions();
        questions.setId(question.getId());
        questions.setTitle(question.getTitle());
        logQuestion(context, tracers, questions);
    }

    /**
     * Same fields as a question event plus answer_id, with subject "answer".
     */
    public static void logAnswer(final Context context, String tracers, Questions question, String answerId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_id", UserSession.getInstance().getCommunityId(context));
            jsonObject.put("community_name", UserSession.getInstance().getCommunityName(context));
            jsonObject.put("question_id", question.getId());
            jsonObject.put("question_name", question.getTitle());
            jsonObject.put("subject", "answer");
            jsonObject.put("tracers", tracers);
            jsonObject.put("answer_id", answerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendLog(context, jsonObject);
    }

    public static void logSearch(final Context context, String searchText) {
        // Null or empty search text sends nothing.
        if (TextUtils.isEmpty(searchText)) return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_id", UserSession.getInstance().getCommunityId(context));
            jsonObject.put("community_name", UserSession.getInstance().getCommunityName(context));
            jsonObject.put("keyword", searchText);
            jsonObject.put("subject", "search");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendLog(context, jsonObject);
    }

    /**
     * Shared tail of every event. It runs after the caller's fields are set and would overwrite a
     * caller key of the same name, though no caller uses these names.
     */
    private static void sendLog(Context context, JSONObject jsonObject) {
        try {
            // The version is a fixed string here, not read from the package.
            jsonObject.put("version", "3.1.1");
            jsonObject.put("channel", HaloApp.getInstance().getChannel());
            // ANDROID_ID is read from Settings.Secure on each send, not cached.
            jsonObject.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("imei", MetaUtil.getImei());
            jsonObject.put("time", Utils.getTime(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The ask events go to the community log store.
        DalrerexUploader.submitJsonObject(jsonObject, "community", false);
    }

}
