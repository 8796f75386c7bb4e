package app.archive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.ThreadUtils;
import history.ManageOption;

import annotations3.NotNull;

import zb0.Intrinsics;

public final class VDownloadManagerViewModel extends ViewModel {
   @NotNull
   public MutableLiveData<ManageOption> optionLiveData;

   /**
    * Each new instance schedules a cache clear. The option starts as OPTION_MANAGER, which the
    * menu shows as the manage label.
    */
   public VDownloadManagerViewModel() {
      ThreadUtils.postTaskWithDefaults$default(false, false, ClearCacheAction.INSTANCE, 3, null);
      this.optionLiveData = new MutableLiveData<>(ManageOption.OPTION_MANAGER);
   }

   @NotNull
   public final MutableLiveData<ManageOption> getOptionLiveData() {
      return this.optionLiveData;
   }

   public final void setOptionLiveData(@NotNull MutableLiveData<ManageOption> optionLiveData) {
      Intrinsics.checkNotNullParameter(optionLiveData, "<set-?>");
      this.optionLiveData = optionLiveData;
   }
}
