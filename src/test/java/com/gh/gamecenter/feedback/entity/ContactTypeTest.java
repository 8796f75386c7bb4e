package com.gh.gamecenter.feedback.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The suggestion form picks its contact type by the label shown; an unknown label falls back to QQ. */
public class ContactTypeTest {

    @Test
    public void labelPicksTypeUnknownFallsBackToQq() {
        assertEquals(ContactType.WECHAT, ContactType.getContactTypeByName("微信"));
        assertEquals(ContactType.PHONE, ContactType.getContactTypeByName("手机"));
        assertEquals(ContactType.QQ, ContactType.getContactTypeByName("EMAIL"));
    }
}
