/*
 * Image view that applies a corner radius, a border width and color, an oval shape and a scale
 * type to its image and background drawables. Each image or background setter passes the incoming
 * drawable or bitmap through RoundedDrawable.fromDrawable or fromBitmap and stores the result. It
 * then calls updateDrawableAttrs to push the current settings into it before handing it to the
 * superclass. The attribute setters store the new value and rerun the update methods, so drawables
 * that are already set pick up the change. The background gets a radius and border only when
 * roundBackground is true.
 */
package com.fenvifen.view.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvifen.ResourceIds;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Objects;

import uz.RoundedDrawable;

public class RoundedImageView extends AppCompatImageView {

	public static final String TAG = "RoundedImageView";

	public static final int DEFAULT_RADIUS = 0;
	public static final int DEFAULT_BORDER_WIDTH = 0;

	/**
	 * Order matters: the styled scale type value from XML is used directly as an index here, so 0
	 * is MATRIX and 6 is CENTER_CROP.
	 */
	public static final ScaleType[] SCALE_TYPES = { ScaleType.MATRIX,
			ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER,
			ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP,
			ScaleType.CENTER_INSIDE };

	public Drawable backgroundDrawable;
	public Drawable imageDrawable;

	/**
	 * Scale type that was requested and is given to the drawables; the superclass may hold FIT_XY
	 * instead, see setScaleType.
	 */
	public ScaleType scaleType;

	public int cornerRadius = DEFAULT_RADIUS;
	public int borderWidth = DEFAULT_BORDER_WIDTH;
	public ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
	public boolean isOval = false;
	public boolean roundBackground = false;

	/**
	 * Resource id of the current image. It is 0 when the image came from a bitmap, drawable or
	 * URI, or when the resource lookup failed.
	 */
	public int imageResource;

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.roundedImageViewAttrs, defStyle, 0);

		// A value of -1 means the attribute is absent, so FIT_CENTER is used.
		int index = array.getInt(ResourceIds.Styleable.roundedImageViewScaleType, -1);
		if (index >= 0) {
			setScaleType(SCALE_TYPES[index]);
		} else {
			setScaleType(ScaleType.FIT_CENTER);
		}

		// Missing dimensions come back as -1 and are replaced by the defaults of 0 below; any
		// negative value is reset the same way.
		cornerRadius = array.getDimensionPixelSize(
				ResourceIds.Styleable.roundedImageViewCornerRadius, -1);
		borderWidth = array.getDimensionPixelSize(
				ResourceIds.Styleable.roundedImageViewBorderWidth, -1);

		if (cornerRadius < 0) {
			cornerRadius = DEFAULT_RADIUS;
		}
		if (borderWidth < 0) {
			borderWidth = DEFAULT_BORDER_WIDTH;
		}

		borderColors = array.getColorStateList(ResourceIds.Styleable.roundedImageViewBorderColor);
		if (borderColors == null) {
			borderColors = ColorStateList
					.valueOf(Color.BLACK);
		}

		roundBackground = array
				.getBoolean(ResourceIds.Styleable.roundedImageViewRoundBackground, false);
		isOval = array.getBoolean(ResourceIds.Styleable.roundedImageViewOval, false);

		// Drawables set while the superclass constructor ran were configured before these fields
		// were read, so they are updated again here with the styled values.
		updateImageDrawable();
		updateBackgroundDrawable();

		array.recycle();
	}

	public boolean isOval() {
		return isOval;
	}

	public boolean isRoundBackground() {
		return roundBackground;
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		// Forces a redraw whenever the drawable state changes, for example on press or check.
		invalidate();
	}

	/**
	 * Loads imageResource through the view's resources and returns null at once if there are none.
	 * If the lookup fails, it logs the error and passes null on to RoundedDrawable.fromDrawable.
	 */
	public final Drawable getDrawableFromResource() {
		Drawable drawable = null;

		Resources rn = getResources();
		if (rn == null) {
			return null;
		}

		if (imageResource != 0) {
			try {
				drawable = rn.getDrawable(imageResource);
			} catch (Exception e) {
				SentryLogcatAdapter.i(TAG,
						"Unable to find resource: " + imageResource, e);
				// Clearing the id means a later setImageResource with the same id tries again
				// instead of being skipped.
				imageResource = 0;
			}
		}

		return RoundedDrawable.fromDrawable(drawable);
	}

	/**
	 * Pushes the current settings into a RoundedDrawable and recurses through every layer of a
	 * LayerDrawable; drawables of any other type are left unchanged. When roundBackground is
	 * false, a background gets radius 0 and border 0. For example, with cornerRadius 12 and
	 * borderWidth 2, the image gets 12 and 2 while the background gets 0 and 0.
	 */
	public final void updateDrawableAttrs(Drawable drawable, boolean isBackground) {
		if (drawable == null) {
			return;
		}
		if (drawable instanceof RoundedDrawable) {
			((RoundedDrawable) drawable)
					.setScaleType(scaleType)
					.setCornerRadius((isBackground && !roundBackground) ? 0 : cornerRadius)
					.setBorderWidth((!isBackground || roundBackground) ? borderWidth : 0)
					.setBorderColors(borderColors)
					.setOval(isOval);
		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			final int count = layerDrawable.getNumberOfLayers();
			for (int i = 0; i < count; ++i) {
				updateDrawableAttrs(layerDrawable.getDrawable(i), isBackground);
			}
		}
	}

	public final void updateBackgroundDrawable() {
		updateDrawableAttrs(backgroundDrawable, true);
	}

	public int getBorderColor() {
		// Returns the color for the default state only; getBorderColors returns the colors for
		// every state.
		return borderColors.getDefaultColor();
	}

	public ColorStateList getBorderColors() {
		return borderColors;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public int getCornerRadius() {
		return cornerRadius;
	}

	@Override
	public ScaleType getScaleType() {
		return scaleType;
	}

	public final void updateImageDrawable() {
		updateDrawableAttrs(imageDrawable, false);
	}

	@Override
	public void setBackground(Drawable background) {
		setBackgroundDrawable(background);
	}

	@Override
	@Deprecated
	public void setBackgroundDrawable(Drawable background) {
		// The result is stored so later attribute changes can reconfigure it; setBackground is
		// routed here too.
		backgroundDrawable = RoundedDrawable.fromDrawable(background);
		updateBackgroundDrawable();
		super.setBackgroundDrawable(backgroundDrawable);
	}

	public void setBorderColor(int color) {
		setBorderColors(ColorStateList.valueOf(color));
	}

	public void setBorderColors(ColorStateList colors) {
		// borderColors itself is never null at this point, so a null argument is compared here and
		// then replaced with black.
		if (borderColors.equals(colors)) {
			return;
		}
		borderColors = colors != null ? colors : ColorStateList
				.valueOf(Color.BLACK);
		updateImageDrawable();
		updateBackgroundDrawable();
		// The border color only shows with a nonzero width, so the redraw is skipped otherwise.
		if (borderWidth > 0) {
			invalidate();
		}
	}

	public void setBorderWidth(int width) {
		if (borderWidth == width) {
			return;
		}
		borderWidth = width;
		updateImageDrawable();
		updateBackgroundDrawable();
		invalidate();
	}

	public void setCornerRadius(int radius) {
		if (cornerRadius == radius) {
			return;
		}
		cornerRadius = radius;
		updateImageDrawable();
		updateBackgroundDrawable();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Clears the resource id so a later setImageResource with the old id is not treated as a
		// repeat.
		imageResource = 0;
		imageDrawable = RoundedDrawable.fromBitmap(bitmap);
		updateImageDrawable();
		super.setImageDrawable(imageDrawable);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		imageResource = 0;
		imageDrawable = RoundedDrawable.fromDrawable(drawable);
		updateImageDrawable();
		super.setImageDrawable(imageDrawable);
	}

	@Override
	public void setImageResource(int resId) {
		// Setting the same id again does nothing, which is why the other image setters clear
		// imageResource.
		if (imageResource != resId) {
			imageResource = resId;
			imageDrawable = getDrawableFromResource();
			updateImageDrawable();
			super.setImageDrawable(imageDrawable);
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		// Lets ImageView resolve the URI, then sends the resulting drawable back through
		// setImageDrawable so it gets the rounded settings.
		super.setImageURI(uri);
		setImageDrawable(getDrawable());
	}

	public void setOval(boolean oval) {
		isOval = oval;
		updateImageDrawable();
		updateBackgroundDrawable();
		invalidate();
	}

	public void setRoundBackground(boolean roundBackground) {
		if (this.roundBackground == roundBackground) {
			return;
		}
		this.roundBackground = roundBackground;
		updateBackgroundDrawable();
		invalidate();
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		Objects.requireNonNull(scaleType);
		if (this.scaleType != scaleType) {
			this.scaleType = scaleType;
			// Every type except MATRIX is handed to the superclass as FIT_XY, while the requested
			// type stays in scaleType for the drawables. For example, CENTER_CROP leaves the
			// superclass at FIT_XY and gives the drawables CENTER_CROP.
			switch (scaleType) {
				case CENTER:
				case CENTER_CROP:
				case CENTER_INSIDE:
				case FIT_CENTER:
				case FIT_START:
				case FIT_END:
				case FIT_XY:
					super.setScaleType(ScaleType.FIT_XY);
					break;
				default:
					super.setScaleType(scaleType);
					break;
			}

			updateImageDrawable();
			updateBackgroundDrawable();
			invalidate();
		}
	}
}
