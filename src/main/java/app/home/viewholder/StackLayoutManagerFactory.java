/*
 * Builds the stack layout manager for the carousel; the single INSTANCE is handed to a Lazy, so
 * each carousel holder calls invoke at most once and gets its own manager.
 */
package app.home.viewholder;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;
import com.gh.gamecenter.home.gamecollection.carousel.GameCollectionStackAnimation;
import com.gh.gamecenter.home.gamecollection.carousel.GameCollectionStackLayout;

import org.jetbrains.annotations.NotNull;

import app.utils.DensityUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCustomHomeGameCollectionCarouselViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomHomeGameCollectionCarouselViewHolder.kt\ncom/gh/gamecenter/home/custom/viewholder/CustomHomeGameCollectionCarouselViewHolder$layoutManager$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,97:1\n1#2:98\n*E\n")
public final class StackLayoutManagerFactory extends Lambda<StackLayoutManager> implements Function0<StackLayoutManager> {
    public static final StackLayoutManagerFactory INSTANCE = new StackLayoutManagerFactory();

    @Override
    public final @NotNull StackLayoutManager invoke() {
        // Cards stack from right to left, with the game collection animation and layout classes
        // passed by type.
        StackLayoutManager stackGalleryLayoutManager = new StackLayoutManager(StackLayoutManager.Direction.RIGHT_TO_LEFT, 3, GameCollectionStackAnimation.class, GameCollectionStackLayout.class);
        // The item offset is half the screen width in pixels, so on a 1080 px wide screen it is
        // 540.
        stackGalleryLayoutManager.setItemOffset(DensityUtils.getScreenWidth() / 2);
        return stackGalleryLayoutManager;
    }

    public StackLayoutManagerFactory() {
        super(0);
    }
}
