/*
 * Builds and sends an accelerator failure report for one game once the accelerator log text is
 * available. AccelerationUseCase.checkAccelerator creates one instance per check, holding the game
 * and the use case itself, and feeds the log string from the repository into invoke through
 * flatMap. invoke gathers the app version, the channel, device and ROM details, the game id and
 * name, and the log into a map. It turns the map into a JSON body and returns the upload Single
 * from the use case's repository, which joins the caller's chain.
 */
package app.acceleration;

import android.os.Build;

import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.feature.entity.GameEntity;

import device.DeviceInfo;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import java.util.Map;

import io.reactivex.SingleSource;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implementing Function1 lets checkAccelerator pass an instance straight into flatMap, with the
 * log string as the argument.
 */
public final class AccelerationLogRequest extends Lambda<SingleSource<? extends ResponseBody>> implements Function1<String, SingleSource<? extends ResponseBody>> {
   public final GameEntity game;
   public final AccelerationUseCase useCase;

   public AccelerationLogRequest(GameEntity game, AccelerationUseCase useCase) {
      super(1);
      this.game = game;
      this.useCase = useCase;
   }

   @Override
   @NotNull
   public final SingleSource<? extends ResponseBody> invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Either lookup may return null, and the code checks for that; the ghversion or channel
      // value is then sent as null.
      AppVersionInfo appVersionInfo = (AppVersionInfo)TheRouter.get(AppVersionInfo.class);
      ChannelInfo channelInfo = (ChannelInfo)TheRouter.get(ChannelInfo.class);
      // Indices 0 to 13 are all filled below, so adding a field means growing this array as well.
      Pair[] pairs = new Pair[14];
      String version;
      if (appVersionInfo != null) {
         version = appVersionInfo.getVersion();
      } else {
         version = null;
      }

      pairs[0] = TuplesKt.to("ghversion", version);
      pairs[1] = TuplesKt.to("channel", channelInfo != null ? channelInfo.getChannel() : null);
      pairs[2] = TuplesKt.to("type", Build.MODEL);
      pairs[3] = TuplesKt.to("sdk", String.valueOf(Build.VERSION.SDK_INT));
      pairs[4] = TuplesKt.to("version", Build.VERSION.RELEASE);
      pairs[5] = TuplesKt.to("source", ExtensionsKt.getStringRes(com.gh.gamecenter.R.string.app_name));
      pairs[6] = TuplesKt.to("jnfj", DeviceInfo.getJnfj());
      pairs[7] = TuplesKt.to("from", "");
      pairs[8] = TuplesKt.to("game_id", this.game.getId());
      pairs[9] = TuplesKt.to("manufacturer", Build.MANUFACTURER);
      // The ROM value is the name, a space, then the version name: name A and version 2 give "A
      // 2".
      StringBuilder romBuilder = (new StringBuilder()).append(DeviceInfo.INSTANCE.getRom().getName()).append(' ');
      pairs[10] = TuplesKt.to("rom", romBuilder.append(DeviceInfo.INSTANCE.getRom().getVersionName()).toString());
      pairs[11] = TuplesKt.to("suggestion_type", "加速器失败");
      StringBuilder messageBuilder = (new StringBuilder()).append("加速失败, 游戏ID: ").append(this.game.getId()).append(", 游戏名: ");
      String name = this.game.getName();
      String gameName = name;
      // A missing game name becomes empty, so the message ends right after the name label instead
      // of reading null.
      if (name == null) {
         gameName = "";
      }

      pairs[12] = TuplesKt.to("message", messageBuilder.append(gameName).toString());
      pairs[13] = TuplesKt.to("log", it);
      Map bodyMap = MapsKt.mapOf(pairs);
      RequestBody requestBody = ExtensionsKt.toJsonBody(bodyMap);
      // The returned Single goes back into checkAccelerator's flatMap, which subscribes to it
      // there.
      return this.useCase.repository.uploadErrorLog(requestBody);
   }
}
