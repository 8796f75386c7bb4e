/*
 * SplitCommonContentCollectionItem is built from a link, a collection, three ints and a component
 * name. isSameItem compares two such items. Here, items built from one collection with the ints
 * (0, 0, 0) and (2, 1, 0) are not the same item in either direction. A new item built with the
 * same arguments as the first is the same, so sameness is not object identity.
 */
package home.custom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplitCommonContentCollectionItemTest {

    @Test
    public void cardsOfOneCollectionAtOtherPositionsAreOtherItems() {
        List<SolvaTiaContentEntity> contents = Arrays.asList(content("c0"), content("c1"), content("c2"), content("c3"));
        // Only the id, the name and the four contents are set; every other constructor argument is
        // null.
        CustomPageModel.CollectionData collection = new CustomPageModel.CollectionData("col", "name", null, null, null, null, null, null, null, contents, null, null, null, null, null, null);

        SplitCommonContentCollectionItem first = new SplitCommonContentCollectionItem(new LinkEntity(), collection, 0, 0, 0, "component");
        SplitCommonContentCollectionItem second = new SplitCommonContentCollectionItem(new LinkEntity(), collection, 2, 1, 0, "component");

        assertFalse(first.isSameItem(second));
        assertFalse(second.isSameItem(first));
        // A separately constructed item with identical arguments counts as the same item.
        assertTrue(first.isSameItem(new SplitCommonContentCollectionItem(new LinkEntity(), collection, 0, 0, 0, "component")));
    }

    /**
     * The id is passed as both of the first two fields; the strings are empty and the link is a
     * fresh ExposureLinkEntity.
     */
    private static SolvaTiaContentEntity content(String id) {
        return new SolvaTiaContentEntity(id, id, "", "", new ExposureLinkEntity(), "", "");
    }
}
