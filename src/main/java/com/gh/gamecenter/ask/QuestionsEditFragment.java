/*
 * Lets a user write a question with a title, a description, up to three tags and up to three
 * uploaded images, then posts it as JSON and opens the new question's detail screen. Community
 * tags load from the server in onCreate and become tappable chips in the flex layout. The shared
 * tags list holds the selected names, and tagNames holds every chip shown so that duplicates are
 * refused. Images come from the system picker through onListClick and onActivityResult, are
 * uploaded, and the returned URL goes into the picture adapter, whose list is read again when
 * posting and on back press. The waitingDialog field is shared between uploading and posting, and
 * their callbacks dismiss it.
 */
package com.gh.gamecenter.ask;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.common.util.AskErrorResponseUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.GsonUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.QuestionsDetailEntity;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.normal.NormalFragment;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.android.flexbox.FlexboxLayout;
import com.fenvifen.utils.Util_System_Keyboard;
import com.fenvifen.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionsEditFragment extends NormalFragment {
    @BindView(R.id.questionsedit_tag)
    FlexboxLayout mTagFl;
    @BindView(R.id.questionsedit_title)
    EditText mTitle;
    @BindView(R.id.questionsedit_content)
    EditText mContent;
    @BindView(R.id.suggest_pic_rv)
    RecyclerView mPicRv;
    @BindView(R.id.questionsedit_tag_add)
    TextView mTagAdd;
    @BindView(R.id.questionsedit_tips)
    TextView mTips;
    private QuestionsEditPicAdapter picAdapter;
    /**
     * Names of the selected tags, sent with the question; every path that adds to it first checks
     * that fewer than three are selected.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Names of every chip added to the layout, selected or not; used only to refuse a second chip
     * with the same name.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Holds whichever waiting dialog was shown last, by either uploadPic or the post click, so
     * that their callbacks can dismiss it.
     */
    private WaitingDialogFragment waitingDialog;
    /**
     * Optional title prefilled from the "searchKey" argument.
     */
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions_edit;
    }

    /**
     * Request code 1 matches the picker started in onListClick. The content Uri is resolved to a
     * file path through the MediaStore DATA column, and any missing step (no Uri, no activity, no
     * cursor, no row, no column) returns quietly without a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                if (getActivity() == null) {
                    return;
                }
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                String picturePath = null;
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursor.close();
                }
                if (picturePath == null) {
                    return;
                }

                Utils.log("picturePath = " + picturePath);
                // 8 * 1024 * 1024 = 8,388,608 bytes, so files over 8 MiB are refused before any
                // upload. File.length gives 0 for a path that does not exist, so such a path
                // passes this check.
                if (new File(picturePath).length() > 8 * 1024 * 1024) {
                    toast(R.string.suggestion_pic_hint);
                } else {
                    // The three-image limit is checked again here, apart from the add slot that
                    // only appears while there are fewer than three.
                    if (picAdapter.getPics().size() < 3) {
                        uploadPic(picturePath);
                    } else {
                        toast(R.string.questions_edit_maxpic_hint);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
        }
        // The request is asynchronous, so its chips are added when the response is delivered on
        // the main thread.
        loadCommunityTags();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setNavigationTitle(UserManager.getInstance().getCommunityName(getContext()));
        mPicRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (!TextUtils.isEmpty(searchKey)) {
            mTitle.setText(searchKey);
            // Moves the cursor to the end of the prefilled title.
            mTitle.setSelection(mTitle.getText().toString().length());
        }
        mTips.setText(Html.fromHtml(getString(R.string.question_edit_hint)));

        // 图片处理
        mPicRv.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picAdapter = new QuestionsEditPicAdapter(getContext(), this);
        mPicRv.setAdapter(picAdapter);
        mTitle.setOnEditorActionListener((v, actionId, event) -> {
            // Only events that carry an Enter key code are consumed. Editor actions that arrive
            // without a KeyEvent fall through to the default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                //返回false则关闭输入法键盘，返回true不会关闭输入法键盘
                return true;
            }
            return false;
        });
    }

    /**
     * Shows a waiting dialog and uploads the file. On statusCode 200 the "icon" value is added to
     * the adapter, which itself refuses a URL it already holds. A 403 reports the image as
     * rejected, while other codes and a null response report an upload failure. The dialog is
     * dismissed before the result is read, so a JSON exception here only prints a stack trace.
     */
    private void uploadPic(String filePath) {
        if (getContext() == null) return;
        waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.post_img));
        waitingDialog.show(getChildFragmentManager(), null);
        ImageUtils.INSTANCE.postImage(getContext(), filePath, new ImageUtils.OnPostImageListener() {
            @Override
            public void onPostSuccess(JSONObject response) {
                waitingDialog.dismissAllowingStateLoss();
                if (response != null) {
                    try {
                        int code = response.getInt("statusCode");
                        if (code == 200) {
                            picAdapter.addPic(response.getString("icon"));
                        } else if (code == 403) {
                            toast("图片违规");
                        } else {
                            toast("图片上传失败，请检查网络");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast("图片上传失败，请检查网络");
                }
            }

            @Override
            public void onPostFailure() {
                waitingDialog.dismissAllowingStateLoss();
                toast("图片上传失败，请检查网络");
            }
        });
    }

    /**
     * The tips view is bound here but has no case in the switch, so clicking it does nothing.
     */
    @OnClick({R.id.questionsedit_tag_add, R.id.questionsedit_tips, R.id.questionsedit_post})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.questionsedit_tag_add:
                // When three tags are already selected the input dialog is not opened at all.
                if (tags.size() < 3) {
                    showTagInputDialog();
                } else {
                    toast(R.string.questionsdetail_max_tag_hint);
                }
                break;
            case R.id.questionsedit_post:
                // The dialog is shown before the login check, and postQuestions2 runs in the login
                // callback with the adapter's current picture list.
                waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.vote_post));
                waitingDialog.show(getChildFragmentManager(), null);
                CheckLoginUtils.checkLogin(getContext(), () -> postQuestions2(picAdapter.getPics()));

                break;
        }
    }

    private void loadCommunityTags() {
        RetrofitManager.getInstance(getContext())
                .getApi().getCommunitiesTags(UserManager.getInstance().getToken(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<String>>() {
                    @Override
                    public void onResponse(List<String> response) {
                        addAllTags(response);
                    }

                    void addAllTags(List<String> data) {
                        // addTag inserts each chip at index 0, so walking the list backwards keeps
                        // the chips in server order. For [a, b, c] it inserts c, then b before c,
                        // then a before b, giving a, b, c. Passing false means no server tag
                        // starts selected.
                        for (int i = data.size() - 1; i >= 0; i--) {
                            addTag(data.get(i), false);
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // On failure the error is only logged and no chips are shown; the user can
                        // still add tags by hand.
                        Utils.log("QuestionsEdit-> getCommunitiesTags: onFailure");
                    }
                });
    }

    /**
     * Validates and normalises the title, builds a QuestionsDetailEntity from the title, selected
     * tags, image URLs and trimmed description, and posts it. Each rejection shows a toast and
     * dismisses the waiting dialog shown by onClick.
     */
    private void postQuestions2(List<String> pics) {
        String title = mTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("标题不能为空");
            waitingDialog.dismissAllowingStateLoss();
            return;
        }

        // Removes every ASCII space, not just the outer ones, before the length checks. For
        // example "how to win" (10 characters) becomes "howtowin" (8).
        title = title.replace(" ", "");
        // Fewer than six characters after the spaces are removed is rejected.
        if (title.length() < 6) {
            toast("标题至少6个字");
            waitingDialog.dismissAllowingStateLoss();
            return;
        }
        // A title shorter than 50 characters that does not end in an ASCII or full-width question
        // mark gets a full-width "？" added, so "howtowin" becomes "howtowin？". Titles of 50 or
        // more characters are left unchanged. The length here is at least 6, so the substring for
        // the last character cannot go out of range.
        if (title.length() < 50) {
            String end = title.substring(title.length() - 1, title.length());
            if (!"?".equals(end) && !"？".equals(end)) {
                title += "？";
            }
        }

        String description = mContent.getText().toString().trim();

        QuestionsDetailEntity questionsEntity = new QuestionsDetailEntity();
        questionsEntity.setTitle(title);
        questionsEntity.setTags(tags);
        questionsEntity.setImages(pics);
        questionsEntity.setDescription(description);
        String jsonBody = GsonUtils.INSTANCE.getGson().toJson(questionsEntity);
        Utils.log("postQuestions->Body:" + jsonBody);
        // The entity is serialised with the shared Gson and sent as an application/json body along
        // with the user's token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RetrofitManager.getInstance(getContext()).getApi()
                .postQuestions(body, UserManager.getInstance().getToken(getContext())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody data) {
                        handleResponse(data);
                    }

                    // The success toast is shown before the body is parsed. If the "_id" field
                    // cannot be read, the exception is only printed and the user stays on this
                    // screen. Otherwise the detail screen for the new id is opened and the host
                    // activity finishes.
                    void handleResponse(ResponseBody data) {
                        super.onResponse(data);
                        waitingDialog.dismissAllowingStateLoss();
                        toast("提交成功");
                        try {
                            JSONObject response = new JSONObject(data.string());
                            if (getActivity() != null) {
                                Intent intent = QuestionsDetailActivity.newIntent(getContext(), response.getString("_id"), "(回答编辑)");
                                startActivity(intent);
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Shows a general failure toast, then lets AskErrorResponseUtils show a
                    // message based on the HTTP error.
                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        waitingDialog.dismissAllowingStateLoss();
                        toast("提交失败");
                        AskErrorResponseUtils.showErrorMessage(getContext(), exception);
                    }
                });


    }

    /**
     * Adds one tag chip at the front of the flex layout. A name already in tagNames is refused
     * with a toast, including a server tag that repeats. With selected set to true the chip starts
     * selected if fewer than three tags are selected; otherwise the chip is still added but left
     * unselected, with a limit toast.
     */
    private void addTag(String tag, boolean selected) {
        if (tagNames.contains(tag)) {
            toast("标签已经存在");
            return;
        }
        tagNames.add(tag);
        TextView tagTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.questionsdedit_tag_item, null);
        tagTv.setText(tag);
        // Tapping a chip toggles its name in tags and swaps its background and text color between
        // the selected and plain styles; selecting a fourth is refused. The name is read from the
        // view's text, which is the tag passed in.
        tagTv.setOnClickListener(v -> {
            String tag1 = ((TextView) v).getText().toString();
            if (tags.contains(tag1)) {
                tags.remove(tag1);
                tagTv.setBackgroundResource(R.drawable.border_suggest_bg);
                tagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
            } else if (tags.size() < 3) {
                tags.add(tag1);
                tagTv.setBackgroundResource(R.drawable.comment_border_bg);
                tagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
            } else {
                toast(R.string.questionsdetail_max_tag_hint);
            }
        });
        if (selected) {
            if (tags.size() < 3) {
                tags.add(tag);
                tagTv.setBackgroundResource(R.drawable.comment_border_bg);
                tagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
            } else {
                toast(R.string.questionsdetail_max_tag_hint);
            }
        }
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are 5dp above and below and 15dp on the right, converted to pixels for this
        // context.
        lp.setMargins(0, DisplayUtils.dip2px(getContext(), 5), DisplayUtils.dip2px(getContext(), 15), DisplayUtils.dip2px(getContext(), 5));
        tagTv.setLayoutParams(lp);
        mTagFl.addView(tagTv, 0);
    }

    /**
     * The object is the adapter's picture list. The last position is the add slot only while fewer
     * than three pictures are held, the same rule the adapter uses, so only that slot opens the
     * gallery picker with request code 1.
     */
    @Override
    public void onListClick(View rootView, int index, Object object) {
        super.onListClick(rootView, index, object);
        List<String> o = (List<String>) object;
        if (index == picAdapter.getItemCount() - 1 && o.size() < 3) {
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 1);
        }
    }

    /**
     * Back is consumed, and the discard prompt shown, when there is any picture, title text or
     * description text. Selected tags alone do not count as a draft.
     */
    @Override
    public boolean onBackPressed() {
        List<String> pics = picAdapter.getPics();
        String title = mTitle.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        if (pics.size() > 0 || title.length() > 0 || content.length() > 0) {
            showDiscardDialog();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * The CancelListener finishes the host activity and throws the draft away. The other button's
     * callback is null, so that button leaves the draft in place.
     */
    private void showDiscardDialog() {
        DialogUtils.showAlertDialog(getActivity(), "提示", "确定放弃提问吗？", "再想想", " 放弃", null, new DialogUtils.CancelListener() {
            @Override
            public void onCancel() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Reuses the nickname dialog layout as a single-field tag input. Both the keyboard Done action
     * and the confirm button trim the text, refuse an empty value, and add it as a preselected tag
     * through addTag before dismissing.
     */
    private void showTagInputDialog() {
        Dialog dialog = new Dialog(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_modify_nickname, null);
        TextView title = view.findViewById(R.id.dialog_nickname_title);
        title.setText(R.string.vote_input_hint);
        final EditText input = view.findViewById(R.id.dialog_nickname_input);
        input.setHint("");

        input.setSelection(input.getText().length());
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String name = input.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        toast(R.string.vote_empty_hint);
                        return true;
                    }
                    addTag(name, true);
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        TextView cancel = view.findViewById(R.id.dialog_nickname_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = view.findViewById(R.id.dialog_nickname_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = input.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast(R.string.vote_empty_hint);
                    return;
                }
                addTag(name, true);
                dialog.dismiss();
            }
        });
        // Hides the soft keyboard on every way the dialog closes: confirm, cancel, Done or outside
        // touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Util_System_Keyboard.hideSoftKeyboard(getActivity());
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
        // The keyboard request is posted 300 ms later so that it runs after dialog.show() has put
        // the window on screen.
        mTagAdd.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util_System_Keyboard.showSoftKeyboard(getContext(), input);
            }
        }, 300);
    }
}
