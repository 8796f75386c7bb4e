/*
 * A rich-text editor screen for writing a new answer to a question or changing an existing one.
 * The arguments read in onCreate pick the mode: a new answer loads its server draft and is
 * auto-saved every 15 seconds through handler message 1, while an existing answer shows the
 * content it was passed. A picked gallery image is uploaded at once and shown in the editor by its
 * local file URI, and uploadedImages maps that path to the server URL so that every post or draft
 * save swaps the URLs in first. Posting runs a login check, then a plain-text length check, then
 * either an update or a create request. Leaving the screen asks for confirmation, and for a new
 * answer it can save a draft before finishing.
 */
package com.gh.gamecenter.qa.answer.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.common.util.AskErrorResponseUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.ClickUtils;
import com.gh.common.util.DialogUtils;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.common.util.LoginUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.UploadImageUtils;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.normal.NormalFragment;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AnswerEditFragment extends NormalFragment {

    /**
     * Makes sure the mobile-data warning appears at most once for this fragment instance.
     */
    private boolean mobileWarningShown;
    /**
     * Keys are HTML-encoded local paths, which is how they appear in the editor's HTML, and values
     * are server URLs. Its size also drives the 50-image limit in pickImage.
     */
    private Map<String, String> uploadedImages = new HashMap<>();
    private Dialog uploadCancelDialog;
    /**
     * When true, a successful post also opens the answer detail screen before this activity
     * finishes.
     */
    private boolean openInNewPage;

    @BindView(R.id.answer_edit_text)
    RichEditor mEditContent;
    @BindView(R.id.answer_edit_placeholder)
    View mEditPlaceholder;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.answer_edit_img_icon)
    ImageView mImgIcon;
    @BindView(R.id.answer_edit_question)
    TextView mTitle;

    private WaitingDialogFragment waitingDialog;

    /**
     * savedContent is the last content known to be on the server: the passed answer, a loaded
     * draft or the last auto-save. onBackPressed compares against it to decide whether to prompt.
     */
    private String questionId, questionTitle, answerId, answerContent, savedContent, draftId;

    private Disposable uploadDisposable;

    /**
     * Counts silent auto-saves: the first three successes raise it to 3, and the fourth resets it
     * to 0 and shows the toast, so the toast appears on every fourth auto-save.
     */
    private int draftSaveCount;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1 is the auto-save tick, and it schedules itself again, so once started in
        // onCreate it repeats every 15 seconds. It keeps running even if loadDraft later fills in
        // answerId.
        if (msg.what == 1) {
            saveDraft(false);
            mBaseHandler.sendEmptyMessageDelayed(1, 15000);   // 每15秒自动调一次保存草稿
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_edit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // Request code 13 is the gallery pick started in pickImage.
        switch (requestCode) {
            case 13:
                Uri uri = data.getData();
                if (uri == null || getActivity() == null)
                    return;

                // The DATA column turns the picked URI into a file path. A null cursor, an empty
                // result or a missing column ends the method silently.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getActivity().getContentResolver()
                        .query(uri, filePathColumn, null,
                                null, null);
                if (cursor == null) {
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (!cursor.moveToFirst() || columnIndex < 0) {
                    cursor.close();
                    return;
                }
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                // Both sides are in bytes. The hint shows whole megabytes through integer
                // division, for example 10485760 / 1024 / 1024 = 10.
                if (new File(picturePath).length() > ImageUtils.getUploadFileMaxSize()) {
                    long maxSize = ImageUtils.getUploadFileMaxSize() / 1024 / 1024;
                    Utils.toast(getContext(), getString(R.string.pic_max_hint, maxSize)); // 图片过大提示
                    return;
                }

                uploadImage(picturePath);
                Utils.log("picturePath = " + picturePath);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMenu(R.menu.menu_answer_post);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            answerId = bundle.getString("answerId");
            answerContent = bundle.getString("answerContent");
            questionId = bundle.getString("questionsId");
            questionTitle = bundle.getString("questionsTitle");
            openInNewPage = bundle.getBoolean("openInNewPage");
            draftId = bundle.getString("draft_id");
            // Auto-saving is started only for a new answer, that is, when no answerId was passed.
            if (TextUtils.isEmpty(answerId)) {
                mBaseHandler.sendEmptyMessageDelayed(1, 15000);   // 开始定时保存草稿
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle.setText(questionTitle);
        mEditContent.setPadding(20, 15, 20, 15);
        mEditContent.setOnTextChangeListener(text -> {
            // An image-only answer has empty plain text, so the "<img src" check is what keeps the
            // placeholder hidden in that case.
            if (text.contains("<img src") || !TextUtils.isEmpty(mEditContent.getText()))
                mEditPlaceholder.setVisibility(View.GONE);
            else
                mEditPlaceholder.setVisibility(View.VISIBLE);
        });
        // Once the editor page has loaded, it scrolls toward the end of the content, asks for the
        // soft keyboard and focuses the editor 800 ms later.
        mEditContent.setOnInitialLoadListener(isReady -> {
            if (isReady) {
                mEditContent.scrollTo(0, 10000000);
                try {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEditContent, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mEditContent.postDelayed(() -> mEditContent.focusEditor(), 800);
            }
        });

        // Edit mode shows the passed content at once and treats it as already saved. New-answer
        // mode fills the editor later, when loadDraft returns.
        if (!TextUtils.isEmpty(answerId)) {
            setNavigationTitle(getString(R.string.answer_patch_title));
            savedContent = answerContent;
            mEditContent.setHtml(answerContent, false);
        } else {
            setNavigationTitle(getString(R.string.answer_edit_title));
            loadDraft();
        }
        // The editor page calls onPaste through this bridge name, so the name must match the
        // page's script.
        mEditContent.addJavascriptInterface(new onPasteListener(), "onPasteListener");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        if ((menuItem.getItemId() == R.id.menu_answer_post)
                && !(ClickUtils.isFastDoubleClick(R.id.menu_answer_post, 5000L))) {
            postAnswer();
        }
    }

    private void uploadImage(String picturePath) {
        if (getContext() == null)
            return;
        waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.post_img));
        // This runs when the waiting dialog is cancelled. It asks for confirmation only while the
        // upload is still in progress, and confirming disposes the upload and closes both dialogs.
        waitingDialog.showWithListener(getChildFragmentManager(), null, () -> {
            if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
                uploadCancelDialog = DialogUtils.showWarningDialog(getContext(), "提示", "图片正在上传中，确定取消吗？", "确定", "取消",
                        () -> {
                            uploadDisposable.dispose();
                            if (waitingDialog != null) {
                                waitingDialog.dismissAllowingStateLoss();
                            }
                            if (uploadCancelDialog != null) {
                                uploadCancelDialog.dismiss();
                            }
                        }, null);
            }
        });

        uploadDisposable = UploadImageUtils.INSTANCE.uploadImage(UploadImageUtils.UploadType.answer, picturePath, false, new UploadImageUtils.OnUploadImageListener() {

            @Override
            public void onProgress(long max, long progress) {
                // For example, 512 of 1024 bytes gives 50. The value is capped at 99 so that 100%
                // never shows before onSuccess. With max 0, float division gives NaN (cast to 0)
                // or Infinity (cast to Integer.MAX_VALUE, then capped to 99).
                int uploadProgress = (int) ((float) progress / max * 100);
                if (uploadProgress >= 100)
                    uploadProgress = 99;
                if (waitingDialog != null)
                    waitingDialog.updateMessage("图片上传中 " + uploadProgress + "%");
            }

            @Override
            public void onSuccess(String url) {
                if (waitingDialog != null)
                    waitingDialog.dismissAllowingStateLoss();
                if (uploadCancelDialog != null)
                    uploadCancelDialog.dismiss();

                uploadedImages.put(TextUtils.htmlEncode(picturePath), url); // 存储映射关系
                mEditContent.insertImage("file:///" + picturePath);
            }

            @Override
            public void onError(Throwable error) {
                if (waitingDialog != null)
                    waitingDialog.dismissAllowingStateLoss();
                if (uploadCancelDialog != null)
                    uploadCancelDialog.dismiss();

                // A 403 is reported as a rejected image; any other error is reported as a network
                // failure.
                if (error != null && error instanceof HttpException) {
                    if (((HttpException) error).code() == 403) {
                        toast("图片违规");
                        return;
                    }
                }
                toast("图片上传失败，请检查网络");
            }
        });


    }

    public void postAnswer() {
        if (getContext() == null)
            return;
        CheckLoginUtils.checkLogin(getContext(), () -> {
            // Everything inside runs through CheckLoginUtils, so the waiting dialog and the submit
            // happen only from within its callback.
            waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.vote_post));
            waitingDialog.show(getChildFragmentManager(), null);

            // 把编辑器的内容取出来, 并替换uploadedImages映射关系(把原始图片的本地地址换为服务器地址)
            String content = mEditContent.getHtml();
            // String.replace swaps every occurrence, so an image inserted several times gets the
            // server URL in each place.
            for (String old : uploadedImages.keySet()) {
                content = content.replace("file:///" + old, uploadedImages.get(old));
            }

            submitAnswer(content);
        });
    }

    private void submitAnswer(String content) {
        @SuppressLint("CheckResult") Observable<ResponseBody> observable;

        // 如果文本长度少于6个字则提示错误
        int textLength = mEditContent.getText().length();
        if (textLength < 6) {
            if (waitingDialog != null)
                waitingDialog.dismissAllowingStateLoss();
            toastRes(R.string.answer_beneath_length_limit);
            return;
        } else if (textLength > 10000) {
            if (waitingDialog != null)
                waitingDialog.dismissAllowingStateLoss();

            int dialogContentResId = R.string.answer_exceed_length_limit;
            DialogUtils.showWarningDialog(
                    getContext(),
                    getString(R.string.answer_post_failed),
                    String.format(getString(dialogContentResId), Integer.toString(textLength - 10000)),
                    getString(R.string.answer_resume_edit),
                    "",
                    () -> {
                    },
                    null);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // A non-empty answerId, either passed in or set from a draft by loadDraft, updates that
        // answer; otherwise a new answer is created under questionId.
        if (!TextUtils.isEmpty(answerId)) {
            observable = RetrofitManager.getInstance(getContext()).getApi().updateAnswer(body, answerId);
        } else {
            observable = RetrofitManager.getInstance(getContext()).getApi().postAnswer(body, questionId);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        if (waitingDialog != null)
                            waitingDialog.dismissAllowingStateLoss();
                        toast("发布成功");
                        // id stays null if the body is not JSON or has no "_id"; the result intent
                        // is still set and the screen still finishes.
                        String id = null;
                        try {
                            JSONObject tmp = new JSONObject(responseBody.string());
                            id = tmp.getString("_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (getActivity() != null) {
                            Intent intent = new Intent();
                            // Returns the content after URL replacement, so the caller gets server
                            // image URLs rather than local paths.
                            intent.putExtra("answerContent", content);
                            intent.putExtra("answerId", id);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            if (openInNewPage) {
                                Intent detailIntent = AnswerDetailActivity.getIntent(getContext(), id, "(新建回答)", "编辑答案");
                                getActivity().startActivity(detailIntent);
                            }
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        if (waitingDialog != null) {
                            waitingDialog.dismissAllowingStateLoss();
                        }
                        String body = null;
                        // Only a 403 whose JSON body has code 403037 is handled here, as a deleted
                        // question. With no draft, the screen can only be closed; with a draft,
                        // the user can delete it or leave. Any other failure goes on to the
                        // generic hint.
                        if (e != null && e.code() == 403) {
                            try {
                                body = e.response().errorBody().string();
                                if (new JSONObject(body).getInt("code") == 403037) {
                                    if (TextUtils.isEmpty(draftId))
                                        DialogUtils.showWarningDialog(getContext(), "发布失败", "问题已被删除，无法发布回答", "好吧", "", () -> {
                                            if (getActivity() != null)
                                                getActivity().finish();
                                        }, null);
                                    else
                                        DialogUtils.showWarningDialog(getContext(), "发布失败", "问题已被删除，需要删除草稿吗？", "删除草稿", "暂不", () -> {
                                            deleteDraft();
                                        }, () -> {
                                            if (getActivity() != null)
                                                getActivity().finish();
                                        });
                                    return;
                                }
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }
                        // body is still null here unless a 403 error body was read.
                        LoginUtils.outputErrorHint(body, getContext(), false);
                    }
                });

    }

    /**
     * Deletes the draft named by draftId for the current user. Success finishes with RESULT_OK;
     * failure shows a toast and leaves the screen open.
     */
    void deleteDraft() {
        RetrofitManager.getInstance(getContext()).getApi().deleteAnswerDrafts(UserManager.getInstance().getUserId(), draftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {

                    @Override
                    public void onResponse(ResponseBody responseBody) {
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        toastRes(R.string.loading_network_error);
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        // With no login token the default back behaviour runs with no prompt, because saveDraft
        // also returns early without a token.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken()))
            return false;
        if (!TextUtils.isEmpty(answerId)) {
            showExitEditConfirm();
            return true;
        } else if (!TextUtils.isEmpty(mEditContent.getHtml()) && (TextUtils.isEmpty(savedContent) || !savedContent.equals(mEditContent.getHtml()))) {
            showExitDraftConfirm();
            return true;
        }
        return false;
    }

    private void showExitEditConfirm() {
        // The cancel callback finishes the activity and drops the unsaved edits; the answer on the
        // server is not touched.
        DialogUtils.showCancelAlertDialog(getActivity(), "提示", "确定退出修改？已修改的内容将丢失", "继续写", " 退出", null, new DialogUtils.CancelListener() {
            @Override
            public void onCancel() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void showExitDraftConfirm() {
        DialogUtils.showCancelAlertDialog(getActivity(), "提示", "确定要退出吗？退出后回答将保存到草稿箱", "继续写", " 退出", null, new DialogUtils.CancelListener() {
            @Override
            public void onCancel() {
                // saveDraft(true) finishes the screen only after the save succeeds, or at once
                // when the content is empty; a failed save leaves the user in the editor.
                saveDraft(true);
            }
        });
    }

    private void saveDraft(boolean isFinish) {
        // URL replacement happens before any early return, so drafts never store local file paths
        // for images already uploaded.
        String content = mEditContent.getHtml();
        for (String old : uploadedImages.keySet()) {
            content = content.replace("file:///" + old, uploadedImages.get(old));
        }

        if (TextUtils.isEmpty(UserManager.getInstance().getToken()))
            return;
        // With empty content, an exit save finishes without a request and an auto-save is skipped.
        if (isFinish && TextUtils.isEmpty(content) && getActivity() != null) {
            getActivity().finish();
            return;
        }
        if (!isFinish && TextUtils.isEmpty(content))
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("question_id", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        String finalContent = content;
        RetrofitManager.getInstance(getContext()).getApi().postAnswerDrafts(body, UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        if (getActivity() != null && isFinish) {
                            Intent intent = new Intent();
                            intent.putExtra("answerContent", finalContent);
                            // Result code 110 tells the caller that a draft was saved, which is
                            // distinct from the RESULT_OK set after posting.
                            getActivity().setResult(110, intent);
                            getActivity().finish();
                            toast("回答已保存到草稿箱");
                        } else if (!isFinish) {
                            if (draftSaveCount >= 3) {
                                draftSaveCount = 0;
                                toast("回答已保存到草稿箱");
                            } else {
                                draftSaveCount++;
                            }
                            // Only auto-saves update savedContent, so a later back press does not
                            // prompt when nothing has changed since the last save.
                            savedContent = finalContent;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        toast("保存失败");
                        AskErrorResponseUtils.handleError(getContext(), e);
                    }
                });
    }

    private void loadDraft() {
        // On success the draft's content fills the editor and becomes savedContent. A draft
        // carrying an answer_id switches later posts to update mode. getString throws when a key
        // is missing, so a missing "content" also skips reading "answer_id".
        RetrofitManager.getInstance(getContext()).getApi().getUserAnswerDrafts(questionId, Utils.getTime(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String content = jsonObject.getString("content");
                            if (!TextUtils.isEmpty(content)) {
                                mEditContent.setHtml(content, false);
                                savedContent = content;
                            }
                            String id = jsonObject.getString("answer_id");
                            if (!TextUtils.isEmpty(id))
                                answerId = id;
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    @OnClick({R.id.answer_edit_img_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answer_edit_img_icon:
                // On mobile data the warning appears once and the gallery opens after it is
                // confirmed; on Wi-Fi, or after the first warning, the gallery opens directly.
                if (!mobileWarningShown && !NetworkUtils.isWifiConnected(getContext())) {
                    mobileWarningShown = true;
                    DialogUtils.showWarningDialog(getContext(), "警告",
                            "当前使用移动网络，上传图片会消耗手机流量", "我知道了", "", new DialogUtils.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    pickImage();
                                }
                            }, null);
                } else {
                    pickImage();
                }
                break;
        }
    }

    private void pickImage() {
        // The limit counts successful uploads, not the images currently in the editor, so images
        // deleted from the text still count toward the 50.
        if (uploadedImages.size() >= 50) {
            toastRes(R.string.answer_edit_max_img_hint); // 提醒用户只能上传50张图片
            return;
        }
        Intent intent;
        try {
            Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            intent = new Intent(Intent.ACTION_PICK, externalContentUri);
            // Any exception here, such as no app being able to handle the pick intent, leads to
            // the hint toast.
            startActivityForResult(intent, 13);

        } catch (Exception e) {
            toastRes(R.string.media_image_hint); // 无法上传图片
            e.printStackTrace();
        }
    }

    /**
     * The WebView calls JavascriptInterface methods on a background thread, which is why the
     * insertion is posted to the handler.
     */
    private class onPasteListener {
        @JavascriptInterface
        public void onPaste() {
            ClipboardManager clipboardManager = (ClipboardManager) HaloApp.getInstance().getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.getText() != null && !TextUtils.isEmpty(clipboardManager.getText().toString())) {
                // Line breaks are removed and the text is HTML-encoded, so the pasted text goes in
                // as literal text on one line rather than as markup.
                String content = TextUtils.htmlEncode(clipboardManager.getText().toString().replaceAll("[\r\n]",""));
                mBaseHandler.post(() -> mEditContent.insertHtml(content));
            }
        }
    }
}
