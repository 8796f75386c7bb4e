package com.gh.gamecenter.vote;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import toast.ToastUtils;

/**
 * Handles "去上传>" taps in a reply. If an APK was already uploaded, it only shows a toast. Otherwise
 * it requires login before the game selection runs.
 */
public final class VoteAdapter$UploadCallback extends Lambda implements Function0 {

   public final VersionVoteEntity versionVoteEntity;

   public final VoteAdapter adapter;

   public final int position;

   public VoteAdapter$UploadCallback(VersionVoteEntity versionVoteEntity, VoteAdapter voteAdapter, int i) {
      super(0);
      this.versionVoteEntity = versionVoteEntity;
      this.adapter = voteAdapter;
      this.position = i;
   }

   public final void invokeSelect() {
      MeEntity me = this.versionVoteEntity.getMe();
      if (me != null) {
         if (me.getRequestsVersionApkUploaded()) {
            ToastUtils.showToast(VoteAdapter.accessContext(this.adapter), "您已上传安装包，正在加急制作中~");
            return;
         }
      }
      Context context = VoteAdapter.accessContext(this.adapter);
      // The selection runs only through ifLogin, so signed-out users never reach the dialog.
      ExtensionsKt.ifLogin(context, "下载游戏-求版本-[去上传]", new VoteAdapter$UploadCallback$SelectGameCallback(this.versionVoteEntity, this.adapter, this.position));
   }

   @Override
   public Object invoke() {
      this.invokeSelect();
      return Unit.INSTANCE;
   }
}
