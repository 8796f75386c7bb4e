/*
 * Keeps an in-memory list of signature MD5 digests fetched from the server and answers whether a
 * given signature's digest is in it. loadSignatures starts the request. On success the new list
 * replaces signDigests and is cached in shared preferences; on failure the cached copy is parsed
 * instead. Until a load finishes signDigests is null, so containsSign returns false and
 * isSignDigestsEmpty returns true.
 */
package app.analytics;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.entity.SignatureEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.utils.JsonUtils;
import app.utils.Md5Utils;
import app.utils.SharedPrefsHelper;

import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.JvmStatic;

/**
 * 签名库
 */
public final class SignatureRepository {

    public final static String SIGN_DIGEST_LIST_KEY = "sign_digest_list";

    /**
     * volatile, so a list assigned on the IO thread is seen by callers on other threads; this
     * class replaces it whole rather than changing it in place.
     */
    public static volatile ArrayList<String> signDigests;

    public final static SignatureRepository INSTANCE = new SignatureRepository();

    @JvmStatic
    public static boolean isSignDigestsEmpty() {
        return signDigests == null || signDigests.isEmpty();
    }

    @JvmStatic
    public static boolean containsSign(@NotNull String signature) {
        // The signature is hashed first, because the list holds the server's getSignMd5 digests.
        String md5 = Md5Utils.stringMd5(signature);
        return signDigests != null && signDigests.contains(md5);
    }

    @SuppressLint("CheckResult")
    public void loadSignatures() {
        // No observeOn is applied, so the callbacks are not moved to the main thread.
        RetrofitManager.getInstance().getNewApi().getSignatures()
                .subscribeOn(Schedulers.io())
                .subscribe(new SignatureListCallback());
    }

    private static class SignatureListCallback extends BiResponse<ArrayList<SignatureEntity>> {
        @Override
        public void onSuccess(@NotNull ArrayList<SignatureEntity> data) {
            ArrayList<String> digests = new ArrayList<>();
            for (SignatureEntity signature : data) {
                if (digests != null) {
                    digests.add(signature.getSignMd5());
                }
            }
            // The digests are collected in a local list and published in one assignment, so
            // readers never see a partly filled list.
            signDigests = digests;

            String json = signDigests != null ? JsonUtils.toJson(signDigests) : null;
            if (json == null) {
                json = "";
            }
            SharedPrefsHelper.putString2(SIGN_DIGEST_LIST_KEY, json);
        }

        @Override
        public void onFailure(@NotNull Exception exception) throws IOException {
            super.onFailure(exception);

            // 从缓存获取
            String json = SharedPrefsHelper.getString2(SIGN_DIGEST_LIST_KEY);
            ArrayList<String> signDigests = null;
            try {
                // A parse failure is printed and leaves signDigests null, which reads as empty.
                signDigests = JsonUtils.INSTANCE.getGson().fromJson(json, new StringListTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SignatureRepository.signDigests = signDigests;
        }

        private static class StringListTypeToken extends TypeToken<ArrayList<String>> {

        }
    }
}
