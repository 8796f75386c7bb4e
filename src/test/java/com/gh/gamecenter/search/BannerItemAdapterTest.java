package com.gh.gamecenter.search;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.feature.entity.FirstSetting;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page's banner: two or more banners loop (a virtual page count, starting on the first
 * banner, every page mapped back to its banner); a single banner is one fixed page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerItemAdapterTest {

    private static List<FirstSetting.Banner> banners(int n) {
        List<FirstSetting.Banner> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new Gson().fromJson("{\"id\":\"b" + i + "\"}", FirstSetting.Banner.class));
        return list;
    }

    @Test
    public void severalBannersLoopAndOneBannerStaysFixed() {
        BannerItemAdapter adapter = new BannerItemAdapter((index, banner) -> kotlin.Unit.INSTANCE);
        List<FirstSetting.Banner> three = banners(3);
        adapter.setItems(three);

        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());
        int start = adapter.getStartPosition();
        assertEquals(0, adapter.toRealPosition(start));
        assertEquals(three.get(1), adapter.getItem(start + 4));
        assertEquals(three.get(2), adapter.getItem(start - 1));

        adapter.setItems(banners(1));
        assertEquals(1, adapter.getItemCount());
        assertEquals(0, adapter.getStartPosition());
        assertEquals(0, adapter.toRealPosition(0));
    }
}
