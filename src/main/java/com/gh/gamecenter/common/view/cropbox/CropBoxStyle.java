/*
 * Sizes a crop box relative to the view and computes its rectangle, with a circle style and a
 * width-ratio rectangle style that can both be passed in a Parcel. The private constructor limits
 * subclasses to the two nested ones, and each computes the box height from its width through
 * getSize.
 */
package com.gh.gamecenter.common.view.cropbox;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

// 裁剪框样式抽象类
public abstract class CropBoxStyle implements Parcelable {
    private CropBoxStyle() {
    }

    public abstract int getSize(int viewWidth);

    public final RectF computeRect(int viewWidth, int viewHeight, int padding) {
        // The box is the view width minus padding on both sides, placed at left = padding and
        // centered vertically: a 1080×1920 view with padding 40 gives a 1000 px box from x 40 to
        // 1040, and a circle spans y 460 to 1460.
        int width = viewWidth - (padding * 2);
        int height = getSize(width);
        int left = (viewWidth - width) - padding;
        int top = (viewHeight - height) / 2;
        return new RectF(left, top, width + left, height + top);
    }

    // 圆形实现
    public static final class Circle extends CropBoxStyle {

        public static final Creator<Circle> CREATOR = new CircleCreator();

        public static final Circle INSTANCE = new Circle();

        private Circle() {
        }

        @Override
        public int getSize(int viewWidth) {
            return viewWidth;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The int written here is only read back and discarded, so unparceling always yields
            // the shared INSTANCE.
            out.writeInt(1);
        }

        public static final class CircleCreator implements Creator<Circle> {
            @Override
            public final Circle createFromParcel(Parcel parcel) {
                parcel.readInt();
                return Circle.INSTANCE;
            }

            @Override
            public final Circle[] newArray(int size) {
                return new Circle[size];
            }
        }
    }

    // 矩形实现
    public static final class Rectangle extends CropBoxStyle {

        public static final Creator<Rectangle> CREATOR = new RectangleCreator();

        public final float ratio;

        public Rectangle(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public int getSize(int viewWidth) {
            // Height is width times ratio, truncated: ratio 0.75 on a 1000 px box gives 750.
            return (int) (viewWidth * ratio);
        }

        public final float getRatio() {
            return this.ratio;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeFloat(ratio);
        }

        public static final class RectangleCreator implements Creator<Rectangle> {
            @Override
            public final Rectangle createFromParcel(Parcel parcel) {
                return new Rectangle(parcel.readFloat());
            }

            @Override
            public final Rectangle[] newArray(int size) {
                return new Rectangle[size];
            }
        }
    }
}
