/*
 * A one-argument callback that fills a route Bundle for link uploads. The captured VideoLinkEntity
 * goes in as a Parcelable under "video_link_entity", and "entrance" gets the entrance and path
 * merged by BaseActivity.combineTitles. VideoManagerActivity.createLinkIntent hands it to
 * TheRouter's fillParams; unlike createLinkBundle, it adds no path, game or "to" keys.
 */
package com.gh.gamecenter.video.videomanager;

import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.entity.VideoLinkEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LinkEntityBundleInitializer extends Lambda implements Function1 {
    public final String $entrance;
    public final VideoLinkEntity $linkEntity;
    public final String $path;

    @Override
    public Object invoke(Object obj) {
        invoke((Bundle) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Bundle bundle) {
        bundle.putParcelable("video_link_entity", this.$linkEntity);
        bundle.putString("entrance", BaseActivity.combineTitles(this.$entrance, this.$path));
    }

    public LinkEntityBundleInitializer(VideoLinkEntity videoLinkEntity, String entrance, String path) {
        super(1);
        this.$linkEntity = videoLinkEntity;
        this.$entrance = entrance;
        this.$path = path;
    }
}
