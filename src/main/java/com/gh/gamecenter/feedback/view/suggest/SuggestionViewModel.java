/*
 * Holds the state of a feedback form and sends it to the server. It loads problem types, and the
 * problems under a selected type, into LiveData, and it collects the user's choices through
 * setters. It then builds a JSON payload that postSuggestion sends, reporting the outcome through
 * submitResultLiveData and errorLiveData. Uploads run through two chains: uploadImagesAndSubmit
 * uploads credential pictures and then screenshots before calling submitAppFeedback, while
 * uploadFilesAndSubmit uploads one list before calling submitFeedbackWithLink. The static
 * WithDefaults helpers fill in default arguments chosen by a bit mask, and a nested factory
 * supplies the constructor values.
 */
package com.gh.gamecenter.feedback.view.suggest;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import core.ApplicationDelegate;
import app.config3.ResourceIds;

import json.JsonObjectBuilder;
import json.JsonBuilderKt;

import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feedback.entity.ContactType;
import com.gh.gamecenter.feedback.entity.SuggestionProblem;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import app.tracking.ExtensionsKt;
import app.tracking.UploadImageUtils;

import security.RsaEncryptionManager;

import device.DeviceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.therouter.TheRouter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;

import retrofit2.HttpException;

import toast.ToastUtils;

import app.utils.JsonUtils;
import app.utils.KeyValueJoiner;

import app.fragment.tabs.MessageDialogFragment;

/**
 * Extends AndroidViewModel so getApplication() supplies the context for string resources and
 * toasts without holding an Activity.
 */
public final class SuggestionViewModel extends AndroidViewModel {
    /**
     * Taken from RetrofitManager's shared instance in the constructor; every request in this class
     * goes through it.
     */
    @NotNull
    public final ApiService apiService;
    /**
     * Filled by loadProblemTypes with at most 9 entries; nothing here clears it.
     */
    @NotNull
    public final MutableLiveData<List<SuggestionProblem>> problemTypesLiveData;
    /**
     * Set to an empty list when no problem is selected, otherwise to at most 9 problems fetched
     * for the selected one.
     */
    @NotNull
    public final MutableLiveData<List<SuggestionProblem>> problemsLiveData;
    /**
     * Set to true when a submission request succeeds and to false on HTTP failure; upload failures
     * only show a toast and leave it untouched.
     */
    @NotNull
    public final MutableLiveData<Boolean> submitResultLiveData;
    /**
     * Receives the server's error body parsed as ErrorEntity, and only when a failed submission
     * returns a body that can be read.
     */
    @NotNull
    public final MutableLiveData<ErrorEntity> errorLiveData;
    @NotNull
    public final String suggestType;
    /**
     * Prefixed to most submitted messages; if it contains "APP闪退", that text becomes the
     * suggestion type in submitFeedbackWithLink.
     */
    @NotNull
    public final String hiddenHint;
    /**
     * Together with a non-empty qaContentId, switches game feedback to the QA message format; on
     * its own it only affects the suggestion type.
     */
    public final boolean isQa;
    @NotNull
    public final String qaContentId;
    /**
     * When true, the suggestion type sent is suggestType with "（评论）" appended, and this overrides
     * every other type rule.
     */
    public final boolean isComment;
    /**
     * Sent as the problem's subtype array only when non-empty; as a HashSet it holds no duplicates
     * and gives no fixed array order.
     */
    @NotNull
    public HashSet<String> selectedSubtypes = new HashSet();
    /**
     * Its id is sent as the problem type, and loadSuggestionProblems uses it to decide whether to
     * make a request at all.
     */
    @Nullable
    public SuggestionProblem selectedProblem;
    /**
     * Defaults to QQ in the constructor; its value is sent as contact_func by both submit methods.
     */
    @NotNull
    public ContactType contactType;
    /**
     * Defaults to the same string as TYPE_PERSON; only submitAppFeedback sends it, as owner_type.
     */
    @NotNull
    public String ownerType;
    /**
     * Inserted into the message only for the FUNCTION and UPDATE suggestion types.
     */
    @NotNull
    public String versionInfo;
    /**
     * Inserted into GAME messages, between the QA id or hint and the user's text.
     */
    @NotNull
    public String extraInfo;
    /**
     * Remote URLs of credential pictures, collected during the first pass of uploadImagesAndSubmit
     * and read when the second pass submits.
     */
    @NotNull
    public final ArrayList<String> uploadedCredentialPics;
    /**
     * Remote URLs of screenshots, collected during the second pass of uploadImagesAndSubmit.
     */
    @NotNull
    public final ArrayList<String> uploadedScreenshots;
    /**
     * One of the two ownerType values; the constructor's default is the same string.
     */
    @NotNull
    public static final String TYPE_PERSON = "person";
    @NotNull
    public static final String TYPE_COMPANY = "company";
    /**
     * Same value as the literal 9 that both load methods pass to take.
     */
    public static final int MAX_PROBLEM_COUNT = 9;
    @NotNull
    public static final Companion COMPANION = new Companion();

    /**
     * Replaces each argument whose bit is set in mask with an empty string (1 contact, 2 content,
     * 4 appName, 8 credentials), then forwards to submitAppFeedback; the picture arrays pass
     * through unchanged. For example, mask 5 turns contact and appName into "" and keeps the
     * caller's content and credentials.
     */
    public static void submitAppFeedbackWithDefaults(SuggestionViewModel target, String contact, String content, String appName, String credentials, JSONArray credentialsPicArray, JSONArray screenshotsPicArray, int mask, Object marker) {
        if ((mask & 1) != 0) {
            contact = "";
        }

        if ((mask & 2) != 0) {
            content = "";
        }

        if ((mask & 4) != 0) {
            appName = "";
        }

        if ((mask & 8) != 0) {
            credentials = "";
        }

        target.submitAppFeedback(contact, content, appName, credentials, credentialsPicArray, screenshotsPicArray);
    }

    /**
     * Bits 1, 2, 4 and 16 blank contact, content, downloadLink and diagnosisResult. Bit 8 sets
     * picArray to null, so the payload gets no screenshots key. For example, mask 24 drops the
     * pictures and the diagnosis log, which also stops the type from becoming the
     * network-diagnosis one.
     */
    public static void submitFeedbackWithLinkWithDefaults(SuggestionViewModel target, String contact, String content, String downloadLink, JSONArray picArray, String diagnosisResult, int mask, Object marker) {
        if ((mask & 1) != 0) {
            contact = "";
        }

        if ((mask & 2) != 0) {
            content = "";
        }

        if ((mask & 4) != 0) {
            downloadLink = "";
        }

        if ((mask & 8) != 0) {
            picArray = null;
        }

        if ((mask & 16) != 0) {
            diagnosisResult = "";
        }

        target.submitFeedbackWithLink(contact, content, downloadLink, picArray, diagnosisResult);
    }

    /**
     * Bits 8 to 64 blank contact, content, appName and credentials. Bit 128 forces
     * isCredentialsPics to true, so the full two-pass upload runs. Bits 1, 2 and 4 change no
     * argument here. For example, mask 136 gives an empty contact and starts with the credential
     * pictures.
     */
    public static void uploadImagesAndSubmitWithDefaults(SuggestionViewModel target, List credentialsFileList, List screenshotsFileList, MessageDialogFragment dialog, String contact, String content, String appName, String credentials, boolean isCredentialsPics, int mask, Object marker) {
        if ((mask & 8) != 0) {
            contact = "";
        }

        if ((mask & 16) != 0) {
            content = "";
        }

        if ((mask & 32) != 0) {
            appName = "";
        }

        if ((mask & 64) != 0) {
            credentials = "";
        }

        if ((mask & 128) != 0) {
            isCredentialsPics = true;
        }

        target.uploadImagesAndSubmit(credentialsFileList, screenshotsFileList, dialog, contact, content, appName, credentials, isCredentialsPics);
    }

    /**
     * Bits 4 to 32 blank contact, content, downloadLink and diagnosisResult; bits 1 and 2 change
     * no argument here, so fileList and dialog always come from the caller.
     */
    public static void uploadFilesAndSubmitWithDefaults(SuggestionViewModel target, List fileList, MessageDialogFragment dialog, String contact, String content, String downloadLink, String diagnosisResult, int mask, Object marker) {
        if ((mask & 4) != 0) {
            contact = "";
        }

        if ((mask & 8) != 0) {
            content = "";
        }

        if ((mask & 16) != 0) {
            downloadLink = "";
        }

        if ((mask & 32) != 0) {
            diagnosisResult = "";
        }

        target.uploadFilesAndSubmit(fileList, dialog, contact, content, downloadLink, diagnosisResult);
    }

    @NotNull
    public final String getExtraInfo() {
        return this.extraInfo;
    }

    @NotNull
    public final HashSet<String> getSelectedSubtypes() {
        return this.selectedSubtypes;
    }

    @Nullable
    public final SuggestionProblem getSelectedProblem() {
        return this.selectedProblem;
    }

    /**
     * Builds the payload for app-owner feedback: device, version and channel data plus app name,
     * owner type and credentials, then hands it to postSuggestion. Unlike submitFeedbackWithLink,
     * suggestion_type is suggestType unchanged and message is content exactly as given, with no
     * hint prefix.
     */
    public final void submitAppFeedback(@NotNull String contact, @NotNull String content, @NotNull String appName, @NotNull String credentials, @Nullable JSONArray credentialsPicArray, @Nullable JSONArray screenshotsPicArray) {
        // Either router lookup may yield null; ghversion and channel then receive null instead of
        // failing.
        AppVersionInfo packageUtilsConfig = (AppVersionInfo)TheRouter.get(AppVersionInfo.class);
        ChannelInfo appProvider = (ChannelInfo)TheRouter.get(ChannelInfo.class);
        // Encrypted before the JSON is built so the builder can decide which contact key to write.
        String encryptedContact = RsaEncryptionManager.INSTANCE.encryptToBase64(contact);

        JSONObject object = JsonBuilderKt.build(json -> {

            ((JsonObjectBuilder)json).put("ghversion", packageUtilsConfig != null ? ((AppVersionInfo)packageUtilsConfig).getVersionName() : null);
            ((JsonObjectBuilder)json).put("channel", appProvider != null ? ((ChannelInfo)appProvider).getChannel() : null);
            ((JsonObjectBuilder)json).put("type", Build.MODEL);
            ((JsonObjectBuilder)json).put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            ((JsonObjectBuilder)json).put("version", Build.VERSION.RELEASE);
            ((JsonObjectBuilder)json).put("source", this.getApplication().getString(ResourceIds.string.source));
            ((JsonObjectBuilder)json).put("jnfj", DeviceInfo.getJnfj());
            ((JsonObjectBuilder)json).put("manufacturer", Build.MANUFACTURER);
            // rom is the ROM name and version name joined by a single space.
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            ((JsonObjectBuilder)json).put("rom", deviceInfo.getRom().getName() + ' ' + deviceInfo.getRom().getVersionName());
            ((JsonObjectBuilder)json).put("suggestion_type", this.suggestType);
            ((JsonObjectBuilder)json).put("app_name", appName);
            ((JsonObjectBuilder)json).put("owner_type", this.getOwnerType());
            ((JsonObjectBuilder)json).put("owner_card", credentials);
            // A null encryption result falls back to sending the contact as plain text under
            // "from"; exactly one of the two keys is written.
            if (encryptedContact != null) {
                ((JsonObjectBuilder)json).put("encrypted_from", encryptedContact);
            } else {
                ((JsonObjectBuilder)json).put("from", contact);
            }

            ((JsonObjectBuilder)json).put("contact_func", this.getContactType().getValue());
            ((JsonObjectBuilder)json).put("message", content);
            // Each picture array is added only when non-null, so a null array leaves its key out
            // of the payload entirely.
            if (credentialsPicArray != null) {
                ((JsonObjectBuilder)json).put("certificates", credentialsPicArray);
            }

            if (screenshotsPicArray != null) {
                ((JsonObjectBuilder)json).put("screenshots", screenshotsPicArray);
            }

            return Unit.INSTANCE;
        });
        this.postSuggestion(object);
    }

    /**
     * Derives the suggestion type and message text from the constructor flags and the current form
     * state. It then posts a payload that also carries the selected problem, an optional link,
     * screenshots and a diagnosis log.
     */
    public final void submitFeedbackWithLink(@NotNull String contact, @NotNull String content, @NotNull String downloadLink, @Nullable JSONArray picArray, @NotNull String diagnosisResult) {
        AppVersionInfo packageUtilsConfig = (AppVersionInfo)TheRouter.get(AppVersionInfo.class);
        ChannelInfo appProvider = (ChannelInfo)TheRouter.get(ChannelInfo.class);
        String message;
        String suggestionType;
        // Type precedence is the comment flag, then a non-empty diagnosis result, then a hint
        // containing "APP闪退", then the QA flag, and otherwise suggestType. For example, isComment
        // false, diagnosisResult "", a hint containing "APP闪退" and isQa true give "APP闪退", because
        // the hint check comes before the QA check.
        if (isComment) {
            suggestionType = this.suggestType + "（评论）";
        } else if (diagnosisResult.length() > 0) {
            suggestionType = "网络诊断";
        } else {
            suggestionType = StringsKt.contains(this.hiddenHint, "APP闪退", false) ? "APP闪退" : isQa ? "QA反馈" : this.suggestType;
        }

        // The message format depends only on suggestType. APP gets hint plus content, GAME has a
        // QA form and a non-QA form, FUNCTION and UPDATE insert versionInfo, and any other type
        // gets hint plus content.
        if (Intrinsics.areEqual(this.suggestType, SuggestType.APP.getType())) {
            StringsKt.contains(this.hiddenHint, "APP闪退", false);
            message = this.hiddenHint + content;
        } else if (Intrinsics.areEqual(this.suggestType, SuggestType.GAME.getType())) {
            // QA game feedback drops hiddenHint and adds the cached game name when it is a
            // non-empty string. For example, gameName "X", qaContentId "42", extraInfo "lag" and
            // content "hi" give "【来自：X-游戏问题】42；lag，hi"; with no name, the prefix is "【游戏问题】".
            if (isQa && this.qaContentId.length() > 0) {
                Object gameNameValue = appProvider != null ? appProvider.getCache("game_name", false) : null;
                // getCache may return a non-String value; anything other than a String counts as
                // no name.
                String gameName = gameNameValue instanceof String ? (String)gameNameValue : null;
                if (gameName == null || gameName.length() == 0 ? false : true) {
                    message = "【来自：" + gameName + "-游戏问题】" + this.qaContentId + "；" + this.extraInfo + '，' + content;
                } else {
                    message = "【游戏问题】" + this.qaContentId + "；" + this.extraInfo + '，' + content;
                }
            } else {
                // Non-QA game feedback, or QA with an empty id: hint, extra info, a full-width
                // comma, then content.
                message = this.hiddenHint + this.extraInfo + '，' + content;
            }
        } else {
            String hintMessage;
            if (Intrinsics.areEqual(this.suggestType, SuggestType.FUNCTION.getType())) {
                // For example, hiddenHint "H", versionInfo "v2" and content "c" give "Hv2，c";
                // UPDATE builds the same shape.
                hintMessage = this.hiddenHint + this.versionInfo + '，' + content;
            } else if (Intrinsics.areEqual(this.suggestType, SuggestType.UPDATE.getType())) {
                hintMessage = this.hiddenHint + this.versionInfo + '，' + content;
            } else {
                hintMessage = this.hiddenHint + content;
            }

            message = hintMessage;
        }

        String encryptedContact = RsaEncryptionManager.INSTANCE.encryptToBase64(contact);
        JSONObject jsonObject = JsonBuilderKt.build(json -> {
            ((JsonObjectBuilder)json).put("ghversion", packageUtilsConfig != null ? ((AppVersionInfo)packageUtilsConfig).getVersionName() : null);
            ((JsonObjectBuilder)json).put("channel", appProvider != null ? ((ChannelInfo)appProvider).getChannel() : null);
            ((JsonObjectBuilder)json).put("type", Build.MODEL);
            ((JsonObjectBuilder)json).put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            ((JsonObjectBuilder)json).put("version", Build.VERSION.RELEASE);
            ((JsonObjectBuilder)json).put("source", this.getApplication().getString(ResourceIds.string.source));
            ((JsonObjectBuilder)json).put("jnfj", DeviceInfo.getJnfj());
            ((JsonObjectBuilder)json).put("manufacturer", Build.MANUFACTURER);
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            ((JsonObjectBuilder)json).put("rom", deviceInfo.getRom().getName() + ' ' + deviceInfo.getRom().getVersionName());
            ((JsonObjectBuilder)json).put("suggestion_type", suggestionType);
            // Same fallback as submitAppFeedback: if encryption returns null, the contact is sent
            // in plain text under "from".
            if (encryptedContact != null) {
                ((JsonObjectBuilder)json).put("encrypted_from", encryptedContact);
            } else {
                ((JsonObjectBuilder)json).put("from", contact);
            }

            ((JsonObjectBuilder)json).put("contact_func", this.getContactType().getValue());
            ((JsonObjectBuilder)json).put("message", message);
            ((JsonObjectBuilder)json).put("problem", ((JsonObjectBuilder)json).json(problemJson -> {
                // The nested problem object is added even when nothing is selected, and its type
                // is then null.
                SuggestionProblem problem = this.getSelectedProblem();
                ((JsonObjectBuilder)problemJson).put("type", problem != null ? problem.getId() : null);
                // subtype is left out for an empty set rather than sent as an empty array.
                if (!this.getSelectedSubtypes().isEmpty()) {
                    ((JsonObjectBuilder)problemJson).put("subtype", new JSONArray(this.getSelectedSubtypes()));
                }

                return Unit.INSTANCE;
            }));
            // link and log are added only for non-empty strings, and screenshots only for a
            // non-null array, so an empty JSONArray is still sent.
            if (downloadLink.length() > 0) {
                ((JsonObjectBuilder)json).put("link", downloadLink);
            }

            if (picArray != null) {
                ((JsonObjectBuilder)json).put("screenshots", picArray);
            }

            if (diagnosisResult.length() > 0) {
                ((JsonObjectBuilder)json).put("log", diagnosisResult);
            }

            return Unit.INSTANCE;
        });
        this.postSuggestion(jsonObject);
    }

    /**
     * Sends the payload as the request body and delivers callbacks on the main thread, which is
     * why setValue, not postValue, can be used on the LiveData.
     */
    public final void postSuggestion(JSONObject jsonObject) {
        RequestBody requestBody = ExtensionsKt.toRequestBody(jsonObject);
        this.apiService.postSuggestion(requestBody).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                SuggestionViewModel.this.getSubmitResultLiveData().setValue(true);
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                // false is set before the error body is examined, so observers see the failure
                // even when parsing fails afterwards.
                SuggestionViewModel.this.getSubmitResultLiveData().setValue(false);
                if (httpException != null) {
                    try {
                        SuggestionViewModel viewModel = SuggestionViewModel.this;
                        // Any exception while reading or parsing the body lands in the catch
                        // below, which prints it and shows a generic network toast instead of
                        // setting errorLiveData.
                        ResponseBody errorBody = httpException.response().errorBody();
                        if (errorBody != null) {
                            String error = errorBody.string();
                            if (error != null) {
                                // The parsed entity is set as returned; if the body is not valid
                                // ErrorEntity JSON, the catch handles it.
                                ErrorEntity errorEntity = (ErrorEntity)JsonUtils.fromJson(error, ErrorEntity.class);
                                viewModel.getErrorLiveData().setValue(errorEntity);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ToastUtils.show(SuggestionViewModel.this.getApplication(), "提交失败，请检查网络状态");
                    }
                }

            }
        });
    }

    public final void setContactType(@NotNull ContactType contactType) {
        this.contactType = contactType;
    }

    public final void setOwnerType(@NotNull String ownerType) {
        this.ownerType = ownerType;
    }

    public final void setVersionInfo(@NotNull String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public final void setExtraInfo(@NotNull String info) {
        this.extraInfo = info;
    }

    /**
     * Stores the caller's set itself, so later changes to that set reach the next payload.
     */
    public final void setSelectedSubtypes(@NotNull HashSet<String> selectedSubtypes) {
        this.selectedSubtypes = selectedSubtypes;
    }

    /**
     * Does not reload problems; call loadSuggestionProblems afterwards for problemsLiveData to
     * follow the new selection.
     */
    public final void setSelectedProblem(@Nullable SuggestionProblem selectedProblem) {
        this.selectedProblem = selectedProblem;
    }

    // Uploads the credential pictures first, then the screenshots, then submits the feedback.
    public final void uploadImagesAndSubmit(@NotNull List<String> credentialsFileList, @NotNull List<String> screenshotsFileList, @Nullable MessageDialogFragment dialog, @NotNull String contact, @NotNull String content, @NotNull String appName, @NotNull String credentials, boolean isCredentialsPics) {
        List<String> uploadList;
        // The first pass (isCredentialsPics true) starts from empty result lists. The second pass
        // does not clear them, so the credential URLs from the first pass survive until
        // submission.
        if (isCredentialsPics) {
            uploadList = credentialsFileList;
            this.uploadedCredentialPics.clear();
            this.uploadedScreenshots.clear();
        } else {
            uploadList = screenshotsFileList;
        }

        // Results arrive through onUploaded, and completion of the batch through onFinish.
        UploadImageUtils.INSTANCE.uploadImagesWithResult(UploadImageUtils.UploadType.suggestion, uploadList, false, new UploadImageUtils.BatchUploadListener() {
            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Both result lists are emptied on error so that a later attempt starts without
                // stale URLs.
                SuggestionViewModel.this.uploadedCredentialPics.clear();
                SuggestionViewModel.this.uploadedScreenshots.clear();
                ToastUtils.show(SuggestionViewModel.this.getApplication(), "上传失败");
            }

            @Override
            public void onUploaded(@NotNull Map<String, String> map) {
                // Only the map values, the remote URLs, are kept; which list receives them depends
                // on the pass that is running.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (isCredentialsPics) {
                        SuggestionViewModel.this.uploadedCredentialPics.add(entry.getValue());
                    } else {
                        SuggestionViewModel.this.uploadedScreenshots.add(entry.getValue());
                    }
                }

            }

            @Override
            public void onFinish() {
                // After the credentials finish, the method calls itself with isCredentialsPics
                // false to upload the screenshots with the same arguments; after the screenshots
                // finish, it submits both lists as JSON arrays. For example, 2 credentials and 3
                // screenshots give two upload calls and then one submission.
                if (isCredentialsPics) {
                    SuggestionViewModel.this.uploadImagesAndSubmit(credentialsFileList, screenshotsFileList, dialog, contact, content, appName, credentials, false);
                } else {
                    SuggestionViewModel.this.submitAppFeedback(contact, content, appName, credentials, new JSONArray(SuggestionViewModel.this.uploadedCredentialPics), new JSONArray(SuggestionViewModel.this.uploadedScreenshots));
                }

            }
        });
    }

    /**
     * Single-pass counterpart for link-style feedback: uploads fileList, shows progress in the
     * dialog, and then submits with the URLs that came back.
     */
    public final void uploadFilesAndSubmit(@NotNull List<String> fileList, @Nullable MessageDialogFragment dialog, @NotNull String contact, @NotNull String content, @NotNull String downloadLink, @NotNull String diagnosisResult) {
        UploadImageUtils.INSTANCE.uploadImages(UploadImageUtils.UploadType.suggestion, fileList, false, new UploadImageUtils.MultiUploadListener() {
            @Override
            public void onProgress(long total, long current) {
                // For example, current 150 of total 200 gives 75. The value is capped at 99, so
                // 100% never shows while uploading. With total 0, a positive current becomes
                // Infinity, which casts to Integer.MAX_VALUE and is then capped at 99, while 0
                // over 0 is NaN, which casts to 0.
                int progress = (int)((float)current / (float)total * 100F);
                if (progress >= 100) {
                    progress = 99;
                }

                if (dialog != null) {
                    dialog.setMessage("图片上传中 " + progress + "%");
                }

            }

            @Override
            public void onPrepared(@NotNull List<String> imageUrls) {
            }

            @Override
            public void onFailed(@NotNull Map<String, ? extends Exception> errorMap) {
                // Failure dismisses the dialog and shows a toast; this callback makes no
                // submission.
                if (dialog != null) {
                    dialog.dismiss();
                }

                ToastUtils.show(SuggestionViewModel.this.getApplication(), "上传失败");
            }

            @Override
            public void onPartialResult(@NotNull Map<String, String> imageUrlMap) {
            }

            @Override
            public void onFinished(@NotNull LinkedHashMap<String, String> imageUrlMap, @NotNull Map<String, ? extends Exception> errorMap) {
                // URLs follow the map's insertion order. Files reported in errorMap are simply
                // absent, and the feedback is still submitted with the rest.
                JSONArray screenshots = new JSONArray();

                for (Map.Entry<String, String> entry : imageUrlMap.entrySet()) {
                    screenshots.put(entry.getValue());
                }

                SuggestionViewModel.this.submitFeedbackWithLink(contact, content, downloadLink, screenshots, diagnosisResult);
            }
        });
    }

    @NotNull
    public final ContactType getContactType() {
        return this.contactType;
    }

    @NotNull
    public final String getOwnerType() {
        return this.ownerType;
    }

    @NotNull
    public final MutableLiveData<ErrorEntity> getErrorLiveData() {
        return this.errorLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSubmitResultLiveData() {
        return this.submitResultLiveData;
    }

    /**
     * Fetches the second level of problems for the currently selected problem type.
     */
    @SuppressLint({"CheckResult"})
    public final void loadSuggestionProblems() {
        // With no selection, the list is cleared locally and no request is made.
        if (this.selectedProblem == null) {
            this.problemsLiveData.setValue(CollectionsKt.emptyList());
        } else {
            // The id is read again with a null check because the field is mutable; checkNotNull
            // throws if join returns null.
            String typeId = KeyValueJoiner.join("type_id", this.selectedProblem != null ? this.selectedProblem.getId() : null);
            Intrinsics.checkNotNull(typeId);
            this.apiService.getSuggestionProblem(typeId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<SuggestionProblem>>() {
                @Override
                public void onSuccess(@NotNull List<SuggestionProblem> data) {
                    // Keeps at most the first 9 entries; a shorter list is kept whole.
                    SuggestionViewModel.this.getProblemsLiveData().setValue(CollectionsKt.take(data, 9));
                }

                @Override
                public void onFailure(@NotNull Exception exception) throws IOException {
                    // Failure leaves problemsLiveData with its previous value and only shows a
                    // toast.
                    super.onFailure(exception);
                    ToastUtils.show(SuggestionViewModel.this.getApplication(), "网络异常");
                }
            });
        }

    }

    @NotNull
    public final MutableLiveData<List<SuggestionProblem>> getProblemsLiveData() {
        return this.problemsLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void loadProblemTypes() {
        String suggestTypeQuery = KeyValueJoiner.join("suggestion_type", this.suggestType);
        Intrinsics.checkNotNull(suggestTypeQuery);
        this.apiService.getSuggestionProblemType(suggestTypeQuery).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<SuggestionProblem>>() {
            @Override
            public void onSuccess(@NotNull List<SuggestionProblem> data) {
                // Keeps at most the first 9 types, the same limit used for problems.
                SuggestionViewModel.this.getProblemTypesLiveData().setValue(CollectionsKt.take(data, 9));
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                ToastUtils.show(SuggestionViewModel.this.getApplication(), "网络异常");
            }
        });
    }

    @NotNull
    public final MutableLiveData<List<SuggestionProblem>> getProblemTypesLiveData() {
        return this.problemTypesLiveData;
    }

    @NotNull
    public final String getVersionInfo() {
        return this.versionInfo;
    }

    /**
     * Sets every field before calling loadProblemTypes last, so the request and its callback find
     * apiService and problemTypesLiveData already assigned.
     */
    public SuggestionViewModel(@NotNull Application application, @NotNull String mSuggestType, @NotNull String mHiddenHint, boolean isQa, @NotNull String mQaContentId, boolean isComment) {
        super(application);
        this.suggestType = mSuggestType;
        this.hiddenHint = mHiddenHint;
        this.isQa = isQa;
        this.qaContentId = mQaContentId;
        this.isComment = isComment;
        this.apiService = RetrofitManager.Companion.getInstance().getApi();
        this.problemTypesLiveData = new MutableLiveData();
        this.problemsLiveData = new MutableLiveData();
        this.submitResultLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.contactType = ContactType.QQ;
        this.ownerType = "person";
        this.extraInfo = "";
        this.versionInfo = "";
        this.uploadedCredentialPics = new ArrayList();
        this.uploadedScreenshots = new ArrayList();
        if (!Intrinsics.areEqual(mSuggestType, SuggestType.COPYRIGHT.getType())) {
            this.loadProblemTypes();
        }

    }

    /**
     * Builds the view model from the stored constructor values whatever modelClass is requested.
     * The Application comes from ApplicationDelegate.
     */
    public static final class SuggestionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String suggestType;
        @NotNull
        public final String hiddenHint;
        public final boolean isQa;
        @NotNull
        public final String qaContentId;
        public final boolean isComment;

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application app = ApplicationDelegate.getApplication();
            // The cast to T is unchecked, so asking for a different class fails only where the
            // caller uses the result, with a ClassCastException.
            return (T)(new SuggestionViewModel(app, this.suggestType, this.hiddenHint, this.isQa, this.qaContentId, this.isComment));
        }

        /**
         * The five values are stored unchanged and passed to every view model this factory
         * creates.
         */
        public SuggestionViewModelFactory(@NotNull String mSuggestType, @NotNull String mHiddenHint, boolean isQa, @NotNull String mQaContentId, boolean isComment) {
            super();
            this.suggestType = mSuggestType;
            this.hiddenHint = mHiddenHint;
            this.isQa = isQa;
            this.qaContentId = mQaContentId;
            this.isComment = isComment;
        }
    }

    /**
     * Has no members; COMPANION holds one instance of it.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
