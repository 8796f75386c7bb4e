/*
 * Lets the user write a new answer to a question, or edit an existing one, in a rich HTML editor.
 * The arguments set the mode: a non-empty answerId means editing; otherwise a saved draft is
 * loaded and auto-saved every 15 seconds through the fragment's message handler. Each picked
 * gallery image is uploaded straight away, shown from its local file URL and recorded in
 * uploadedImages. submitAnswer and saveDraft then swap each local URL for its uploaded one before
 * sending. A successful post, or a save before leaving, hands the content back to the calling
 * activity with setResult and finishes it; back presses are intercepted so the user confirms
 * before leaving.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.common.util.AskErrorResponseUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.normal.NormalFragment;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerEditFragment extends NormalFragment {

    @BindView(R.id.answer_edit_title)
    TextView mTitle;

    @BindView(R.id.answer_edit_content)
    RichEditor mEditContent;

    @BindView(R.id.answer_placeholder)
    View mEditPlaceholder;

    @BindView(R.id.answer_edit_img_icon)
    ImageView mImgIcon;

    /**
     * Shared by uploadImage, submitAnswer and postAnswerContent; every network callback dismisses
     * whichever dialog was shown last.
     */
    private WaitingDialogFragment waitingDialog;

    private String answerId;

    private String answerContent;

    private String questionsId;

    private String questionsTitle;

    /**
     * Counts successful auto-saves since the last "saved" toast; see the counter logic in
     * onSaveSuccess.
     */
    private int saveRetryCount;

    /**
     * Maps a picked image's local file path to the URL returned by its upload; only uploads with
     * status 200 are added. Picking the same path again overwrites its entry, so it does not count
     * twice against the 50-image cap.
     */
    private Map<String, String> uploadedImages = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_answer_edit;
    }

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);

        // Message 1 is the auto-save tick: it saves without leaving the screen and re-posts
        // itself, so the one message sent in onCreate keeps the 15-second cycle going.
        if (message.what == 1) {
            saveDraft(false);
            baseHandler.sendEmptyMessageDelayed(1, 15000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // 13 is the request code used by onClick for the gallery pick.
            if (requestCode == 13) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    if (getActivity() == null) {
                        return;
                    }
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // An empty result or a missing DATA column ends the pick without uploading
                    // anything.
                    if (!cursor.moveToFirst() || columnIndex < 0) {
                        cursor.close();
                        return;
                    }
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    uploadImage(picturePath);
                    Utils.log("picturePath = " + picturePath);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            answerId = args.getString("answerId");
            answerContent = args.getString("answerContent");
            questionsId = args.getString("questionsId");
            questionsTitle = args.getString("questionsTitle");

            // Only new answers start the auto-save cycle here, but answerId can still be filled in
            // later by loadDraft.
            if (TextUtils.isEmpty(answerId)) { // 非修改回答，自动保存草稿
                baseHandler.sendEmptyMessageDelayed(1, 15000);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initMenu(R.menu.menu_answer_post);

        mTitle.setText(questionsTitle);

        mEditContent.setPadding(20, 15, 20, 15);
        mEditContent.setOnTextChangeListener(s -> {
            // The placeholder shows only when the plain text is empty and the HTML has no image
            // tag, so an answer holding just a picture still hides it.
            if (!s.contains("<img src") && TextUtils.isEmpty(mEditContent.getText())) {
                mEditPlaceholder.setVisibility(View.VISIBLE);
            } else {
                mEditPlaceholder.setVisibility(View.GONE);
            }
        });
        mEditContent.setOnInitialLoadListener(isReady -> {
            if (isReady) {
                // Scrolls far past any content to land at the end of prefilled HTML, asks for the
                // soft keyboard, and then focuses the editor after an 800 ms delay.
                mEditContent.scrollTo(0, 10000000);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditContent, InputMethodManager.SHOW_IMPLICIT);
                mEditContent.postDelayed(() -> {
                    mEditContent.focusEditor();
                }, 800);
            }
        });

        if (!TextUtils.isEmpty(answerId)) { // 修改回答填充内容
            setNavigationTitle(getString(R.string.answer_patch_title));
            mEditContent.setHtml(answerContent, false);
        } else { // 新回答加载草稿内容
            setNavigationTitle(getString(R.string.answer_edit_title));
            // loadDraft fills the editor asynchronously and may set answerId from the draft.
            loadDraft();
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_answer_post) {
            submitAnswer();
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.answer_edit_img_icon) {
            // The cap counts entries in uploadedImages, that is, images uploaded during this
            // session, not images currently in the HTML; deleting an image from the editor does
            // not free a slot.
            if (uploadedImages.size() >= 50) {
                toastRes(R.string.answer_edit_max_img_hint);
                return;
            }

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 13);
        }
    }

    private void uploadImage(final String picturePath) {
        if (getContext() == null) {
            return;
        }

        // Blocks the screen until one of the upload callbacks runs; both callbacks dismiss the
        // dialog with state loss allowed.
        waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.post_img));
        waitingDialog.show(getChildFragmentManager(), null);

        ImageUtils.INSTANCE.uploadImageToTencent(getContext(), picturePath, new ImageUtils.OnPostImageListener() {

            @Override
            public void onPostSuccess(JSONObject response) {
                if (waitingDialog != null) {
                    waitingDialog.dismissAllowingStateLoss();
                }

                if (response == null) { // 上传失败
                    toast("图片上传失败，请检查网络");
                    return;
                }

                try {
                    // Status 200 records the mapping and inserts the image; 403 reports a rejected
                    // image; any other status shows the network failure toast. A response without
                    // these keys is only logged, with no toast.
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) { // 上传成功
                        String icon = response.getString("icon");
                        uploadedImages.put(picturePath, icon);
                        // The editor shows the local copy; the uploaded URL replaces it only when
                        // content is sent or saved.
                        mEditContent.insertImage("file:///" + picturePath);
                    } else if (statusCode == 403) {
                        toast("图片违规");
                    } else {
                        toast("图片上传失败，请检查网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure() {
                if (waitingDialog != null) {
                    waitingDialog.dismissAllowingStateLoss();
                }
                toast("图片上传失败，请检查网络");
            }
        });
    }

    public void submitAnswer() {
        if (getContext() == null) {
            return;
        }

        // The lambda given to checkLogin shows the waiting dialog, rewrites the HTML and passes it
        // to postAnswerContent, which checks the length before posting.
        CheckLoginUtils.checkLogin(getContext(), () -> {
            waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.vote_post));
            waitingDialog.show(getChildFragmentManager(), null);

            String content = mEditContent.getHtml();
            for (String picturePath : uploadedImages.keySet()) { // 替换链接
                String url = uploadedImages.get(picturePath);
                content = content.replace("file:///" + picturePath, url);
            }
            postAnswerContent(content);
        });
    }

    private void postAnswerContent(final String content) {
        // Limits are measured on the editor's plain text, not on the HTML being sent, so markup
        // and image tags do not count. Under 6 characters shows a toast; over 10000 shows a dialog
        // giving the excess, for example 10050 characters reports 50. Both rejections dismiss the
        // dialog that submitAnswer opened.
        int length = mEditContent.getText().length();
        if (length < 6) {
            if (waitingDialog != null) {
                waitingDialog.dismissAllowingStateLoss();
            }
            toastRes(R.string.answer_beneath_length_limit);
            return;
        } else if (length > 10000) {
            if (waitingDialog != null) {
                waitingDialog.dismissAllowingStateLoss();
            }
            DialogUtils.showWarningDialog(getContext(), getString(R.string.answer_post_failed),
                    String.format(getString(R.string.answer_exceed_length_limit), Integer.toString(length - 10000)),
                    getString(R.string.answer_resume_edit), "", () -> {
                    }, null);
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data.toString());

        Observable<ResponseBody> observable;
        // answerId picks the endpoint: an update by answer id, or a new post under questionsId. It
        // comes from the arguments or from a draft read in loadDraft.
        if (!TextUtils.isEmpty(answerId)) { // 修改回答
            observable = RetrofitManager.getInstance(getContext()).getApi().updateAnswer(body, answerId);
        } else { // 发布新回答
            observable = RetrofitManager.getInstance(getContext()).getApi().postAnswer(body, questionsId);

        }

        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // they touch the dialog and the activity.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);

                        if (waitingDialog != null) {
                            waitingDialog.dismissAllowingStateLoss();
                        }

                        toast("发布成功");

                        // This local answerId hides the field. It stays null if the body is not
                        // JSON with an "_id" key, and the result intent then carries a null id
                        // along with the submitted HTML.
                        String answerId = null;
                        try {
                            JSONObject data = new JSONObject(response.string());
                            answerId = data.getString("_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (getActivity() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("answerContent", content);
                            intent.putExtra("answerId", answerId);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);

                        if (waitingDialog != null) {
                            waitingDialog.dismissAllowingStateLoss();
                        }

                        toast("提交失败");
                        AskErrorResponseUtils.showErrorHint(getContext(), exception);
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        // Edits always ask before leaving, even when unchanged. New answers ask only when the
        // editor HTML is non-empty; otherwise returning false leaves the press unhandled here.
        if (!TextUtils.isEmpty(answerId)) { // 修改回答，确认放弃修改
            confirmDiscardEdit();
            return true;
        } else { // 新回答，提示保存草稿
            if (!TextUtils.isEmpty(mEditContent.getHtml())) {
                confirmSaveDraft();
                return true;
            }
        }

        return false;
    }

    private void confirmDiscardEdit() {
        // Only the cancel listener acts: it finishes the activity without saving. The other button
        // has a null listener and simply keeps the user on the screen.
        DialogUtils.showCancelListenerDialog(getActivity(), "提示", "确定退出修改？已修改的内容将丢失", "继续写",
                " 退出", null, new DialogUtils.CancelListener() {

                    @Override
                    public void onCancel() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    private void confirmSaveDraft() {
        // The cancel listener saves with finishAfterSave true, so the activity closes only after
        // the save succeeds, or at once when the content is empty.
        DialogUtils.showCancelListenerDialog(getActivity(), "提示", "确定要退出吗？退出后回答将保存到草稿箱", "继续写", " 退出",
                null, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {
                        saveDraft(true);
                    }
                });
    }

    /**
     * Serves both the 15-second auto-save (false) and the save before leaving (true). Local image
     * URLs are replaced just as in submitAnswer, so a draft stores uploaded URLs.
     */
    private void saveDraft(final boolean finishAfterSave) {
        String content = mEditContent.getHtml();
        for (String picturePath : uploadedImages.keySet()) { // 替换链接
            String imagePath = uploadedImages.get(picturePath);
            content = content.replace("file:///" + picturePath, imagePath);
        }
        if (finishAfterSave && TextUtils.isEmpty(content) && getActivity() != null) {
            getActivity().finish();
            return;
        }

        // An empty editor on an auto-save tick sends nothing and leaves saveRetryCount unchanged.
        if (!finishAfterSave && TextUtils.isEmpty(content)) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data.toString());
        // Copy of the rewritten HTML that the callback returns as the draft content.
        final String draftContent = content;
        RetrofitManager.getInstance(getContext()).getApi()
                .postAnswerDrafts(body, questionsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {

                    @Override
                    public void onResponse(ResponseBody response) {
                        onSaveSuccess(response);
                    }

                    public void onSaveSuccess(ResponseBody response) {
                        super.onResponse(response);

                        // A save before leaving returns the draft with result code 110 and
                        // finishes the activity.
                        if (getActivity() != null && finishAfterSave) {
                            Intent intent = new Intent();
                            intent.putExtra("answerContent", draftContent);
                            getActivity().setResult(110, intent);
                            getActivity().finish();
                            toast("回答已保存到草稿箱");
                        } else if (!finishAfterSave) {
                            // 自动保存时每四次成功才提示一次
                            if (saveRetryCount < 3) {
                                saveRetryCount++;
                            } else {
                                saveRetryCount = 0;
                                toast("回答已保存到草稿箱");
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);

                        // The failure toast appears on every failed auto-save tick and leaves the
                        // counter untouched; after a failed save before leaving, the activity
                        // stays open.
                        toast("保存失败");
                        AskErrorResponseUtils.showErrorHint(getContext(), exception);
                    }
                });
    }


    /**
     * Fetches the user's draft for questionsId with the stored token. Non-empty content replaces
     * the editor's HTML, and a non-empty answer_id is copied into the field, which moves later
     * submits to updateAnswer and back presses to the discard dialog. getString throws on a
     * missing key, so if "content" is absent, answer_id is never read. Failures get only the base
     * handling.
     */
    private void loadDraft() {
        RetrofitManager.getInstance(getContext()).getApi()
                .getUserAnswerDrafts(questionsId, Utils.getToken(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {

            @Override
            public void onResponse(ResponseBody response) {
                onSuccess(response);
            }

            public void onSuccess(ResponseBody response) {
                super.onResponse(response);

                try {
                    JSONObject data = new JSONObject(response.string());
                    String content = data.getString("content");
                    if (!TextUtils.isEmpty(content)) {
                        mEditContent.setHtml(content, false);
                    }

                    String answerId = data.getString("answer_id");
                    if (!TextUtils.isEmpty(answerId)) {
                        AnswerEditFragment.this.answerId = answerId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
            }
        });
    }
}
