/*
 * Checks that ApkLink.toLinkEntity carries the Gson-parsed type, link and text into a LinkEntity.
 * It also checks that the community and display objects are passed over as the same instances.
 */
package com.gh.gamecenter.feature.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.Gson;

import org.junit.Test;

public class ApkLinkTest {

    @Test
    public void apkLinkOpensAsALinkWithItsTypeTargetAndText() {
        ApkLink apkLink = new Gson().fromJson(
                "{\"_id\":\"a1\",\"type\":\"web\",\"link\":\"https://example.org/x\",\"text\":\"Get it\"}", ApkLink.class);

        LinkEntity link = apkLink.toLinkEntity();

        assertEquals("web", link.getType());
        assertEquals("https://example.org/x", link.getLink());
        assertEquals("Get it", link.getText());
        // assertSame rather than assertEquals: the references themselves are shared, which also
        // holds when both are null.
        assertSame(apkLink.getCommunity(), link.getCommunity());
        assertSame(apkLink.getDisplay(), link.getDisplay());
    }
}
