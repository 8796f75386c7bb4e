/*
 * Holds the state of the game upload screen. It loads a tip text and submits an upload body, and
 * publishes each outcome through its own LiveData. Both requests subscribe on the io scheduler and
 * observe on the Android main thread, which is why the callbacks can call setValue directly. The
 * Factory builds the view model with the given Application.
 */
package com.gh.gamecenter.game.upload;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import account.UserSession;

public final class GameUploadViewModel extends AndroidViewModel {
	@NotNull
	public final MutableLiveData<Boolean> submitResult = new MutableLiveData();
	@NotNull
	public final MutableLiveData<String> text = new MutableLiveData();

	public GameUploadViewModel(@NotNull Application application) {
		super(application);
	}

	@NotNull
	public final MutableLiveData<Boolean> getSubmitResult() {
		return this.submitResult;
	}

	@NotNull
	public final MutableLiveData<String> getText() {
		return this.text;
	}

	@SuppressLint({"CheckResult"})
	public final void loadText() {
		// A null or empty "text" value is skipped, so observers keep the last tip they saw.
		// Failures go to BiResponse's own handling, and this class does nothing extra for them.
		RetrofitManager.getInstance().getApi().getUploadGamesTip().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<JsonObject>() {
			@Override
			public void onSuccess(@NotNull JsonObject data) {
				String value = data.get("text").getAsString();
				boolean isEmpty;
				if (value != null && value.length() != 0) {
					isEmpty = false;
				} else {
					isEmpty = true;
				}

				if (!isEmpty) {
					GameUploadViewModel.this.getText().setValue(value);
				}

			}
		});
	}

	/**
	 * The current user id from UserSession is sent with the body. In each callback the superclass
	 * handler runs before submitResult is updated.
	 */
	public final void submit(@NotNull RequestBody body) {
		RetrofitManager.getInstance().getApi().uploadGames(UserSession.getInstance().getUserId(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
			@Override
			public void onApiFailure(@Nullable ApiResponse<ResponseBody> error) {
				super.onApiFailure(error);
				GameUploadViewModel.this.getSubmitResult().setValue(false);
			}

			@Override
			public void onResponse(@Nullable ResponseBody data) {
				super.onResponse(data);
				GameUploadViewModel.this.getSubmitResult().setValue(true);
			}
		});
	}

	public static final class Factory extends ViewModelProvider.NewInstanceFactory {
		@NotNull
		public final Application application;

		public Factory(@NotNull Application mApplication) {
			super();
			this.application = mApplication;
		}

		@Override
		@NotNull
		public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
			// This always builds a GameUploadViewModel whatever modelClass is passed, so the
			// factory suits only this view model.
			return (T) new GameUploadViewModel(this.application);
		}
	}
}
