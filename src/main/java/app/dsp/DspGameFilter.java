/*
 * Post-processes the DSP games returned for one insert batch. Each returned game is paired with
 * one of the batch's placeholder games and takes that placeholder's source id and name plus the
 * batch codeId. It is then kept or dropped according to the display style in $type. Pairing is by
 * id when the batch sent a non-empty allow list, and by position otherwise. The result Pair tells
 * the subscriber which pairing was used, alongside the games that survived.
 */
package app.dsp;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.DspEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.HomeSetting;
import com.gh.gamecenter.feature.entity.SimpleVideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGameForInsert$1$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,411:1\n766#2:412\n857#2:413\n858#2:415\n1#3:414\n*S KotlinDebug\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGameForInsert$1$1\n*L\n147#1:412\n147#1:413\n147#1:415\n*E\n")
public final class DspGameFilter extends Lambda<Pair<Boolean, List<GameEntity>>> implements kotlin.jvm.functions.Function1<List<GameEntity>, Pair<Boolean, List<GameEntity>>> {
    public final List<String> $allowList;
    public final List<GameEntity> $games;
    public final DspGameRepository.GameBatch $params;
    public final String $type;

    public DspGameFilter(List<String> allowList, List<GameEntity> games, DspGameRepository.GameBatch gameBatch, String type) {
        super(1);
        this.$allowList = allowList;
        this.$games = games;
        this.$params = gameBatch;
        this.$type = type;
    }

    @Override
    @Nullable
    public final Pair<Boolean, List<GameEntity>> invoke(@NotNull List<GameEntity> dspGameList) {
        Intrinsics.checkNotNullParameter(dspGameList, "dspGameList");
        // An empty response yields null rather than a Pair holding an empty list, so this batch
        // contributes no game to the insert event.
        if (dspGameList.isEmpty()) {
            return null;
        }
        List<GameEntity> result = new ArrayList<>();
        // 无 allowList 时按顺序对应占位游戏
        int index = 0;
        for (GameEntity game : dspGameList) {
            boolean keep = true;
            GameEntity placeholder = null;
            if (!this.$allowList.isEmpty()) {
                for (GameEntity candidate : this.$games) {
                    // Id mode compares each placeholder's dspGameId with the returned game's
                    // dspAdId, and the first match wins. A game with no match keeps a null
                    // placeholder.
                    if (Intrinsics.areEqual(candidate.getDspGameId(), game.getDspAdId())) {
                        placeholder = candidate;
                        break;
                    }
                }
            } else {
                placeholder = CollectionsKt.getOrNull(this.$games, index);
                index++;
            }

            String sourceId = (placeholder != null) ? placeholder.getDspSourceId() : null;
            // Missing placeholder values are written as empty strings, not null.
            game.setDspSourceId(sourceId == null ? "" : sourceId);
            String sourceName = (placeholder != null) ? placeholder.getDspSourceName() : null;
            game.setDspSourceName(sourceName == null ? "" : sourceName);
            game.setCodeId(this.$params.getCodeId());

            if (this.$type != null) {
                // The hashCode cases only preselect; the equals check inside each case decides.
                // Any other style, or a null one, keeps every game with only the source and codeId
                // fields set above.
                switch (this.$type.hashCode()) {
                    case -1922317839:
                        if (this.$type.equals("game_double_card")) {
                            // Image order for the double card is the placeholder cover, then the
                            // first entry of the game's image list, then the top video's poster. A
                            // game with no non-blank image is dropped.
                            String imageUrl = (placeholder != null) ? placeholder.getDspCoverImage() : null;
                            if (imageUrl == null) {
                                List<DspEntity.BidInfo.Image> images = game.getImageList();
                                DspEntity.BidInfo.Image image = (images != null) ? CollectionsKt.firstOrNull(images) : null;
                                if (image != null) {
                                    imageUrl = image.getUrlOrEmpty();
                                } else {
                                    SimpleVideoEntity video = game.getTopVideo();
                                    imageUrl = (video != null) ? video.getPosterOrEmpty() : null;
                                }
                            }
                            if (!(imageUrl == null || kotlin.text.StringsKt.isBlank(imageUrl))) {
                                game.setDspImage(imageUrl);
                            } else {
                                keep = false;
                            }
                        }
                        break;
                    case -1358415865:
                    case 3165170:
                        if (this.$type.equals("game_video_horizontal_slide") || this.$type.equals("game")) {
                            // A game with a top video is kept with a HomeSetting that carries no
                            // image. Otherwise it needs a non-blank image from the placeholder
                            // cover or the first image-list entry, and the video poster is not
                            // tried. That image becomes both dspImage and the HomeSetting image.
                            if (game.getTopVideo() != null) {
                                game.setHomeSetting(new HomeSetting(null, null, null, "on", 7, null));
                            } else {
                                String imageUrl = (placeholder != null) ? placeholder.getDspCoverImage() : null;
                                if (imageUrl == null) {
                                    List<DspEntity.BidInfo.Image> images = game.getImageList();
                                    if (images != null) {
                                        DspEntity.BidInfo.Image image2 = CollectionsKt.firstOrNull(images);
                                        imageUrl = image2 != null ? image2.getUrlOrEmpty() : null;
                                    }
                                }
                                if (!(imageUrl == null || kotlin.text.StringsKt.isBlank(imageUrl))) {
                                    game.setDspImage(imageUrl);
                                    game.setHomeSetting(new HomeSetting(imageUrl, null, null, "on", 6, null));
                                } else {
                                    keep = false;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            if (keep) {
                result.add(game);
            }
        }
        // first is true when id matching was used. For example, a batch whose ids were all blank
        // sends an empty allow list, gets positional pairing and reports false.
        return TuplesKt.to(!this.$allowList.isEmpty(), result);
    }
}
