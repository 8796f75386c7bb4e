/*
 * Round-trips a Gson-parsed ReserveReminderEntity through an Android Parcel, as when it is passed
 * between screens, and checks the defaults for a reply missing its settings. The first test
 * writes, rewinds and reads back through CREATOR. The second reads the Gson object directly.
 */
package com.gh.gamecenter.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class ReserveReminderEntityTest {

    @Test
    public void serverReplySurvivesTheParcelBetweenScreens() {
        // The reply has sms and calendar settings but no wechat block. It sets wifi_auto_download
        // to false, the opposite of the value the second test reads when the field is absent.
        ReserveReminderEntity reply = new Gson().fromJson("{\"sms_config\":{\"notice\":true,\"mobile\":\"13800000000\","
                + "\"mobile_validated\":true},\"calendar_config\":{\"title\":\"open\",\"time_start\":100},"
                + "\"wifi_auto_download\":false,\"jpush_id\":\"j1\",\"mirror_type\":\"m\"}", ReserveReminderEntity.class);

        Parcel parcel = Parcel.obtain();
        reply.writeToParcel(parcel, 0);
        // Reading starts wherever the write left the position, so it is rewound to 0 before
        // createFromParcel.
        parcel.setDataPosition(0);
        ReserveReminderEntity copy = ReserveReminderEntity.CREATOR.createFromParcel(parcel);
        // recycle comes only after the copy is built, since the copy is read from this parcel.
        parcel.recycle();

        assertTrue(copy.hasAnyConfig());
        assertTrue(copy.hasSmsConfig());
        assertTrue(copy.getSmsConfig().getNotice());
        assertTrue(copy.getSmsConfig().getMobileValidated());
        assertEquals("13800000000", copy.getSmsConfig().getMobile());
        assertTrue(copy.hasCalendarConfig());
        assertFalse(copy.hasWechatConfig());
        assertFalse(copy.getWifiAutoDownload());
        assertEquals("j1", copy.getJpushId());
        assertEquals("m", copy.getMirrorType());
    }

    @Test
    public void absentSettingsReadAsDefaultsAndCountAsNoConfig() {
        // Only jpush_id and mirror_type are sent, so every settings block is absent.
        ReserveReminderEntity reply = new Gson().fromJson("{\"jpush_id\":\"j1\",\"mirror_type\":\"m\"}",
                ReserveReminderEntity.class);

        assertFalse(reply.hasAnyConfig());
        // An absent wifi_auto_download reads as true through the getter, while hasWifiAutoDownload
        // reports it as not sent.
        assertTrue(reply.getWifiAutoDownload());
        assertFalse(reply.hasWifiAutoDownload());
        // getSmsConfig returns a non-null object here even with no sms_config, with notice false
        // and an empty mobile.
        assertFalse(reply.getSmsConfig().getNotice());
        assertEquals("", reply.getSmsConfig().getMobile());
    }
}
