package com.gh.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ao.j_2;

import helper.AnalyticsTracker;
import com.gh.common.util.DialogUtils;
import helper.ExtensionsKt;
import helper.InputFilters;
import helper.NetworkChecker;
import helper.SizeLimits;

import app.analytics.GameRouter;
import com.gh.gamecenter.common.entity.NotificationUgc;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.UploadHelper;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.entity.ErrorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.InstallGameEntity;
import com.gh.gamecenter.entity.SettingsEntity;
import com.gh.gamecenter.entity.SimpleGameEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.view.CheckableImageView;

import suggest.GameCollectAdapter;
import suggest.GameSearchAdapter;
import suggest.ImagePickAdapter;
import suggest.SuggestType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.crash.ConfirmDialog;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import loading.LoadingDialog;

import utils.DateUtils;
import utils.DimenUtils;
import app.utils.JsonUtils;
import utils.ParamBuilder;
import utils.TipUtils;

import retrofit2.HttpException;

import databinding.DarkModeViews;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.ActionGuard;
import core.AdHelper;
import core.AppVersion;
import core.ErrorMapper;

import callback.ListClickListener;
import callback.LoadCallback;

import mapper.ResultMapper;

import tools.ActivityHelper;
import tools.ClipboardUtils;
import toast.ToastUtils;

import crash.CrashLogger;
import device.DeviceInfo;
import rom.RomInfo;
import account.UserSession;
import executor.DelayedRunner;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import zn.r_2;

/**
 * Implements LoadCallback so that GameSearchAdapter, which is built with this activity as its
 * callback, and the manual search path can both report a chosen game through loadDone(Object).
 * Implements ListClickListener so picAdapter can report taps on its cells, and
 * View.OnClickListener for the nine views registered in initViews.
 */
public class SuggestionActivity extends ToolBarActivity
    implements LoadCallback<Object>, ListClickListener, View.OnClickListener {

    /**
     * Main feedback text, capped at 256 characters by the filter set in onCreate. checkContent,
     * fillFromClipboard and the back-press prompt all decide their behaviour from whether it is
     * empty.
     */
    public EditText contentInput;

    public RecyclerView picList;

    /**
     * Contact field. Its trimmed text is what trySubmit passes on as "content", and it ends up as
     * the "from" value of the payload. onCreate prefills it from the signed-in user's getQq()
     * value when that is non-empty.
     */
    public EditText emailInput;

    /**
     * Replaced with a fresh instance by each step that starts network work. The upload and post
     * callbacks null-check it before dismissing, because the dialog may never have been created
     * for that path.
     */
    public LoadingDialog loadingDialog;

    /**
     * Read from the "hide_suggest_hint" extra, defaulting to an empty string, and placed before
     * the message in submitFeedback. For crash reports, a value of "APP闪退：" preselects the
     * app-crash option, and any non-empty value makes trySubmit skip the ActionGuard check.
     */
    public String typePrefix;

    public View copyrightContainer;

    public RadioGroup identityGroup;

    public TextView identityTv;

    public TextView credentialsCodeLabel;

    public EditText credentialsCodeInput;

    public TextView credentialsPhotoLabel;

    public RecyclerView credentialsPhotoList;

    public TextView appNameLabel;

    public EditText appNameInput;

    public TextView infringementLabel;

    public RecyclerView infringementScreenshotList;

    public TextView explanationLabel;

    public EditText explanationInput;

    public TextView contactMethodLabel;

    public EditText contactMethodInput;

    public TextView lookDetailLink;

    /**
     * Adapter for the general screenshot grid. onListClick only opens the picker for taps on its
     * last cell while it holds fewer than five paths.
     */
    public ImagePickAdapter picAdapter;

    /**
     * Text describing the chosen game. loadDone sets it from the picker or from manual entry, and
     * onCreate sets it to the game name when the report comes from a rating. submitFeedback puts
     * it before the message for game-collection and feature-suggestion reports.
     */
    public String gameInfo;

    /**
     * Set only when loadDone receives an InstallGameEntity. A non-null value sends game-collection
     * reports through the duplicate check in submitGameCollect, and it also lets handleBackPressed
     * exit without a prompt once the match dialog has been dismissed.
     */
    public InstallGameEntity installedGame;

    /**
     * Form variant chosen from the "suggestType" extra. It drives the visible sections, the
     * validation rules, the submission route and the suggestion_type field.
     */
    public SuggestType suggestType;

    /**
     * Default shared preferences. Only the JSON stored under "SUGGESTION_HINT_TYPE" is read, to
     * find the reply templates offered for hintType.
     */
    public SharedPreferences prefs;

    public View gameContainer;

    public TextView gameNameTitle;

    public TextView typeTitle;

    public TextView contactTitle;

    public LinearLayout typeContainer;

    public CheckedTextView accelerateCheck;

    public CheckedTextView standaloneCheck;

    public CheckedTextView materialCheck;

    public CheckedTextView otherTypeCheck;

    public EditText otherTypeName;

    public TextView gameSelectTv;

    public TextView gameNameTv;

    public TextView postButton;

    public View platformContainer;

    public View linkContainer;

    public View contactContainer;

    public View picContainer;


    /**
     * Game passed in as a parcelable extra. When present, its id is sent as game_id, and for
     * rating reports or the "notfound" hint its name fills the game field.
     */
    public SimpleGameEntity selectedGame;

    /**
     * 从评论反馈的，不能再填写游戏
     */
    public boolean fromRating = false;
    /**
     * True when opened for QA feedback. submitFeedback then labels the report "QA反馈" and adds
     * tagged prefixes that include qaContentId.
     */
    public boolean qaFeedback = false;
    /**
     * Read from the "qaContentId" extra, which createIntent fills from its gameName argument. In
     * QA mode a non-empty value is placed before the message, followed by "；".
     */
    public String qaContentId = "";


    public TextView platformText;

    public TextView platformTitle;

    public TextView linkText;
    public TextView adTv;

    /**
     * Labels from R.array.suggest_function_type. submitFeedback looks one up with
     * selectedFunctionIndex values 0 to 2, while index 3 uses the free text typed in otherTypeName
     * instead.
     */
    public String[] functionTypes;

    /**
     * Read from the "suggestHintType" extra. It selects the template list in onCreate, decides
     * whether the initial content is a game name, and gives plugin problems their own hint and
     * message prefix.
     */
    public String hintType;

    /**
     * Holds the most recent dialog built by showGameSelectDialog, so that loadDone and the back
     * button can cancel it once a game is chosen.
     */
    public Dialog gameSearchDialog;

    /**
     * Index of the chosen feature type: -1 means none chosen, 0 accelerate, 1 standalone, 2
     * material and 3 other. checkFunctionType and handleBackPressed both test it against -1.
     */
    public int selectedFunctionIndex = -1;

    public View crashTypeContainer;

    public CheckableImageView appCrashCheck;

    public CheckableImageView gameCrashCheck;

    /**
     * Becomes true the first time an image cell is tapped while not on Wi‑Fi. From then on, taps
     * open the picker without showing the mobile-data warning again.
     */
    public boolean mobileWarned;

    /**
     * Empty second action for the mobile-data warning dialog, so choosing it changes no state in
     * this activity.
     */
    public static void cancelMobileUpload() {
    }

    /**
     * Raw "content" extra. Depending on the hint type it becomes the message body or the game
     * name, and getFeedbackTitle matches it against complaint labels.
     */
    public String initialContent;
    /**
     * Package of the installed game whose duplicate-match dialog was closed with its back button.
     * handleBackPressed compares it with installedGame and, on a match, leaves without the discard
     * prompt.
     */
    public String confirmedPackage = "";
    public ImagePickAdapter credentialsPicAdapter;
    public ImagePickAdapter infringementPicAdapter;
    /**
     * Either "person" or "company", following identityGroup. It is sent as owner_type and picks
     * the wording of the credential prompt in validateInput.
     */
    public String ownerType = "person";
    public ArrayList<String> certificatePaths = new ArrayList<>();
    /**
     * URLs returned by the screenshot upload, filled in uploadImages(false) and cleared alongside
     * certificatePaths.
     */
    public ArrayList<String> screenshotPaths = new ArrayList<>();

    /**
     * Network diagnosis log from the "diagnosis" extra, defaulting to an empty string. When it is
     * non-empty, the report is labelled "网络诊断" and the log is sent as the "log" field.
     */
    public String diagnosisText;
    /**
     * Copy of initialContent taken only when a diagnosis is present. submitFeedback sends this
     * dated title as the message in place of whatever was typed.
     */
    public String originalContent;

    /**
     * Builds the launch Intent in one of two shapes. When diagnosisText is non-empty, the type is
     * forced to normal, content becomes a fixed title followed by today's date as yyyy.MM.dd, and
     * every other argument is dropped. Otherwise all arguments are copied to extras. diagnosisText
     * must not be null, since isEmpty is called on it directly.
     */
    public static Intent createIntent(Context context, SuggestType type, String suggestHint,
                                      String suggestHintType, String content, String platform, SimpleGameEntity gameEntity, boolean qa, String gameName, boolean fromRating, String diagnosisText) {
        Intent intent = new Intent(context, SuggestionActivity.class);
        if (!diagnosisText.isEmpty()) {
            type = SuggestType.normal;
            content = "网络诊断结果" + DateUtils.format(System.currentTimeMillis(), "yyyy.MM.dd");
            intent.putExtra("suggestType", type);
            intent.putExtra("content", content);
            intent.putExtra("diagnosis", diagnosisText);
        } else {
            intent.putExtra("suggestType", type);
            intent.putExtra("hide_suggest_hint", suggestHint);
            intent.putExtra("suggestHintType", suggestHintType);
            intent.putExtra("content", content);
            intent.putExtra("from_rating_key", fromRating);
            intent.putExtra("platform", platform);
            intent.putExtra(SimpleGameEntity.class.getSimpleName(), gameEntity);
            intent.putExtra("is_qa_feedback", qa);
            // The gameName argument is stored under the "qaContentId" key, and onCreate reads it
            // back into the qaContentId field.
            intent.putExtra("qaContentId", gameName);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.setStatusBarColors(this, R.color.background_white, R.color.background_white);

        initViews();

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        // Uses get plus an instanceof test, so a missing extra or one of another type falls back
        // to the normal form.
        Object suggestTypeObj = extras.get("suggestType");
        if (suggestTypeObj instanceof SuggestType) {
            suggestType = (SuggestType) suggestTypeObj;
        } else {
            suggestType = SuggestType.normal;
        }

        initialContent = extras.getString("content");
        hintType = extras.getString("suggestHintType");
        typePrefix = extras.getString("hide_suggest_hint", "");
        String platform = extras.getString("platform", "");
        functionTypes = getResources().getStringArray(R.array.suggest_function_type);
        selectedGame = extras.getParcelable(SimpleGameEntity.class.getSimpleName());
        fromRating = extras.getBoolean("from_rating_key", false);
        qaFeedback = extras.getBoolean("is_qa_feedback", false);
        qaContentId = extras.getString("qaContentId", "");
        diagnosisText = extras.getString("diagnosis", "");
        // Keeps the dated title separately because, for diagnosis reports, submitFeedback sends
        // that title as the message even if the user edits the text field.
        if (!diagnosisText.isEmpty()) {
            originalContent = initialContent;
        }

        setNavigationTitle("意见反馈-" + suggestType.getType());

        // The ad entry for "suggestion_function" is shown only on the feature-suggestion form, and
        // tapping it opens the configured link through openAdLink.
        SettingsEntity.AD ad = AdHelper.INSTANCE.getAd("suggestion_function");
        if (suggestType == SuggestType.functionSuggest && ad != null) {
            adTv.setVisibility(View.VISIBLE);
            adTv.setText(ad.getTitle());
            adTv.setOnClickListener(v -> openAdLink(ad, v));
        }

        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        // Five-column grid for the screenshots. The anonymous subclass overrides w() to return
        // false.
        picList.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean w() {
                return false;
            }
        });

        picAdapter = new ImagePickAdapter(this, this);
        picList.setAdapter(picAdapter);

        // The initial content is applied only when non-empty, which means the platform extra is
        // ignored whenever no content is passed.
        if (initialContent != null && !TextUtils.isEmpty(initialContent)) {
            // 内容作为游戏的名称显示
            if (suggestType == SuggestType.gameQuestion
                    && ("game".equals(hintType) || "welfare_game".equals(hintType) || "online_game".equals(hintType) || "local_game".equals(hintType))) {
                contentInput.setText("问题反馈：");
                gameSelectTv.setVisibility(View.GONE);
                gameNameTv.setVisibility(View.VISIBLE);
                gameNameTv.setText(initialContent);
            } else if (suggestType == SuggestType.gameQuestion && "notfound".equals(hintType) && selectedGame != null) {
                contentInput.setText(initialContent);
                gameSelectTv.setVisibility(View.GONE);
                gameNameTv.setVisibility(View.VISIBLE);
                gameNameTv.setText(selectedGame.getName());
            } else {
                contentInput.setText(initialContent);
            }

            if (!TextUtils.isEmpty(platform)) {
                platformText.setText(platform);
            }

            // Moves the cursor after the prefilled text so that typing continues it.
            contentInput.setSelection(contentInput.getText().length());
        }

        // Must run after typePrefix and hintType are read, because the crash branch tests
        // typePrefix and the game-problem branch tests hintType.
        updateViewsForType(suggestType);

        // 这里根据一些反馈的类型去取摸板然后填入到反馈中
        String hint = prefs.getString("SUGGESTION_HINT_TYPE", null);
        if (!TextUtils.isEmpty(hintType) && !TextUtils.isEmpty(hint)) {
            SettingsEntity.Suggestion suggestion = JsonUtils.fromJson(hint, SettingsEntity.Suggestion.class);
            if (suggestion != null) {
                switch (hintType) {
                    // 插件问题
                    case "plugin":
                        List<String> templatePlugin = suggestion.getPlugin();
                        if (templatePlugin != null && templatePlugin.size() > 0) {
                            showTemplateDialog(templatePlugin);
                        }
                        break;
                    // 举报
                    case "report":
                        List<String> reportList = suggestion.getReport();
                        if (reportList != null && reportList.size() > 0) {
                            showTemplateDialog(reportList);
                        }
                        break;
                    // 礼包问题
                    case "dorsania":
                        List<String> dorsania = suggestion.getDorsania();
                        if (dorsania != null && dorsania.size() > 0) {
                            showTemplateDialog(dorsania);
                        }
                        break;
                    // 视频问题
                    case "video":
                        List<String> video = suggestion.getVideo();
                        if (video != null && video.size() > 0) {
                            showTemplateDialog(video);
                        }
                        break;
                    case "local_game":
                        List<String> localGames = suggestion.getLocalGame();
                        if (localGames != null && localGames.size() > 0) {
                            showTemplateDialog(localGames);
                        }
                        break;
                    case "online_game":
                        List<String> onlineGames = suggestion.getOnlineGame();
                        if (onlineGames != null && onlineGames.size() > 0) {
                            showTemplateDialog(onlineGames);
                        }
                        break;
                    case "gjlocal_game":
                        List<String> internationalLocalGames = suggestion.getInternationalLocalGame();
                        if (internationalLocalGames != null && internationalLocalGames.size() > 0) {
                            showTemplateDialog(internationalLocalGames);
                        }
                        break;
                    case "gjonline_game":
                        List<String> internationalOnlineGames = suggestion.getInternationalOnlineGame();
                        if (internationalOnlineGames != null && internationalOnlineGames.size() > 0) {
                            showTemplateDialog(internationalOnlineGames);
                        }
                        break;
                    case "welfare_game":
                        List<String> welfareGames = suggestion.getWelfareGame();
                        if (welfareGames != null && welfareGames.size() > 0) {
                            showTemplateDialog(welfareGames);
                        }
                        break;
                    case "service":
                        List<String> service = suggestion.getService();
                        if (service != null && service.size() > 0) {
                            showTemplateDialog(service);
                        }
                        break;
                    default:
                }
            }
        }
        // Prefills the contact field so users who are signed in can skip the contact warning shown
        // by submitOrAskContact.
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getQq())) {
            emailInput.setText(userInfoEntity.getQq());
        }

        // Focusing the "other" name field selects the Other feature type, via
        // onOtherTypeFocusChanged.
        otherTypeName.setOnFocusChangeListener(this::onOtherTypeFocusChanged);
        // Reports started from a rating already name their game, so the game is filled in and
        // gameContainer is disabled, which stops its click from opening the game picker.
        if (selectedGame != null && fromRating) {
            // fill game info here
            gameInfo = selectedGame.getName();
            gameNameTv.setText(selectedGame.getName());
            gameSelectTv.setVisibility(View.GONE);
            gameNameTv.setVisibility(View.VISIBLE);
            gameContainer.setEnabled(false);
        }

        // Limits are 256 characters for content, 64 for contact and 30 for the other-type name.
        // Each filter carries its own over-limit message.
        contentInput.setFilters(new InputFilter[]{InputFilters.maxLength(256, "最多输入256个字")});
        emailInput.setFilters(new InputFilter[]{InputFilters.maxLength(64, "最多输入64个字")});
        otherTypeName.setFilters(new InputFilter[]{InputFilters.maxLength(30, " 最多输入30个字")});

        ActivityHelper.toggleKeyboard(this, contentInput);

        if (suggestType != SuggestType.copyright) {
            contentInput.setFocusable(true);
            contentInput.setFocusableInTouchMode(true);
            contentInput.requestFocus();
        } else {
            // Request code 2 ties picks from this grid to credentialsPicAdapter in
            // onActivityResult. Any tap opens the picker, without the Wi‑Fi warning or the
            // position check used for picAdapter.
            credentialsPicAdapter = new ImagePickAdapter(this, 5, new ListClickListener() {
                @Override
                public <T> void onListClick(View view, int position, T t) {
                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(pickImageIntent, 2);
                }
            }, null);
            credentialsPicAdapter.setItemLayout(R.layout.game_upload_pic_item);
            credentialsPicAdapter.setAddIcon(R.drawable.icon_pic_add);
            credentialsPhotoList.setLayoutManager(new GridLayoutManager(this, 5) {
                @Override
                public boolean w() {
                    return false;
                }
            });
            credentialsPhotoList.setAdapter(credentialsPicAdapter);
            // Request code 3 routes picks from this grid to infringementPicAdapter in
            // onActivityResult.
            infringementPicAdapter = new ImagePickAdapter(this, 5, new ListClickListener() {
                @Override
                public <T> void onListClick(View view, int position, T t) {
                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(pickImageIntent, 3);
                }
            }, null);
            infringementPicAdapter.setItemLayout(R.layout.game_upload_pic_item);
            infringementPicAdapter.setAddIcon(R.drawable.icon_pic_add);
            infringementScreenshotList.setLayoutManager(new GridLayoutManager(this, 5) {
                @Override
                public boolean w() {
                    return false;
                }
            });
            infringementScreenshotList.setAdapter(infringementPicAdapter);
            identityGroup.setOnCheckedChangeListener(this::onIdentityChanged);
        }
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        ExtensionsKt.setStatusBarColors(this, R.color.background_white, R.color.background_white);
        DarkModeViews views = DarkModeViews.bind(mContentView);
        views.firstDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.cutting_line));
        views.secondDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.cutting_line));
        views.firstSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        views.secondSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        views.thirdSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        views.fourthSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        views.fifthSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        views.sixthSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        views.seventhSection.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
    }

    /**
     * Opens the ad's link entity and passes a fixed source label for the suggestion page's ad
     * slot.
     */
    private void openAdLink(SettingsEntity.AD ad, View v) {
        ad.getTitle();
        GameRouter.openLink(this, ad.toLinkEntity(), "(意见反馈-功能收录-广告位)", "");
    }

    /**
     * Focusing the free-text field has the same effect as tapping type_other: the other three
     * checks are cleared and index 3 is selected, so checkFunctionType will then require a name.
     */
    private void onOtherTypeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            accelerateCheck.setChecked(false);
            materialCheck.setChecked(false);
            otherTypeCheck.setChecked(true);
            standaloneCheck.setChecked(false);
            selectedFunctionIndex = 3;
        }
    }

    /**
     * Keeps ownerType, the credential hint and the photo label in step with the chosen identity.
     * Any other checked id leaves all three unchanged.
     */
    private void onIdentityChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.suggestPersonalRb) {
            ownerType = "person";
            credentialsCodeInput.setHint("请填写身份证号或护照号");
            credentialsPhotoLabel.setText(Html.fromHtml(getString(R.string.suggestion_credentials_pic)));
        } else if (checkedId == R.id.suggestCompanyRb) {
            ownerType = "company";
            credentialsCodeInput.setHint("请填写公司营业执照或组织代码等");
            credentialsPhotoLabel.setText(Html.fromHtml(getString(R.string.suggestion_company_pic)));
        }
    }

    /**
     * Positive action of the mobile-data warning. It repeats the test from onListClick and opens
     * the picker only when the tap was on picAdapter's last cell and fewer than five images are
     * chosen. For example, with 4 paths the picker opens, but with 5 nothing happens.
     */
    private void launchImagePicker(Object t, int position) {
        List<String> list = (List<String>) t;
        if (position != picAdapter.getItemCount() - 1 || list.size() >= 5) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Both URL lists are cleared before uploading starts, so the chained uploads rebuild them from
     * scratch. The loading dialog is shown here and dismissed by the upload error handler or by
     * postFeedback.
     */
    private void submitCopyrightIfValid() {
        if (validateInput()) {
            certificatePaths.clear();
            screenshotPaths.clear();
            loadingDialog = LoadingDialog.newInstance(getString(R.string.dialog_feedback_doing));
            loadingDialog.showDialog(getSupportFragmentManager(), null);
            uploadImages(true);
        }
    }

    /**
     * Runs after ActionGuard.check allows the submission, with the trimmed contact text captured
     * by trySubmit.
     */
    private void continueSubmit(String content) {
        submitOrAskContact(content);
    }

    /**
     * One of the two contact-warning actions. It focuses the contact field and, 300 ms later,
     * calls hideKeyboard, which toggles the keyboard through ActivityHelper.
     */
    private r_2 focusEmailDelayed() {
        emailInput.requestFocus();
        emailInput.postDelayed(this::hideKeyboard, 300);
        return null;
    }

    /**
     * The other contact-warning action, which submits with the empty contact text.
     */
    private r_2 submitWithoutContact(String content) {
        submitSuggestion(content);
        return null;
    }

    /**
     * Toggles the keyboard for emailInput through ActivityHelper, using the application context.
     */
    private void hideKeyboard() {
        ActivityHelper.toggleKeyboard(getApplicationContext(), emailInput);
    }

    /**
     * Back button of the game-match dialog. It closes the dialog without submitting and records
     * the package, so a following back press leaves without the discard prompt.
     */
    private void onConfirmGame(Dialog dialog, View v) {
        dialog.dismiss();
        if (installedGame != null) {
            confirmedPackage = installedGame.getPackageName();
        }
    }

    /**
     * Submits even though the server listed matching games, reading the contact text again at the
     * moment of the tap.
     */
    private void onForceSubmit(Dialog dialog, View v) {
        dialog.dismiss();
        submitSuggestion(emailInput.getText().toString().trim());
    }

    /**
     * Appends the tapped template to the existing text instead of replacing it. The 256-character
     * filter applies to setText as well, and the cursor is then moved to the end.
     */
    private void appendTemplate(Dialog dialog, TextView textView, View v) {
        dialog.cancel();
        contentInput.setText(contentInput.getText().toString() + textView.getText().toString());
        contentInput.setSelection(contentInput.getText().length());
    }

    private void cancelGameSearch(View v) {
        gameSearchDialog.cancel();
    }

    /**
     * Shows the manual-entry group and hides the button that revealed it. The clicked view
     * argument is not used.
     */
    public static void showView(View view, View button, View v) {
        view.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
    }

    /**
     * A typed name is passed to loadDone as a String, so gameInfo becomes that name with its
     * spaces removed. An empty field shows a toast and keeps the dialog open.
     */
    private void searchGame(EditText editText, View v) {
        String gameName = editText.getText().toString();
        if (!TextUtils.isEmpty(gameName)) {
            loadDone(gameName);
        } else {
            showToast("请输入游戏名字");
        }
    }

    public static void startSuggestion(Context context, SuggestType suggestType, String content) {
        GameRouter.openSuggestion(context, suggestType, content);
    }

    public static void startSuggestionWithTitle(Context context, SuggestType suggestType, String content, String title) {
        // Opens the form through startQaSuggestion with QA mode off and an empty game name.
        startQaSuggestion(context, suggestType, content, title, false, "");
    }

    public static void startSuggestionForGame(Context context, SuggestType suggestType, String content, String title, SimpleGameEntity selectedGame) {
        // Same as startSuggestionWithLog with an empty diagnosis log, which leaves diagnosis mode
        // off.
        startSuggestionWithLog(context, suggestType, content, title, selectedGame, "");
    }

    public static void startSuggestionWithLog(Context context, SuggestType suggestType, String content, String title, SimpleGameEntity selectedGame, String diagnosisLog) {
        GameRouter.openSuggestion(context, suggestType, content, title, selectedGame, diagnosisLog);
    }

    public static void startQaSuggestion(Context context, SuggestType suggestType, String content, String title, boolean isQa, String gameName) {
        GameRouter.openSuggestion(context, suggestType, content, title, isQa, gameName);
    }

    // 初始视图
    public final void initViews() {
        contentInput = findViewById(R.id.suggest_content_et);
        picList = findViewById(R.id.suggest_pic_rv);
        emailInput = findViewById(R.id.suggest_email_et);
        postButton = findViewById(R.id.suggest_post_btn);
        findViewById(R.id.suggest_post_ll);
        gameSelectTv = findViewById(R.id.suggest_game_select);
        gameNameTv = findViewById(R.id.suggest_game_name);

        gameContainer = findViewById(R.id.suggest_game_container);
        ScrollView scrollView = findViewById(R.id.suggest_scrollview);

        accelerateCheck = findViewById(R.id.type_accelerate);
        standaloneCheck = findViewById(R.id.type_standalone);
        materialCheck = findViewById(R.id.type_material);
        otherTypeCheck = findViewById(R.id.type_other);
        typeContainer = findViewById(R.id.suggest_type_container);
        otherTypeName = findViewById(R.id.type_other_name);

        gameNameTitle = findViewById(R.id.suggest_game_name_title);
        typeTitle = findViewById(R.id.suggest_type_name);
        contactTitle = findViewById(R.id.suggest_email_name);
        adTv = findViewById(R.id.tv_ad);

        platformContainer = findViewById(R.id.suggest_platform_container);
        platformText = findViewById(R.id.suggest_platform_et);
        platformTitle = findViewById(R.id.suggest_platform_title);

        linkText = findViewById(R.id.suggest_link_et);
        linkContainer = findViewById(R.id.suggest_link_container);
        contactContainer = findViewById(R.id.contactMethodContainer);
        picContainer = findViewById(R.id.picContainer);
        copyrightContainer = findViewById(R.id.copyrightContainer);
        identityGroup = findViewById(R.id.suggestIdentityRg);
        identityTv = findViewById(R.id.suggestIdentityTv);
        credentialsCodeLabel = findViewById(R.id.credentialsCodeTv);
        credentialsCodeInput = findViewById(R.id.credentialsCodeEt);
        credentialsPhotoLabel = findViewById(R.id.credentialsPhotoTv);
        credentialsPhotoList = findViewById(R.id.credentialsPhotoRv);
        appNameLabel = findViewById(R.id.appNameTv);
        appNameInput = findViewById(R.id.appNameEt);
        infringementLabel = findViewById(R.id.infringementAppScreenshotTv);
        infringementScreenshotList = findViewById(R.id.infringementAppScreenshotRv);
        explanationLabel = findViewById(R.id.explanationTv);
        explanationInput = findViewById(R.id.explanationEt);
        contactMethodLabel = findViewById(R.id.contactMethodTv);
        contactMethodInput = findViewById(R.id.contactMethodEt);
        lookDetailLink = findViewById(R.id.lookDetailDesTv);
        crashTypeContainer = findViewById(R.id.suggest_crash_type_container);
        appCrashCheck = findViewById(R.id.appCrashTypeIv);
        gameCrashCheck = findViewById(R.id.gameCrashTypeIv);

        for (Object item : j_2.c(new View[]{
            postButton,
            gameContainer,
            accelerateCheck,
            materialCheck,
            otherTypeCheck,
            standaloneCheck,
            lookDetailLink,
            appCrashCheck,
            gameCrashCheck
        })) {
            View view = (View) item;
            view.setOnClickListener(this);
        }
    }

    /**
     * Content may be empty only for feature suggestions and game collection, where the game and
     * type fields carry the substance of the report.
     */
    public final boolean checkContent() {
        if (TextUtils.isEmpty(contentInput.getText().toString()) && suggestType != SuggestType.functionSuggest && suggestType != SuggestType.gameCollect) {
            showToast("请输入反馈内容");
            return false;
        }
        return true;
    }

    /**
     * Requires a platform only while the platform section is visible. updateViewsForType shows it
     * for game problems that are not plugin problems.
     */
    public final boolean checkPlatform() {
        if (platformContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(platformText.getText().toString())) {
            showToast("请填写游戏平台");
            return false;
        }
        return true;
    }

    /**
     * Crash reports need one of the two crash kinds, because submitFeedback derives
     * suggestion_type from appCrashCheck.
     */
    public final boolean checkCrashType() {
        if (suggestType == SuggestType.crash && !appCrashCheck.isChecked() && !gameCrashCheck.isChecked()) {
            showToast("请选择闪退类型");
            return false;
        }
        return true;
    }

    /**
     * Fails when the type section is visible and either nothing is chosen or Other is chosen with
     * a blank name. For example, index 3 with "  " typed is rejected, while index 2 passes
     * regardless of the text.
     */
    public final boolean checkFunctionType() {
        if (typeContainer.getVisibility() == View.VISIBLE && (selectedFunctionIndex == -1 || (selectedFunctionIndex == 3 && TextUtils.isEmpty(otherTypeName.getText().toString().trim())))) {
            showToast("请选择功能需求");
            return false;
        }
        return true;
    }

    /**
     * Uses the displayed game name rather than gameInfo, so a name set from extras also counts as
     * chosen.
     */
    public final boolean checkGame() {
        if (gameContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(gameNameTv.getText().toString())) {
            showToast("请选择游戏");
            return false;
        }
        return true;
    }

    public final boolean validateInput() {
        if (TextUtils.isEmpty(ownerType)) {
            TipUtils.showTip("请先选择版权方身份");
            return false;
        } else {
            if (TextUtils.isEmpty(credentialsCodeInput.getText().toString())) {
                TipUtils.showTip(ownerType.equals("person") ? "请填写身份证号或护照号等" : "请填写公司营业执照或组织代码等");
                return false;
            } else {
                if (credentialsPicAdapter.getPaths().size() == 0) {
                    TipUtils.showTip("请先添加版权证明文件");
                    return false;
                } else {
                    if (TextUtils.isEmpty(appNameInput.getText().toString())) {
                        TipUtils.showTip("请先填写侵权的应用名字");
                        return false;
                    } else {
                        if (infringementPicAdapter.getPaths().size() == 0) {
                            TipUtils.showTip("请先添加侵权应用截图");
                            return false;
                        } else {
                            if (TextUtils.isEmpty(explanationInput.getText().toString())) {
                                TipUtils.showTip("请先填写说明");
                                return false;
                            } else {
                                if (TextUtils.isEmpty(contactMethodInput.getText().toString())) {
                                    TipUtils.showTip("请先填写联系方式");
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void onSubmitClick() {
        if (suggestType != SuggestType.copyright) {
            trySubmit();
        } else {
            showCopyrightConfirm();
        }
    }

    // 游戏收录前检查是否已有相同游戏
    public final void submitGameCollect() {
        loadingDialog = LoadingDialog.newInstance("反馈中...");
        loadingDialog.showDialog(getSupportFragmentManager(), null);
        String params = ParamBuilder.build("package", installedGame.getPackageName(),
            "type", "suggestion_check");
        RetrofitManager.getInstance().getApi()
            .getGamesDigest(params)
            .C(ResultMapper.MAPPER)
            .C(ErrorMapper.MAPPER)
            .O(vn.a_2.c())
            .G(dn.a_2.a())
            .a(new Response<List<GameEntity>>() {
                @Override
                public void onResponse(List<GameEntity> gameEntities) {
                    for (GameEntity game : gameEntities) {
                        ArrayList<String> tag = game.getTag();
                        // Trims each tag list to its first two entries in place. For tags [a, b,
                        // c, d], index 2 removes c, the counter steps back and then forward to 2
                        // again, d is removed, and [a, b] remains.
                        for (int i = 0; i < tag.size(); ++i) {
                            if (i >= 2) {
                                tag.remove(i);
                                --i;
                            }
                        }
                    }

                    // The dialog is shown even when the list is empty. Its two buttons either stop
                    // here or go on to submitSuggestion.
                    showGameCollectDialog(gameEntities);
                    loadingDialog.dismissDialog();
                }

                @Override
                public void onFailure(HttpException error) {
                    loadingDialog.dismissDialog();

                    // A failed duplicate check does not block the report, which is submitted as if
                    // no matches were found.
                    submitSuggestion(emailInput.getText().toString().trim());
                }
            });
    }

    // 反馈标题
    public final String getFeedbackTitle() {
        String title = "我的光环-反馈-[提交]";
        if (!TextUtils.isEmpty(initialContent)) {
            switch (initialContent) {
                case "问题投诉":
                    title = "问题详情-投诉-提交反馈";
                    break;
                case "文章投诉":
                    title = "社区文章详情-投诉-提交反馈";
                    break;
                case "回答投诉":
                    title = "回答详情-投诉-提交反馈";
                    break;
            }
        }
        return title;
    }

    // 版权申诉提交
    public void submitCopyright() {
        Map<String, Object> map = new HashMap<>();
        map.put("from", contactMethodInput.getText().toString());
        map.put("ghversion", AppVersion.getVersionName());
        map.put("channel", HaloApp.getInstance().getChannel());
        map.put("type", android.os.Build.MODEL);
        map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        map.put("version", Build.VERSION.RELEASE);
        map.put("source", getString(R.string.app_name));
        map.put("jnfj", DeviceInfo.getDeviceCode());
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("rom", RomInfo.getRom().name() + " " + RomInfo.getRom().getVersionName());
        // 版权申述
        map.put("owner_type", ownerType);
        map.put("owner_card", credentialsCodeInput.getText().toString());
        map.put("certificates", certificatePaths);
        map.put("screenshots", screenshotPaths);
        map.put("app_name", appNameInput.getText().toString());
        map.put("message", explanationInput.getText().toString());
        map.put("suggestion_type", "版权申诉");
        JSONObject jsonObject = new JSONObject(map);
        postFeedback(jsonObject);
    }

    // 通用反馈提交
    public void submitFeedback(String content, @Nullable JSONArray photoJArray) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", content);
        map.put("ghversion", AppVersion.getVersionName());
        map.put("channel", HaloApp.getInstance().getChannel());
        map.put("type", android.os.Build.MODEL);
        map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        map.put("version", Build.VERSION.RELEASE);
        map.put("source", getString(R.string.app_name));
        map.put("jnfj", DeviceInfo.getDeviceCode());
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("rom", RomInfo.getRom().name() + " " + RomInfo.getRom().getVersionName());
        map.put("link", linkText.getText().toString());
        // suggestion_type is chosen in this order: rating report, diagnosis, crash (app or game by
        // the check box), QA, then the type's own name. A crash report from a rating is therefore
        // labelled by type plus "（评论）", not by crash kind.
        if (fromRating) {
            map.put("suggestion_type", suggestType.getType() + "（评论）");
        } else {
            // 网络诊断返回的反馈类型是网络诊断
            if (!diagnosisText.isEmpty()) {
                map.put("suggestion_type", "网络诊断");
            } else if (suggestType == SuggestType.crash) {
                if (appCrashCheck.isChecked()) {
                    map.put("suggestion_type", "APP闪退");
                } else {
                    map.put("suggestion_type", "游戏闪退");
                }
            } else if (qaFeedback) {
                map.put("suggestion_type", "QA反馈");
            } else {
                map.put("suggestion_type", suggestType.getType());
            }
        }
        if (selectedGame != null) {
            map.put("game_id", selectedGame.getId());
        }
        // The message starts from the trimmed text and, depending on the type, is prefixed with
        // game or type details or replaced. For a game problem with game "Foo", platform "PC" and
        // text "lag", the result is "Foo-PC，lag".
        String suggestContent = contentInput.getText().toString().trim();
        if (suggestType == SuggestType.gameCollect) {
            suggestContent = gameInfo + "，" + suggestContent;
        } else if (suggestType == SuggestType.functionSuggest) {
            // Index 3 with name "dark" gives "其他（dark）". Indexes 0 to 2 use functionTypes, so a
            // feature suggestion with "x" at index 1 reads gameInfo, then "，", the label, "，x".
            String typeName = selectedFunctionIndex == 3
                ? "其他（" + otherTypeName.getText().toString().trim() + "）"
                : functionTypes[selectedFunctionIndex];
            suggestContent = gameInfo + "，" + typeName + "，" + suggestContent;
        } else if (suggestType == SuggestType.gameQuestion) {
            if ("plugin".equals(hintType)) {
                suggestContent = "【插件问题】" + suggestContent;
            } else if (qaFeedback  && !qaContentId.isEmpty()) {
                // The global "game_name" value is cast to String and only changes the leading tag:
                // empty gives "【游戏问题】", otherwise the tag names that game.
                String game = (String) HaloApp.get("game_name", false);
                if (game.isEmpty()) {
                    suggestContent = "【游戏问题】" + qaContentId + "；" + gameNameTv.getText() + "-" + platformText.getText() + "，" + suggestContent;
                } else {
                    suggestContent = "【来自：" + game +"-游戏问题】" + qaContentId + "；" + gameNameTv.getText() + "-" + platformText.getText() + "，" + suggestContent;
                }
            } else {
                suggestContent = gameNameTv.getText() + "-" + platformText.getText() + "，" + suggestContent;
            }
        } else if (suggestType == SuggestType.normal && !diagnosisText.isEmpty()) { // 填充网络诊断结果
            suggestContent = originalContent;
            map.put("log", diagnosisText);
        } else if (suggestType == SuggestType.normal
            && qaFeedback && !qaContentId.isEmpty()) {
            String game = (String) HaloApp.get("game_name", false);
            if (TextUtils.isEmpty(game)) {
                suggestContent = "【普通问题】" + qaContentId + "；" + suggestContent;
            } else {
                suggestContent = "【来自：" + game +"-普通问题】" + qaContentId + "；" + suggestContent;
            }
        } else if (suggestType == SuggestType.crash) {
            //上传闪退日志
            map.put("log", CrashLogger.getLog());
            CrashLogger.setLog(null);
            CrashLogger.setHasCrashed(false);
        }
        //拼接提示信息
        StringBuilder builder = new StringBuilder(typePrefix);
        builder.append(suggestContent);
        map.put("message", builder.toString());

        JSONObject jsonObject = new JSONObject(map);
        // The "pic" key is added only when at least one URL exists, so reports without images
        // carry no pic field.
        if (photoJArray != null && photoJArray.length() > 0) {
            try {
                jsonObject.put("pic", photoJArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        postFeedback(jsonObject);
    }

    /**
     * Each branch sets the content hint and shows or hides only the containers it lists.
     * Containers it does not touch keep their layout defaults, which is why branches that use a
     * section turn it on explicitly.
     */
    public final void updateViewsForType(SuggestType suggestType) {
        if (suggestType == SuggestType.normal) {
            contentInput.setHint("请详细描述你遇到的问题... \n ↓↓你还可以上传截图");
            typeContainer.setVisibility(View.GONE);
            gameContainer.setVisibility(View.GONE);
            copyrightContainer.setVisibility(View.GONE);
        } else if (suggestType == SuggestType.crash) {
            contentInput.setHint("请详细描述闪退之前你所进行的操作... \n ↓↓你还可以上传截图");
            typeContainer.setVisibility(View.GONE);
            gameContainer.setVisibility(View.GONE);
            copyrightContainer.setVisibility(View.GONE);
            crashTypeContainer.setVisibility(View.VISIBLE);
            // A prefix of "APP闪退：" preselects the app-crash kind. Any other prefix leaves both
            // kinds unchecked, and checkCrashType then makes the user choose.
            if (typePrefix.equals("APP闪退：")) {
                appCrashCheck.setChecked(true);
            }
        } else if (suggestType == SuggestType.gameQuestion) {
            typeContainer.setVisibility(View.GONE);
            copyrightContainer.setVisibility(View.GONE);

            // Plugin problems hide the game and platform sections and ask for the game name inside
            // the text, so checkGame and checkPlatform pass for them.
            if (!"plugin".equals(hintType)) {
                contentInput.setHint("请描述具体遇到的问题... \n ↓↓你还可以上传截图");
                gameContainer.setVisibility(View.VISIBLE);
                platformContainer.setVisibility(View.VISIBLE);
                gameNameTitle.setText(Html.fromHtml(getString(R.string.suggestion_game_name)));
                platformTitle.setText(Html.fromHtml(getString(R.string.suggestion_platform_name)));
            } else {
                contentInput.setHint("请写上游戏名字，以及具体遇到的问题... \n ↓↓你还可以上传截图");
                gameContainer.setVisibility(View.GONE);
                platformContainer.setVisibility(View.GONE);
            }
        } else if (suggestType == SuggestType.gameCollect) {
            linkContainer.setVisibility(View.VISIBLE);
            gameContainer.setVisibility(View.VISIBLE);
            gameNameTitle.setText(Html.fromHtml(getString(R.string.suggestion_game_name)));
            typeContainer.setVisibility(View.GONE);
            contentInput.setHint("请在上方选择或填写游戏名↑↑ \n 在此处可输入补充信息（例如游戏的平台版本等）");
            contactTitle.setText(Html.fromHtml(getString(R.string.suggestion_contact)));
            copyrightContainer.setVisibility(View.GONE);
        } else if (suggestType == SuggestType.functionSuggest) {
            contentInput.setHint("请详细描述你的建议... \n ↓↓你还可以上传截图");
            typeContainer.setVisibility(View.VISIBLE);
            gameContainer.setVisibility(View.VISIBLE);
            gameNameTitle.setText(Html.fromHtml(getString(R.string.suggestion_game_name)));
            typeTitle.setText(Html.fromHtml(getString(R.string.suggestion_function)));
            contactTitle.setText(Html.fromHtml(getString(R.string.suggestion_contact)));
            copyrightContainer.setVisibility(View.GONE);
        } else if (suggestType == SuggestType.articleCollect) {
            contentInput.setHint("简单介绍帖子内容，别忘了填写帖子链接哦 \n ↓↓你还可以上传截图");
            typeContainer.setVisibility(View.GONE);
            gameContainer.setVisibility(View.GONE);
            copyrightContainer.setVisibility(View.GONE);
        } else if (suggestType == SuggestType.copyright) {
            gameContainer.setVisibility(View.GONE);
            typeContainer.setVisibility(View.GONE);
            platformContainer.setVisibility(View.GONE);
            linkContainer.setVisibility(View.GONE);
            contactContainer.setVisibility(View.GONE);
            picContainer.setVisibility(View.GONE);

            copyrightContainer.setVisibility(View.VISIBLE);
            credentialsCodeInput.requestFocus();

            identityTv.setText(Html.fromHtml(getString(R.string.suggestion_identity)));
            credentialsCodeLabel.setText(Html.fromHtml(getString(R.string.suggestion_credentials_code)));
            credentialsPhotoLabel.setText(Html.fromHtml(getString(R.string.suggestion_credentials_pic)));
            appNameLabel.setText(Html.fromHtml(getString(R.string.suggestion_app_name)));
            infringementLabel.setText(Html.fromHtml(getString(R.string.suggestion_infringement)));
            explanationLabel.setText(Html.fromHtml(getString(R.string.suggestion_explanation)));
            contactMethodLabel.setText(Html.fromHtml(getString(R.string.suggestion_contact_method)));
            // 为它加上下划线
            lookDetailLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Runs twice in sequence: the true call uploads credential images and its onFinish starts the
     * false call for screenshots, whose onFinish calls submitCopyright. Each onSuccess appends the
     * returned URL values to the list for its stage.
     */
    public void uploadImages(boolean isCertificate) {
        List<String> list = isCertificate ? credentialsPicAdapter.getPaths() : infringementPicAdapter.getPaths();

        UploadHelper.INSTANCE.uploadImages(UploadHelper.UploadType.suggestion, list, false, new UploadHelper.UploadCallback() {

            @Override
            public void onError() {
                // On error the dialog is dismissed and both URL lists are cleared, so a fresh
                // attempt starts from submitCopyrightIfValid.
                if (loadingDialog != null) {
                    loadingDialog.dismissSafely();
                }
                certificatePaths.clear();
                screenshotPaths.clear();
                ToastUtils.show(SuggestionActivity.this, "上传失败");
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (isCertificate) {
                        certificatePaths.add(entry.getValue());
                    } else {
                        screenshotPaths.add(entry.getValue());
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isCertificate) {
                    uploadImages(false);
                } else {
                    submitCopyright();
                }
            }

        });

    }

    /**
     * ActionGuard.check runs first, using the same title as the default feedback title, and
     * validation and upload happen only inside its callback.
     */
    public final void showCopyrightConfirm() {
        ActionGuard.check(this, "我的光环-反馈-[提交]", () -> {
            submitCopyrightIfValid();
        });
    }

    @Override
    public boolean handleBackPressed() {
        if (installedGame != null && confirmedPackage.equals(installedGame.getPackageName())) {
            return super.handleBackPressed();
        }

        if (TextUtils.isEmpty(contentInput.getText().toString())
            && TextUtils.isEmpty(gameNameTv.getText().toString())
            && TextUtils.isEmpty(linkText.getText().toString())
            && TextUtils.isEmpty(platformText.getText().toString())
            && TextUtils.isEmpty(credentialsCodeInput.getText().toString())
            && TextUtils.isEmpty(appNameInput.getText().toString())
            && TextUtils.isEmpty(explanationInput.getText().toString())
            && TextUtils.isEmpty(contactMethodInput.getText().toString())
            && (credentialsPicAdapter == null || credentialsPicAdapter.getPaths().size() <= 0)
            && (infringementPicAdapter == null || infringementPicAdapter.getPaths().size() <= 0)
            && (picAdapter == null || picAdapter.getPaths().size() <= 0) && selectedFunctionIndex == -1) {
            return super.handleBackPressed();
        }

        DialogUtils.showAlertDialog(SuggestionActivity.this,
            "提示",
            "确定放弃反馈吗？",
            "继续反馈",
            "放弃",
            SuggestionActivity::continueEditing,
            this::finish);
        return true;
    }


    /**
     * Empty action for the "继续反馈" choice, which keeps the form as it is.
     */
    public static void continueEditing() {
    }

    /**
     * The checks short-circuit, so only the first failing one shows its toast. Crash reports that
     * arrive with a prefix go straight to submitOrAskContact; every other type passes through
     * ActionGuard.check first.
     */
    public final void trySubmit() {
        if ((!checkContent() || !checkCrashType() || !checkGame() || !checkFunctionType() || !checkPlatform())) {
            return;
        }
        String contact = emailInput.getText().toString().trim();
        if (suggestType == SuggestType.crash && !typePrefix.isEmpty()) {
            submitOrAskContact(contact);
        } else {
            ActionGuard.check(this, getFeedbackTitle(), () -> continueSubmit(contact));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (requestCode != 1 && requestCode != 2 && requestCode != 3)
            return;
        Uri originalUri = data.getData();
        if (originalUri == null)
            return;
        String[] proj = {MediaStore.Images.Media.DATA};

        @SuppressWarnings("deprecation")
        Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
        if (cursor == null)
            return;
        // Closes the cursor on this early return because the finally block below only covers the
        // path-reading step.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        try {
            // 获取图片路径所在列的索引
            int column_index = cursor.getColumnIndex(proj[0]);
            // 根据索引值获取图片路径
            String path = cursor.getString(column_index);
            // Images over the size limit are rejected, and the toast shows the limit in megabytes:
            // a limit of 5242880 bytes shows 5. Any exception while reading or adding, such as a
            // null path, is shown as a toast instead.
            if (new File(path).length() > SizeLimits.getMaxPicSize()) {
                ToastUtils.show(SuggestionActivity.this, getString(R.string.pic_max_hint, SizeLimits.getMaxPicSize() / 1024 / 1024));
            } else {
                if (requestCode == 1) {
                    picAdapter.addPath(path);
                } else if (requestCode == 2) {
                    credentialsPicAdapter.addPath(path);
                } else {
                    infringementPicAdapter.addPath(path);
                }
            }
        } catch (Exception e) {
            ToastUtils.show(this, e.getMessage());
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.suggest_game_container:
                showGameSelectDialog();
                break;
            case R.id.suggest_post_btn:
                onSubmitClick();
                break;
            case R.id.type_accelerate:
                accelerateCheck.setChecked(true);
                materialCheck.setChecked(false);
                otherTypeCheck.setChecked(false);
                standaloneCheck.setChecked(false);
                selectedFunctionIndex = 0;
                contentInput.requestFocus();
                break;
            case R.id.type_standalone:
                accelerateCheck.setChecked(false);
                materialCheck.setChecked(false);
                otherTypeCheck.setChecked(false);
                standaloneCheck.setChecked(true);
                selectedFunctionIndex = 1;
                contentInput.requestFocus();
                break;
            case R.id.type_material:
                accelerateCheck.setChecked(false);
                materialCheck.setChecked(true);
                otherTypeCheck.setChecked(false);
                standaloneCheck.setChecked(false);
                selectedFunctionIndex = 2;
                contentInput.requestFocus();
                break;
            case R.id.type_other:
                accelerateCheck.setChecked(false);
                materialCheck.setChecked(false);
                otherTypeCheck.setChecked(true);
                standaloneCheck.setChecked(false);
                selectedFunctionIndex = 3;
                otherTypeName.requestFocus();
                break;
            case R.id.lookDetailDesTv:
                startActivity(WebActivity.getWebIntent(SuggestionActivity.this, getString(R.string.copyright_title), getString(R.string.copyright_rules_url)));
                break;
            case R.id.appCrashTypeIv:
                // Tapping the unchecked crash kind checks it and clears the other. Tapping the
                // already checked kind does nothing, so once a kind is chosen exactly one stays
                // checked.
                if (!appCrashCheck.isChecked()) {
                    appCrashCheck.setChecked(!appCrashCheck.isChecked());
                    gameCrashCheck.setChecked(!appCrashCheck.isChecked());
                }
                break;
            case R.id.gameCrashTypeIv:
                if (!gameCrashCheck.isChecked()) {
                    gameCrashCheck.setChecked(!gameCrashCheck.isChecked());
                    appCrashCheck.setChecked(!gameCrashCheck.isChecked());
                }
                break;
            default:
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        fillFromClipboard();
    }

    /**
     * Fills the content only while it is empty, and only when the clipboard text contains all
     * three markers: game name, game ID and package MD5. A newline is added so the user's own text
     * starts on a new line.
     */
    public final void fillFromClipboard() {
        if (!TextUtils.isEmpty(contentInput.getText())) {
            return;
        }

        // 剪贴板中含有游戏信息时自动填入反馈内容
        String text = ClipboardUtils.getText(this);
        if (text != null && text.contains("游戏名")
            && text.contains("游戏ID")
            && text.contains("游戏包MD5")) {
            contentInput.setText(text + "\n");
            // The cursor is moved in a posted call rather than directly, so the selection is set
            // after the new text has been handled by the view.
            contentInput.post(this::moveCursorToEnd);
        }
    }

    private void moveCursorToEnd() {
        contentInput.setSelection(contentInput.getText().length());
    }

    /**
     * Builds a vertical list with one row per template, each 90% of the screen width; a 1080-pixel
     * screen gives 972-pixel rows. Tapping a row cancels the dialog and appends that text through
     * appendTemplate.
     */
    public final void showTemplateDialog(List<String> templates) {
        Dialog dialog = new Dialog(SuggestionActivity.this);
        LinearLayout linearLayout = new LinearLayout(SuggestionActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_white));
        linearLayout.setPadding(0, DimenUtils.dip2px(SuggestionActivity.this, 12), 0,
            DimenUtils.dip2px(SuggestionActivity.this, 12));

        for (String title : templates) {
            TextView textView = new TextView(SuggestionActivity.this);
            textView.setText(title);
            textView.setTextSize(17);
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_title));
            textView.setBackgroundResource(R.drawable.textview_white_style);

            int w = getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setPadding(DimenUtils.dip2px(SuggestionActivity.this, 20), DimenUtils.dip2px(
                SuggestionActivity.this, 12), DimenUtils.dip2px(SuggestionActivity.this, 20),
                DimenUtils.dip2px(SuggestionActivity.this, 12));
            linearLayout.addView(textView);
            textView.setOnClickListener(v -> appendTemplate(dialog, textView, v));
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(linearLayout);
        dialog.show();
    }

    // 游戏选择弹窗
    public final void showGameSelectDialog() {
        View view = View.inflate(this, R.layout.dialog_suggest_game, null);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_suggest_game_rv);
        View backIv = view.findViewById(R.id.dialog_suggest_game_back);
        ProgressBar load = view.findViewById(R.id.dialog_suggest_game_load);
        View manualTv = view.findViewById(R.id.dialog_suggest_manual);
        View manualGroup = view.findViewById(R.id.dialog_suggest_manual_container);
        View confirmTv = view.findViewById(R.id.dialog_suggest_confirm);
        EditText editText = view.findViewById(R.id.dialog_suggest_edit);
        editText.setFilters(new InputFilter[]{InputFilters.maxLength(30, " 最多输入30个字")});

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new GameSearchAdapter(this, load));

        gameSearchDialog = new Dialog(this);
        gameSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameSearchDialog.setCanceledOnTouchOutside(false);
        gameSearchDialog.setContentView(view);
        gameSearchDialog.show();

        backIv.setOnClickListener(this::cancelGameSearch);
        manualTv.setOnClickListener(v -> showView(manualGroup, manualTv, v));
        confirmTv.setOnClickListener(v -> searchGame(editText, v));
    }

    // 游戏收录确认弹窗
    public void showGameCollectDialog(List<GameEntity> gameEntities) {
        View view = View.inflate(this, R.layout.dialog_game_collect, null);
        View backIv = view.findViewById(R.id.back);
        View forceTv = view.findViewById(R.id.force_post);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(this));
        recyclerView.setAdapter(new GameCollectAdapter(this, gameEntities));

        ConfirmDialog dialog = new ConfirmDialog(
            this,
            R.style.GhAlertDialog,
            "意见反馈",
            "意见反馈-游戏收录弹窗",
            null,
            "点击空白",
            "点击手机返回键",
            false
        );
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();

        backIv.setOnClickListener(v -> onConfirmGame(dialog, v));
        forceTv.setOnClickListener(v -> onForceSubmit(dialog, v));
    }

    @Override
    public <T> void onListClick(View v, int position, T t) {
        if (mobileWarned || NetworkChecker.isWifi(this)) {
            List<String> list = (List<String>) t;
            if (position == picAdapter.getItemCount() - 1 && list.size() < 5) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
            }
        } else {
            mobileWarned = true;
            DialogUtils.showAlertDialog(SuggestionActivity.this, "警告", "当前使用移动网络，上传图片会消耗手机流量", "我知道了", "", () -> launchImagePicker(t, position), SuggestionActivity::cancelMobileUpload);
        }
    }

    /**
     * Shows the loading dialog that uploadPicsAndSubmit and postFeedback later update and dismiss.
     * With no pictures it skips the upload and sends a null image array.
     */
    public void submitSuggestion(String content) {
        loadingDialog = LoadingDialog.newInstance(getString(R.string.dialog_feedback_doing));
        loadingDialog.showDialog(getSupportFragmentManager(), null);
        List<String> paths = picAdapter.getPaths();
        if (paths != null && paths.size() > 0) {
            uploadPicsAndSubmit(content);
        } else {
            submitFeedback(content, null);
        }
    }

    /**
     * Uploads all picked images with progress, then submits their URLs. Progress is clamped to 99
     * so 100% is not shown before the post finishes: 512 of 1024 shows 50, and a complete upload
     * shows 99.
     */
    public final void uploadPicsAndSubmit(String content) {
        UploadHelper.INSTANCE.uploadImagesWithProgress(UploadHelper.UploadType.suggestion, picAdapter.getPaths(), false, new UploadHelper.ProgressCallback() {

            @Override
            public void onProgress(long max, long progress) {
                int percent = (int) (((float) progress / max * 100));
                if (percent >= 100) {
                    percent = 99;
                }
                if (loadingDialog != null) {
                    loadingDialog.setMessage("图片上传中 " + percent + "%");
                }
            }

            @Override
            public void onError(Map<String, ? extends Exception> map) {
                if (loadingDialog != null) {
                    loadingDialog.dismissSafely();
                }
                ToastUtils.show(SuggestionActivity.this, "上传失败");
            }

            @Override
            public void onCompressed(List<String> list) {
            }

            @Override
            public void onUploaded(Map<String, String> map) {
            }

            @Override
            public void onSuccess(LinkedHashMap<String, String> success, Map<String, ? extends Exception> failed) {
                JSONArray pics = new JSONArray();
                for (String address : success.keySet()) {
                    pics.put(success.get(address));
                }

                submitFeedback(content, pics);
            }
        });
    }

    /**
     * An empty contact triggers the warning dialog for most types, but is refused for feature
     * suggestions and game collection, where a contact is required. Game collection for an
     * installed game goes through the server duplicate check before submitting.
     */
    public final void submitOrAskContact(String content) {
        if (TextUtils.isEmpty(content)) {
            if (suggestType != SuggestType.functionSuggest && suggestType != SuggestType.gameCollect) {
                showContactWarning(content);
            } else {
                showToast("请填写联系方式");
            }
        } else {
            if (suggestType == SuggestType.gameCollect && installedGame != null) {
                submitGameCollect();
            } else {
                submitSuggestion(content);
            }
        }
    }

    @Override
    public void loadDone() {
    }

    @Override
    public void loadDone(Object o) {
        if (gameSearchDialog != null) {
            gameSearchDialog.cancel();
        }
        gameSelectTv.setVisibility(View.GONE);
        gameNameTv.setVisibility(View.VISIBLE);
        if (o instanceof InstallGameEntity) {
            InstallGameEntity installGameEntity = (InstallGameEntity) o;
            gameInfo = installGameEntity.getGameName() + "(" + installGameEntity.getPackageName() + ", " + installGameEntity.getGameVersion() + ")";
            gameNameTv.setText(installGameEntity.getGameName());
            installedGame = installGameEntity;
        } else {
            gameInfo = o.toString().replace(" ", "");
            gameNameTv.setText(gameInfo);
        }
    }

    @Override
    public void loadEmpty() {
    }

    @Override
    public void loadError() {
    }

    @Override
    public void loadNotFound() {
    }

    /**
     * Posts the payload as a JSON body. On success it sets result code 11, thanks the user,
     * finishes, and one second later sends the UGC feedback notification.
     */
    public void postFeedback(final JSONObject jsonObject) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), jsonObject.toString());
        RetrofitManager.getInstance().getApi()
            .postSuggestion(body)
            .O(vn.a_2.c())
            .G(dn.a_2.a())
            .a(new Response<ResponseBody>() {
                @Override
                public void onResponse(ResponseBody response) {
                    if (loadingDialog != null) {
                        loadingDialog.dismissSafely();
                    }
                    setResult(11);
                    showToast("感谢您的反馈！");
                    finish();
                    DelayedRunner.getInstance().runDelayed(() -> logSuccessAnalytics(), 1000);
                }

                public void logSuccessAnalytics() {
                    AnalyticsTracker.notifyUgc(NotificationUgc.FEEDBACK, null);
                }


                @Override
                public void onFailure(HttpException error) {
                    if (loadingDialog != null) {
                        loadingDialog.dismissSafely();
                    }

                    try {
                        // Only when error.a() returns 403 is the body parsed as an ErrorEntity.
                        // Code 403052 marks an identical earlier report and 403062 a game the
                        // catalogue already has. Any other outcome, including a parse failure,
                        // falls through to the generic failure toast.
                        if (error != null && error.a() == 403) {
                            String responseString = error.d().d().string();
                            ErrorEntity errorEntity = JsonUtils.fromJson(responseString, ErrorEntity.class);
                            if (errorEntity.getCode() == 403052) {
                                DialogUtils.showAlertDialog(
                                    SuggestionActivity.this,
                                    "提醒",
                                    "你已经提交过相同的反馈了",
                                    "关闭提交",
                                    "返回修改",
                                    this::finishWithSuccess,
                                    () -> doNothing()
                                );
                                return;
                            } else if (errorEntity.getCode() == 403062) {
                                DialogUtils.showAlertDialog(
                                    SuggestionActivity.this,
                                    "提示",
                                    "光环助手已收录游戏：" + errorEntity.getData().getGameName(),
                                    "退出并查看游戏",
                                    "仍然提交",
                                    () -> openExistingGame(errorEntity),
                                    () -> retryWithAgain(jsonObject));

                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    showToast("提交失败，请检查网络状态");
                }

                // Ends the screen with the same result code 11 as a successful post, so the caller
                // treats a duplicate as already submitted.
                private void finishWithSuccess() {
                    setResult(11);
                    finish();
                }

                // Opens the detail page of the existing game, using the id from the error data,
                // and closes the form.
                private void openExistingGame(ErrorEntity errorEntity) {
                    GameDetailActivity.startGameDetailActivity(SuggestionActivity.this, errorEntity.getData().getGameId(),
                        "(意见反馈-游戏收录-存在相同游戏)", null);
                    finish();
                }

                // Resends the same payload with "again" set to true. A new loading dialog is
                // needed because the failure handler has already dismissed the previous one.
                private void retryWithAgain(JSONObject jsonObject) {
                    try {
                        jsonObject.put("again", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loadingDialog = LoadingDialog.newInstance(getString(R.string.dialog_feedback_doing));
                    loadingDialog.showDialog(getSupportFragmentManager(), null);
                    postFeedback(jsonObject);
                }

                // Action for "返回修改", which leaves the form open for editing.
                public void doNothing() {
                }

            });
    }

    /**
     * Shown when the contact is empty for types where it is optional. One action focuses the
     * contact field and the other submits with the empty contact.
     */
    public final void showContactWarning(String content) {
        DialogUtils.showConfirmDialog(
            this,
            "温馨提示",
            "填写联系方式有助于我们更好地一对一解决您的问题，确定不填写吗？",
            "直接提交",
            "我要填写",
            this::focusEmailDelayed,
            () -> submitWithoutContact(content));
    }

}
