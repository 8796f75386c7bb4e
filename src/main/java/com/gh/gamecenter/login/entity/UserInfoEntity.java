package com.gh.gamecenter.login.entity;

import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.AvatarBorderEntity;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.feature.entity.MobileAuthEntity;

import iu.c_2;

import java.util.Arrays;

import nc0.e0;
import nc0.f0_2;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Mutable user profile. Almost every field and getter may be null. qq and mobile start as "" but
 * their setters accept null.
 */
public final class UserInfoEntity {
    @m_2
    private String gender;
    @m_2
    private String region;
    @m_2
    private String introduce;
    @m_2
    private String name;
    @m_2
    private String icon;
    @c_2("_id")
    @m_2
    private String userId;
    /**
     * No setter and no plain getter; within this class it is read only by getFormattedShortUserId.
     */
    @c_2("_seq")
    @m_2
    private Long shortUserId;
    @c_2("id_card")
    @m_2
    private IdCardEntity idCard;
    @m_2
    private Auth auth;
    @m_2
    private Badge badge;
    @m_2
    private String contact;
    @m_2
    private String qq = "";
    @m_2
    private String mobile = "";
    @c_2("mobile_auth")
    @m_2
    private MobileAuthEntity mobileAuth;
    @c_2("icon_border")
    @m_2
    private AvatarBorderEntity iconBorder;
    @c_2("encrypted_mobile")
    @m_2
    private String encryptedMobile;
    @c_2("encrypted_login_mobile")
    @m_2
    private String encryptedLoginMobile;
    @c_2("login_mobile")
    @m_2
    private String loginMobile;
    @c_2("register_type")
    @m_2
    private String registerType;
    @m_2
    private BackgroundImageEntity background;

    @m_2
    public final Auth getAuth() {
        return this.auth;
    }

    @m_2
    public final BackgroundImageEntity getBackground() {
        return this.background;
    }

    @m_2
    public final Badge getBadge() {
        return this.badge;
    }

    @m_2
    public final String getContact() {
        return this.contact;
    }

    @m_2
    public final String getEncryptedLoginMobile() {
        return this.encryptedLoginMobile;
    }

    @m_2
    public final String getEncryptedMobile() {
        return this.encryptedMobile;
    }

    @m_2
    public final String getGender() {
        return this.gender;
    }

    @m_2
    public final String getIcon() {
        return this.icon;
    }

    @m_2
    public final AvatarBorderEntity getIconBorder() {
        return this.iconBorder;
    }

    @m_2
    public final IdCardEntity getIdCard() {
        return this.idCard;
    }

    @m_2
    public final String getIntroduce() {
        return this.introduce;
    }

    @m_2
    public final String getLoginMobile() {
        return this.loginMobile;
    }

    /**
     * Only a loginMobile of exactly 11 characters goes through the masking call, with bounds 3 and
     * 9 and a six-star argument. Any other length, including null, is returned unchanged.
     */
    @m_2
    public final String getMaskedLoginMobile() {
        if (this.loginMobile != null && this.loginMobile.length() == 11) {
            String loginMobile = this.loginMobile;
            return f0_2.G4(loginMobile, 3, 9, e0.e2("*", 6)).toString();
        } else {
            return this.loginMobile;
        }
    }

    @m_2
    public final String getMobile() {
        return this.mobile;
    }

    @m_2
    public final MobileAuthEntity getMobileAuth() {
        return this.mobileAuth;
    }

    @m_2
    public final String getName() {
        return this.name;
    }

    @m_2
    public final String getQq() {
        return this.qq;
    }

    @m_2
    public final String getRegion() {
        return this.region;
    }

    @m_2
    public final String getRegisterType() {
        return this.registerType;
    }

    /**
     * Null gives "". Values shorter than 8 characters are zero-padded to width 8, so 12345 gives
     * "00012345". Eight or more digits are returned as they are. A negative such as -5 is also
     * under 8 characters and gives "-0000005".
     */
    @l_2
    public final String getFormattedShortUserId() {
        if (this.shortUserId == null) {
            return "";
        } else {
            Long shortUserId = this.shortUserId;
            // The length is measured on the decimal text, so the minus sign counts as a character.
            if (String.valueOf(shortUserId).length() < 8) {
                Object[] formatArgs = new Object[]{this.shortUserId};
                // The one-element array is spread as the varargs list for the single %08d.
                String formatted = String.format("%08d", Arrays.copyOf(formatArgs, 1));
                return formatted;
            } else {
                String plain = String.valueOf(this.shortUserId);
                return plain;
            }
        }
    }

    @m_2
    public final String getUserId() {
        return this.userId;
    }

    public final void setAuth(@m_2 Auth auth) {
        this.auth = auth;
    }

    public final void setBackground(@m_2 BackgroundImageEntity background) {
        this.background = background;
    }

    public final void setBadge(@m_2 Badge badge) {
        this.badge = badge;
    }

    public final void setContact(@m_2 String contact) {
        this.contact = contact;
    }

    public final void setEncryptedLoginMobile(@m_2 String encryptedLoginMobile) {
        this.encryptedLoginMobile = encryptedLoginMobile;
    }

    public final void setEncryptedMobile(@m_2 String encryptedMobile) {
        this.encryptedMobile = encryptedMobile;
    }

    public final void setGender(@m_2 String gender) {
        this.gender = gender;
    }

    public final void setIcon(@m_2 String icon) {
        this.icon = icon;
    }

    public final void setIconBorder(@m_2 AvatarBorderEntity iconBorder) {
        this.iconBorder = iconBorder;
    }

    public final void setIdCard(@m_2 IdCardEntity idCard) {
        this.idCard = idCard;
    }

    public final void setIntroduce(@m_2 String introduce) {
        this.introduce = introduce;
    }

    public final void setLoginMobile(@m_2 String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public final void setMobile(@m_2 String mobile) {
        this.mobile = mobile;
    }

    public final void setMobileAuth(@m_2 MobileAuthEntity mobileAuth) {
        this.mobileAuth = mobileAuth;
    }

    public final void setName(@m_2 String name) {
        this.name = name;
    }

    public final void setQq(@m_2 String qq) {
        this.qq = qq;
    }

    public final void setRegion(@m_2 String region) {
        this.region = region;
    }

    public final void setRegisterType(@m_2 String registerType) {
        this.registerType = registerType;
    }

    public final void setUserId(@m_2 String userId) {
        this.userId = userId;
    }
}
