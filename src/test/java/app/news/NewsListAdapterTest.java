/*
 * Checks that NewsListAdapter gives a news entity with no thumbnail view type 8, the single-image
 * row. The adapter gets null as its second argument, and its item list is filled directly.
 */
package app.news;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.feature.entity.NewsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewsListAdapterTest {

    @Test
    public void newsWithoutThumbnailIsShownAsASingleImageRow() {
        NewsListAdapter adapter = new NewsListAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.getItems().add(new NewsEntity());
        assertEquals(8, adapter.getItemViewType(0));
    }
}
