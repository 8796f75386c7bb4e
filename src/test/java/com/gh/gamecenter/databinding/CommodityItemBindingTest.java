package com.gh.gamecenter.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.energy.entity.CommodityEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The energy house's commodity row binds its commodity: the name, the price in energy, and the
 * original price ("200光能") only when the commodity asks to show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommodityItemBindingTest {

    @Test
    public void rowShowsTheCommodityAndItsOriginalPriceOnlyWhenAsked() {
        // The drawee view needs the controller supplier the app sets at start (Fresco.initialize); no image loads here.
        SimpleDraweeView.initialize(() -> null);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        CommodityItemBinding binding = CommodityItemBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
        Gson gson = new Gson();

        binding.setCommodity(gson.fromJson("{\"_id\":\"c1\",\"name\":\"头像框\",\"energy\":120,\"origin_energy\":200,"
                + "\"show_origin_energy\":true,\"total_exchange_num\":7}", CommodityEntity.class));
        binding.executePendingBindings();

        assertEquals("头像框", binding.nameText.getText().toString());
        assertEquals("120", binding.energyText.getText().toString());
        assertEquals("200光能", binding.originEnergy.getText().toString());
        assertEquals(View.VISIBLE, binding.originEnergy.getVisibility());

        binding.setCommodity(gson.fromJson("{\"_id\":\"c2\",\"name\":\"改名卡\",\"energy\":50,\"origin_energy\":80}", CommodityEntity.class));
        binding.executePendingBindings();

        assertEquals("改名卡", binding.nameText.getText().toString());
        assertEquals("50", binding.energyText.getText().toString());
        assertEquals(View.GONE, binding.originEnergy.getVisibility());
    }
}
