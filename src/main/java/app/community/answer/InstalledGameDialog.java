/*
 * Asks the user to confirm the games found installed, shown in a four-column grid. Cancel sets a
 * preference flag and dismisses. OK sets the same flag, then uploads each game's id and package
 * name as a JSON array for the signed-in user. Once the upload succeeds, it runs the optional
 * onConfirm callback and dismisses. The flag key depends on whether event3 equals one fixed event
 * string, so the two entrances are recorded apart.
 */
package app.community.answer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import app.crash.ConfirmDialog;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.databinding.DialogInstalledGameBinding;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.route.ReportConstants;

import app.tracking.ExtensionsKt;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.utils.SharedPrefsHelper;

import app.ui.widget.PaddingItemDecoration;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class InstalledGameDialog extends ConfirmDialog {
    private final ArrayList<GameInstall> games;
    private final Context activityContext;
    private kotlin.jvm.functions.Function0<Unit> onConfirm;
    /**
     * Kept here as well as passed to ConfirmDialog, because the cancel and OK paths compare it to
     * choose the preference key.
     */
    private final String event3;
    private final String key3;

    public InstalledGameDialog(Context mContext, ArrayList<GameInstall> games, String mEvent, String mKey) {
        super(mContext, R.style.DialogWindowTransparent, mEvent, mKey, null, null, null, false, 240, null);
        this.activityContext = mContext;
        this.games = games;
        this.event3 = mEvent;
        this.key3 = mKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogInstalledGameBinding binding = DialogInstalledGameBinding.inflate(LayoutInflater.from(activityContext), null, false);
        setContentView(binding.getRoot());
        RecyclerView recyclerView = binding.dialogInstalledGameRv;
        // Four games per row; the decoration's 24dp value is converted to pixels for the screen
        // density.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.addItemDecoration(new PaddingItemDecoration(false, false, false, false, 0, 0, 0, ExtensionsKt.dpToPxFloat(24.0F), 127, null));
        recyclerView.setAdapter(new InstalledGameAdapter(activityContext, games));
        binding.dialogCancel.setOnClickListener((v) -> {
            onMarkClick(this, v);
        });
        binding.dialogOk.setOnClickListener((v) -> {
            onDebouncedClick(this, v);
        });
    }

    @SuppressLint("CheckResult")
    private void uploadInstalledGames() {
        try {
            // Builds one object per game, so two games give [{game_id, package}, {game_id,
            // package}], and an empty list sends [].
            JSONArray array = new JSONArray();
            Iterator iterator = games.iterator();
            while (iterator.hasNext()) {
                GameInstall it = (GameInstall) iterator.next();
                JSONObject o = new JSONObject();
                o.put("game_id", it.getGameId());
                o.put("package", it.getPkgName());
                array.put(o);
            }
            RequestBody body = RequestBody.create(array.toString(), MediaType.get("application/json"));
            // The user id is read from the current session when the request is built; the call
            // runs on an IO thread and the callback on the main thread.
            RetrofitManager.getInstance().getApi().batchCreatePlayedGames(UserSession.getInstance().getUserId(), body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody data) {
                    kotlin.jvm.functions.Function0<Unit> callback = getOnConfirm();

                    if (callback != null) {
                        callback.invoke();
                    }
                    // Dismissal happens only in this success callback, so the dialog stays open
                    // until the upload returns successfully.
                    dismiss();
                }

            });
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException; it is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final ArrayList<GameInstall> getGames() {
        return games;
    }

    public final Context getActivityContext() {
        return activityContext;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    /**
     * Set this before OK is tapped; if it is left null, a successful upload only dismisses.
     */
    public final void setOnConfirm(kotlin.jvm.functions.Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    /**
     * Runs the OK action as a no-argument Kotlin function: it sets the flag, then starts the
     * upload, leaving dismissal to the upload's success callback.
     */
    private final class MarkInstalledAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final InstalledGameDialog dialog;

        @Override
        public Object invoke() {
            markAndDismiss();
            return Unit.INSTANCE;
        }

        private void markAndDismiss() {
            if (Objects.equals(dialog.event3, "个人主页详情")) {
                String userHomeKey = ReportConstants.SP_MARK_INSTALLED_GAME_USER_HOME;
                SharedPrefsHelper.putBoolean2(userHomeKey, true);
            } else {
                String myGameKey = ReportConstants.SP_MARK_INSTALLED_GAME_MY_GAME;
                SharedPrefsHelper.putBoolean2(myGameKey, true);
            }

            dialog.uploadInstalledGames();
        }

        MarkInstalledAction(InstalledGameDialog dialog) {
            super(0);
            this.dialog = dialog;
        }
    }

    /**
     * Cancel path: records the same flag as OK but skips the upload and dismisses at once, so
     * onConfirm never runs.
     */
    private static void onMarkClick(InstalledGameDialog dialog, View it) {
        String event = dialog.event3;
        if (Objects.equals(dialog.event3, "个人主页详情")) {
            String userHomeKey = ReportConstants.SP_MARK_INSTALLED_GAME_USER_HOME;
            SharedPrefsHelper.putBoolean2(userHomeKey, true);
        } else {
            String myGameKey = ReportConstants.SP_MARK_INSTALLED_GAME_MY_GAME;
            SharedPrefsHelper.putBoolean2(myGameKey, true);
        }

        dialog.dismiss();
    }

    private static void onDebouncedClick(InstalledGameDialog dialog, View it) {
        // Passes the button's id and a 2000 ms window to invokeIfNotRecent along with the mark
        // action.
        ExtensionsKt.invokeIfNotRecent(it.getId(), (long) 2000, dialog.new MarkInstalledAction(dialog));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; its RuntimeException return type lets callers write throw sneakyThrow(t)
        // so the compiler treats the branch as ending.
        throw (T) thrown;
    }

}
