/*
 * Models a user profile as returned by the getUserInfo and getRetryUserInfo calls in ApiService,
 * with Gson names mapping the JSON keys. Most members are plain accessors. The derived getters
 * mask the bound and login mobile numbers for display and format the numeric short id, reading the
 * stored fields on each call without changing them. The nested id card, auth, badge, border and
 * background objects are held as given.
 */
package com.gh.gamecenter.login.entity;

import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.AvatarBorderEntity;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.login.entity.MobileAuthEntity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserInfoEntity {
    @Nullable
    private String gender;
    @Nullable
    private String region;
    @Nullable
    private String introduce;
    @Nullable
    private String name;
    @Nullable
    private String icon;
    /**
     * The user id comes from the _id key and is separate from the numeric short id below.
     */
    @SerializedName("_id")
    @Nullable
    private String userId;
    /**
     * The numeric short id comes from the _seq key. It has no getter or setter, so it is read only
     * through getFormattedShortUserId.
     */
    @SerializedName("_seq")
    @Nullable
    private Long shortUserId;
    /**
     * The nested identity-card record comes from the id_card object; see IdCardEntity for its
     * defaults.
     */
    @SerializedName("id_card")
    @Nullable
    private IdCardEntity idCard;
    @Nullable
    private Auth auth;
    @Nullable
    private Badge badge;
    @Nullable
    private String contact;
    /**
     * qq and mobile start as empty strings, so an instance built through the implicit no-argument
     * constructor reads them as empty rather than null until they are set; every other field
     * starts null.
     */
    @Nullable
    private String qq = "";
    @Nullable
    private String mobile = "";
    @SerializedName("mobile_auth")
    @Nullable
    private MobileAuthEntity mobileAuth;
    @SerializedName("icon_border")
    @Nullable
    private AvatarBorderEntity iconBorder;
    /**
     * The encrypted counterparts of mobile and login_mobile are stored as given, and neither
     * masking getter reads them.
     */
    @SerializedName("encrypted_mobile")
    @Nullable
    private String encryptedMobile;
    @SerializedName("encrypted_login_mobile")
    @Nullable
    private String encryptedLoginMobile;
    @SerializedName("login_mobile")
    @Nullable
    private String loginMobile;
    @SerializedName("register_type")
    @Nullable
    private String registerType;
    @Nullable
    private BackgroundImageEntity background;

    @Nullable
    public final Auth getAuth() {
        return this.auth;
    }

    @Nullable
    public final BackgroundImageEntity getBackground() {
        return this.background;
    }

    @Nullable
    public final Badge getBadge() {
        return this.badge;
    }

    @Nullable
    public final String getContact() {
        return this.contact;
    }

    @Nullable
    public final String getEncryptedLoginMobile() {
        return this.encryptedLoginMobile;
    }

    @Nullable
    public final String getEncryptedMobile() {
        return this.encryptedMobile;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final AvatarBorderEntity getIconBorder() {
        return this.iconBorder;
    }

    @Nullable
    public final IdCardEntity getIdCard() {
        return this.idCard;
    }

    @Nullable
    public final String getIntroduce() {
        return this.introduce;
    }

    @Nullable
    public final String getLoginMobile() {
        return this.loginMobile;
    }

    /**
     * Only an 11-character value is masked, by replacing indices 3 to 8 with six asterisks; for
     * example, 12345678901 becomes 123******01. Null and any other length pass through unmasked.
     */
    @Nullable
    public final String getMaskedLoginMobile() {
        if (this.loginMobile != null && this.loginMobile.length() == 11) {
            String loginMobile = this.loginMobile;
            // replaceRange treats its end index as exclusive, so 3 to 9 covers exactly six
            // characters and the result keeps the original length of 11.
            return StringsKt.replaceRange(loginMobile, 3, 9, StringsKt.repeat("*", 6)).toString();
        } else {
            return this.loginMobile;
        }
    }

    @Nullable
    public final String getMobile() {
        return this.mobile;
    }

    /**
     * The bound mobile masked by the same rule as getMaskedLoginMobile: eleven characters keep
     * their first three and last two; any other value is returned unchanged.
     */
    @Nullable
    public final String getMaskedMobile() {
        if (this.mobile != null && this.mobile.length() == 11) {
            return StringsKt.replaceRange(this.mobile, 3, 9, StringsKt.repeat("*", 6)).toString();
        } else {
            return this.mobile;
        }
    }

    @Nullable
    public final MobileAuthEntity getMobileAuth() {
        return this.mobileAuth;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getQq() {
        return this.qq;
    }

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    @Nullable
    public final String getRegisterType() {
        return this.registerType;
    }

    /**
     * Returns an empty string when no short id was received. Ids whose text is shorter than eight
     * characters are left-padded with zeros to eight, so 1234 becomes 00001234; longer ids are
     * returned as they are, so 123456789 stays 123456789.
     */
    @NotNull
    public final String getFormattedShortUserId() {
        if (this.shortUserId == null) {
            return "";
        } else {
            Long shortUserId = this.shortUserId;
            // Length is measured on the decimal text, so the minus sign of a negative id also
            // counts; String.format keeps the sign and pads after it, so -5 gives -0000005.
            if (String.valueOf(shortUserId).length() < 8) {
                Object[] formatArgs = new Object[]{this.shortUserId};
                String formatted = String.format("%08d", Arrays.copyOf(formatArgs, 1));
                return formatted;
            } else {
                String plain = String.valueOf(this.shortUserId);
                return plain;
            }
        }
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setAuth(@Nullable Auth auth) {
        this.auth = auth;
    }

    public final void setBackground(@Nullable BackgroundImageEntity background) {
        this.background = background;
    }

    public final void setBadge(@Nullable Badge badge) {
        this.badge = badge;
    }

    public final void setContact(@Nullable String contact) {
        this.contact = contact;
    }

    public final void setEncryptedLoginMobile(@Nullable String encryptedLoginMobile) {
        this.encryptedLoginMobile = encryptedLoginMobile;
    }

    public final void setEncryptedMobile(@Nullable String encryptedMobile) {
        this.encryptedMobile = encryptedMobile;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setIconBorder(@Nullable AvatarBorderEntity iconBorder) {
        this.iconBorder = iconBorder;
    }

    public final void setIdCard(@Nullable IdCardEntity idCard) {
        this.idCard = idCard;
    }

    public final void setIntroduce(@Nullable String introduce) {
        this.introduce = introduce;
    }

    /**
     * The masked login mobile is computed on each call rather than stored, so a new value here
     * changes what getMaskedLoginMobile returns next.
     */
    public final void setLoginMobile(@Nullable String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public final void setMobile(@Nullable String mobile) {
        this.mobile = mobile;
    }

    public final void setMobileAuth(@Nullable MobileAuthEntity mobileAuth) {
        this.mobileAuth = mobileAuth;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setQq(@Nullable String qq) {
        this.qq = qq;
    }

    public final void setRegion(@Nullable String region) {
        this.region = region;
    }

    public final void setRegisterType(@Nullable String registerType) {
        this.registerType = registerType;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
