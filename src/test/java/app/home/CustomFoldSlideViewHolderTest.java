/*
 * Checks that the fold-slide card's view holder adds its scroll listener to the page's
 * RecyclerView when attached, and removes it when detached. The holder is built from a binding
 * inflated under the app theme. It is given a RecyclerView whose add and remove listener methods
 * only record into a list. After each call, the test looks for the holder's own scrollListener
 * field in that list.
 */
package app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.viewholder.CustomFoldSlideViewHolder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.RecyclerFoldSlideLargeImageCustomBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomFoldSlideViewHolderTest {

    @Test
    public void theCardStackFollowsThePageScrollWhileItIsOnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The card's title images need the image pipeline the app sets up at start; none is loaded here.
        SimpleDraweeView.initialize(() -> null);
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        // Attaching and detaching read nothing of the page's view model.
        CustomFoldSlideViewHolder holder = new CustomFoldSlideViewHolder(null,
                RecyclerFoldSlideLargeImageCustomBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false));
        // Stands in for the page's listener bookkeeping, so the test can see which listeners are
        // registered without any scrolling.
        List<RecyclerView.OnScrollListener> listeners = new ArrayList<>();
        // Both overrides skip RecyclerView's own handling and only touch the list, so after detach
        // the field is absent only if the holder removed the same object it added.
        RecyclerView page = new RecyclerView(context) {
            @Override
            public void addOnScrollListener(@NonNull OnScrollListener listener) {
                listeners.add(listener);
            }

            @Override
            public void removeOnScrollListener(@NonNull OnScrollListener listener) {
                listeners.remove(listener);
            }
        };

        holder.onRecyclerAttached(page);
        // The holder must add the object it keeps in scrollListener, since that field is what the
        // test looks for.
        assertTrue(listeners.contains(holder.scrollListener));
        holder.onRecyclerDetached(page);
        assertFalse(listeners.contains(holder.scrollListener));
    }
}
