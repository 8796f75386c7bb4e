/*
 * Shows a round avatar with an optional frame image and a badge. readAttributes takes sizes,
 * border stroke and colour from XML, inflates view_avatar_border into this ConstraintLayout and
 * looks up its children; applyLayout then sizes and styles them. setAvatarWidth and setBadgeWidth
 * rerun applyLayout. setImages and the single-image setters load URLs through ImageUtils and show
 * or hide the frame and badge. Any child field may be null, and applyLayout and the visibility
 * changes check for that before use. The single-argument constructor never calls readAttributes,
 * so nothing is inflated and the children stay null unless the setters supply them.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.utils.ImageUtils;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

public final class AvatarBorderView extends ConstraintLayout {
    /**
     * Sizes are in pixels: applyLayout writes them straight into layout params, and XML values
     * come from getDimension, which returns pixels. The code defaults are 100 and 30 px.
     */
    public float avatarWidth;
    public float badgeWidth;
    public int borderColor;
    public float borderStrokeWidth;
    /**
     * The frame's side divided by the avatar's side. The default 0, kept when the attribute is
     * absent, selects the 1.5 fallback in applyLayout.
     */
    public float borderRatio;
    public SimpleDraweeView avatarView;
    public View avatarBorderView;
    public CardView avatarContainer;
    public SimpleDraweeView borderView;
    public SimpleDraweeView badgeView;

    public AvatarBorderView(Context context) {
        super(context);
        this.avatarWidth = 100.0F;
        this.badgeWidth = 30.0F;
        this.borderColor = Color.parseColor("#ffffff");
        this.borderStrokeWidth = ExtensionsKt.dpToPxFloat(2.0F);
    }

    public AvatarBorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.avatarWidth = 100.0F;
        this.badgeWidth = 30.0F;
        this.borderColor = Color.parseColor("#ffffff");
        this.borderStrokeWidth = ExtensionsKt.dpToPxFloat(2.0F);
        this.readAttributes(attributeSet);
    }

    public AvatarBorderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.avatarWidth = 100.0F;
        this.badgeWidth = 30.0F;
        this.borderColor = Color.parseColor("#ffffff");
        this.borderStrokeWidth = ExtensionsKt.dpToPxFloat(2.0F);
        this.readAttributes(attributeSet);
    }

    public final View getAvatarBorderView() {
        return this.avatarBorderView;
    }

    public final void setAvatarBorderView(View view) {
        this.avatarBorderView = view;
    }

    public final CardView getAvatarContainer() {
        return this.avatarContainer;
    }

    public final void setAvatarContainer(CardView view) {
        this.avatarContainer = view;
    }

    public final SimpleDraweeView getAvatarView() {
        return this.avatarView;
    }

    public final void setAvatarView(SimpleDraweeView view) {
        this.avatarView = view;
    }

    public final SimpleDraweeView getBadgeView() {
        return this.badgeView;
    }

    public final void setBadgeView(SimpleDraweeView view) {
        this.badgeView = view;
    }

    public final SimpleDraweeView getBorderView() {
        return this.borderView;
    }

    public final void setBorderView(SimpleDraweeView view) {
        this.borderView = view;
    }

    public final void setAvatarWidth(float value) {
        this.avatarWidth = value;
        this.applyLayout();
    }

    public final void setBadgeWidth(float value) {
        this.badgeWidth = value;
        this.applyLayout();
    }

    public final void applyLayout() {
        CardView container = this.avatarContainer;
        if (container != null) {
            // Half the width as the corner radius turns the card into a circle: a 100 px avatar
            // gets radius 50.
            container.setRadius(this.avatarWidth / (float) 2);
            container.setCardElevation(0.0F);
        }

        SimpleDraweeView avatar = this.avatarView;
        if (avatar != null) {
            ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
            layoutParams.width = (int) this.avatarWidth;
            layoutParams.height = (int) this.avatarWidth;
            // The params object is changed in place at once; the posted setLayoutParams is what
            // makes the child request a new layout with those values.
            avatar.post(() -> applyAvatarParams(avatar, layoutParams));
            // The Fresco rounding also draws a ring on the image, using the same colour and stroke
            // width as the oval background set up below.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(this.avatarWidth);
            roundingParams.setBorderColor(this.borderColor);
            roundingParams.setBorderWidth(this.borderStrokeWidth);
            GenericDraweeHierarchy hierarchy = avatar.getHierarchy();
            if (hierarchy != null) {
                hierarchy.setRoundingParams(roundingParams);
            }
        }

        View avatarBorder = this.avatarBorderView;
        if (avatarBorder != null) {
            ViewGroup.LayoutParams layoutParams = avatarBorder.getLayoutParams();
            layoutParams.width = (int) this.avatarWidth;
            layoutParams.height = (int) this.avatarWidth;
            avatarBorder.post(() -> applyAvatarBorderParams(avatarBorder, layoutParams));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ExtensionsKt.toColor(R.color.avatarBorderBackground, getContext()));
            // Shape 1 is GradientDrawable.OVAL, so the background is a filled circle with a
            // borderStrokeWidth ring; setStroke receives the width truncated to whole pixels.
            drawable.setShape(1);
            drawable.setStroke((int) this.borderStrokeWidth, this.borderColor);
            avatarBorder.setBackground(drawable);
        }

        SimpleDraweeView border = this.borderView;
        if (border != null) {
            ViewGroup.LayoutParams layoutParams = border.getLayoutParams();
            // With a ratio, the frame is avatarWidth × ratio, for example 100 × 1.2 = 120 px.
            // Without one it is half again as wide (100 → 150 px), so it extends past the avatar
            // on every side.
            if (this.borderRatio > 0.0F) {
                layoutParams.width = (int) (this.avatarWidth * this.borderRatio);
                layoutParams.height = (int) (this.avatarWidth * this.borderRatio);
            } else {
                layoutParams.width = (int) (this.avatarWidth * (float) 3 / (float) 2);
                layoutParams.height = (int) (this.avatarWidth * (float) 3 / (float) 2);
            }

            border.post(() -> applyBorderParams(border, layoutParams));
        }

        SimpleDraweeView badge = this.badgeView;
        if (badge != null) {
            ViewGroup.LayoutParams layoutParams = badge.getLayoutParams();
            layoutParams.width = (int) this.badgeWidth;
            layoutParams.height = (int) this.badgeWidth;
            badge.post(() -> applyBadgeParams(badge, layoutParams));
        }

    }

    public final void setImages(String borderUrl, String avatarUrl, String badgeUrl) {
        // A null or empty URL clears the avatar with an empty URI rather than leaving the previous
        // image in place.
        if (avatarUrl != null && avatarUrl.length() != 0) {
            ImageUtils.loadImage(this.avatarView, avatarUrl);
        } else {
            SimpleDraweeView view = this.avatarView;
            if (view != null) {
                view.setImageURI("");
            }
        }

        this.setBorderImage(borderUrl);
        this.setBadgeImage(badgeUrl);
    }

    /** setImages under the name its callers use; without a badge URL the badge is hidden. */
    public final void display(String borderUrl, String avatarUrl) {
        this.setImages(borderUrl, avatarUrl, "");
    }

    public final void display(String borderUrl, String avatarUrl, String badgeUrl) {
        this.setImages(borderUrl, avatarUrl, badgeUrl);
    }

    public final void setAvatarImage(String avatarUrl) {
        if (avatarUrl != null && avatarUrl.length() != 0) {
            ImageUtils.loadImage(this.avatarView, avatarUrl);
        } else {
            SimpleDraweeView view = this.avatarView;
            if (view != null) {
                view.setImageURI("");
            }
        }

    }

    public final void setBorderImage(String borderUrl) {
        if (borderUrl != null && borderUrl.length() != 0) {
            ImageView view = this.borderView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            ImageUtils.loadImage(this.borderView, borderUrl);
        } else {
            // An empty frame URL makes the frame INVISIBLE, so it keeps its size in the layout. An
            // empty badge URL instead clears the image and uses GONE.
            ImageView view = this.borderView;
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }

    }

    public final void setBadgeImage(String badgeUrl) {
        if (badgeUrl != null && badgeUrl.length() != 0) {
            ImageView view = this.badgeView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            ImageUtils.loadImage(this.badgeView, badgeUrl);
        } else {
            SimpleDraweeView view = this.badgeView;
            if (view != null) {
                view.setImageURI("");
            }

            ImageView imageView = this.badgeView;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.AvatarBorderView);
        // Each size is overwritten only when its attribute is present; otherwise the constructor
        // default survives.
        if (array.hasValue(R.styleable.AvatarBorderView_abv_avatar_width)) {
            this.avatarWidth = array.getDimension(R.styleable.AvatarBorderView_abv_avatar_width, this.avatarWidth);
        }

        if (array.hasValue(R.styleable.AvatarBorderView_abv_badger_width)) {
            this.badgeWidth = array.getDimension(R.styleable.AvatarBorderView_abv_badger_width, this.badgeWidth);
        }

        if (array.hasValue(R.styleable.AvatarBorderView_abv_border_width)) {
            this.borderStrokeWidth = array.getDimension(R.styleable.AvatarBorderView_abv_border_width, this.borderStrokeWidth);
        }

        if (array.hasValue(R.styleable.AvatarBorderView_abv_avatar_and_border_ratio)) {
            this.borderRatio = array.getFloat(R.styleable.AvatarBorderView_abv_avatar_and_border_ratio, 0.0F);
        }

        // The colour falls back to the current value, white by default, so it needs no presence
        // check.
        this.borderColor = array.getColor(R.styleable.AvatarBorderView_abv_avatar_border_color, this.borderColor);
        array.recycle();
        // Inflation and lookup must follow attribute reading, and applyLayout must come last,
        // because it reads both the sizes and the child fields set here.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_avatar_border, this, true);
        this.avatarView = (SimpleDraweeView) this.findViewById(R.id.avatar);
        this.borderView = (SimpleDraweeView) this.findViewById(R.id.border);
        this.badgeView = (SimpleDraweeView) this.findViewById(R.id.badge);
        this.avatarContainer = (CardView) this.findViewById(R.id.avatarContainer);
        this.avatarBorderView = this.findViewById(R.id.avatarBorder);
        this.applyLayout();
    }

    /**
     * These are the bodies posted by applyLayout; each reapplies a params object that has already
     * been changed.
     */
    private static void applyAvatarParams(SimpleDraweeView view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
    }

    private static void applyAvatarBorderParams(View view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
    }

    private static void applyBorderParams(SimpleDraweeView view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
    }

    private static void applyBadgeParams(SimpleDraweeView view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
    }
}
