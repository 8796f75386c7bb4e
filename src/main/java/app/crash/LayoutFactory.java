/*
 * A LayoutInflater.Factory2 bound to one AppCompatActivity. Its four-argument onCreateView builds
 * each view and copies the raw XML strings of background, text color, hint color, src and
 * compound-drawable attributes into tags. The Start, End and Compat spellings are folded into the
 * left, right, top, bottom and src keys. The tag keys are static and can be read or reassigned
 * through Companion, so every factory uses the same ones. A SimpleDraweeView also gets noOpImage,
 * and the parent's inherited tag is copied down to each child. The three-argument overload passes
 * straight to the activity and records no tags.
 */
package app.crash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.core3.R2;
import com.gh.gamecenter.R;
import app.tracking.ExtensionsKt;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Creates every inflated view in a fixed order: first the result of activity.getDelegate().createView(), then the
 * activity's own onCreateView, then the inflater with no prefix. It then records the raw values of
 * skinnable attributes as tags on the new view.
 */
public final class LayoutFactory implements LayoutInflater.Factory2 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The default tag keys are resource ids. Reassigning one through Companion affects every later
     * inflation by every factory; views already tagged keep their tags under the old key.
     */
    public static int backgroundTagKey = R.id.tag_background;
    public static int textColorTagKey = R.id.tag_text_color;
    public static int textColorHintTagKey = R.id.tag_text_color_hint;
    public static int srcTagKey = R.id.tag_src;
    public static int drawableLeftTagKey = R.id.tag_drawable_left;
    public static int drawableTopTagKey = R.id.tag_drawable_top;
    public static int drawableRightTagKey = R.id.tag_drawable_right;
    public static int drawableBottomTagKey = R.id.tag_drawable_bottom;

    @NotNull
    public final AppCompatActivity activity;

    /**
     * Static accessors for the shared tag keys. Read them from here to look up the tags this
     * factory sets.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getBackgroundTagKey() {
            return LayoutFactory.backgroundTagKey;
        }

        public final int getDrawableBottomTagKey() {
            return LayoutFactory.drawableBottomTagKey;
        }

        public final int getDrawableLeftTagKey() {
            return LayoutFactory.drawableLeftTagKey;
        }

        public final int getDrawableTopTagKey() {
            return LayoutFactory.drawableTopTagKey;
        }

        public final int getDrawableRightTagKey() {
            return LayoutFactory.drawableRightTagKey;
        }

        public final int getSrcTagKey() {
            return LayoutFactory.srcTagKey;
        }

        public final int getTextColorHintTagKey() {
            return LayoutFactory.textColorHintTagKey;
        }

        public final int getTextColorTagKey() {
            return LayoutFactory.textColorTagKey;
        }

        public final void setBackgroundTagKey(int key) {
            LayoutFactory.backgroundTagKey = key;
        }

        public final void setDrawableBottomTagKey(int key) {
            LayoutFactory.drawableBottomTagKey = key;
        }

        public final void setDrawableLeftTagKey(int key) {
            LayoutFactory.drawableLeftTagKey = key;
        }

        public final void setDrawableTopTagKey(int key) {
            LayoutFactory.drawableTopTagKey = key;
        }

        public final void setDrawableRightTagKey(int key) {
            LayoutFactory.drawableRightTagKey = key;
        }

        public final void setSrcTagKey(int key) {
            LayoutFactory.srcTagKey = key;
        }

        public final void setTextColorHintTagKey(int key) {
            LayoutFactory.textColorHintTagKey = key;
        }

        public final void setTextColorTagKey(int key) {
            LayoutFactory.textColorTagKey = key;
        }

        /**
         * Only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LayoutFactory(@NotNull AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "mAppCompatActivity");
        activity = appCompatActivity;
    }

    @Override // android.view.LayoutInflater.Factory2
    @Nullable
    public View onCreateView(@Nullable View view, @NotNull String name, @NotNull Context context, @NotNull AttributeSet attrs) {
        View onCreateView;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        try {
            // The delegate can return null for a name it does not handle, and only then is the
            // activity asked. A view from the delegate is never replaced by a later step.
            View delegateView = activity.getDelegate().createView(view, name, context, attrs);
            View inflated = delegateView == null ? activity.onCreateView(view, name, context, attrs) : delegateView;
            // The inflater is called with a null prefix, so the name must be fully qualified. A
            // bare class name fails here with ClassNotFoundException and goes to the catch block.
            if (inflated == null) {
                inflated = activity.getLayoutInflater().createView(name, (String) null, attrs);
            }
            onCreateView = inflated;
        } catch (Exception e) {
            // A bare name is retried with the "android.widget." prefix and that view is tagged as
            // usual. Any other failure ends in a null return. LayoutInflater then creates the view
            // itself, and no tags or inherited tag are recorded for that view.
            View fallback = null;
            try {
                // Only ClassNotFoundException earns a retry with the prefix. Any other exception,
                // or a failure of the retry itself, leaves fallback null.
                if (e instanceof ClassNotFoundException) {
                    fallback = activity.getLayoutInflater().createView(name, "android.widget.", attrs);
                }
            } catch (Exception ignored) {
            }
            if (fallback == null) {
                return null;
            }
            onCreateView = fallback;
        }
        // Keep the raw values of skinnable attributes as view tags
        int attributeCount = attrs.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            // Matching uses only the attribute name, so the same name under any namespace is
            // tagged.
            String attributeName = attrs.getAttributeName(index).toString();
            // The switch on hashCode only narrows the choice, and each case still checks the exact
            // name with equals. A different name with the same hash is therefore not tagged. When
            // two attributes map to one key, such as drawableLeft and drawableStart, the one later
            // in XML order overwrites the first.
            switch (attributeName.hashCode()) {
                case -2056911842:
                    if (attributeName.equals("drawableRight")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableRightTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                // Start is stored under the left key, regardless of layout direction.
                case -2055666076:
                    if (attributeName.equals("drawableStart")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableLeftTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case -2039515683:
                    if (attributeName.equals("textColorHint") && onCreateView != null) {
                        onCreateView.setTag(textColorHintTagKey, attrs.getAttributeValue(index));
                        break;
                    }
                    break;
                case -1519250112:
                    // Compat variants share their key with the plain attribute, so srcCompat and
                    // src, for example, land under the same tag.
                    if (attributeName.equals("drawableRightCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableRightTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case -1413542489:
                    if (attributeName.equals("drawableLeftCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableLeftTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case -1332194002:
                    if (attributeName.equals("background") && onCreateView != null) {
                        onCreateView.setTag(backgroundTagKey, attrs.getAttributeValue(index));
                        break;
                    }
                    break;
                case -1063571914:
                    if (attributeName.equals("textColor") && onCreateView != null) {
                        onCreateView.setTag(textColorTagKey, attrs.getAttributeValue(index));
                        break;
                    }
                    break;
                case -1050147509:
                    if (attributeName.equals("drawableBottomCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableBottomTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case -894377338:
                    if (attributeName.equals("srcCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(srcTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case -786678215:
                    if (attributeName.equals("drawableTopCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableTopTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 114148:
                    if (attributeName.equals("src")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(srcTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 208115817:
                    if (attributeName.equals("drawableBottom")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableBottomTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 574382941:
                    // End is stored under the right key, like drawableRight and
                    // drawableRightCompat.
                    if (attributeName.equals("drawableEnd")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableRightTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 574397399:
                    if (attributeName.equals("drawableTop")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableTopTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 626202053:
                    if (attributeName.equals("drawableLeft")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableLeftTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 1047382335:
                    if (attributeName.equals("drawableEndCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableRightTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
                case 1320143622:
                    if (attributeName.equals("drawableStartCompat")) {
                        if (onCreateView != null) {
                            onCreateView.setTag(drawableLeftTagKey, attrs.getAttributeValue(index));
                            break;
                        }
                    }
                    break;
            }
        }
        // Runs after tagging, on views of any origin from the steps above, including the fallback.
        if (onCreateView instanceof SimpleDraweeView) {
            extensions.ExtensionsKt.noOpImage((ImageView) onCreateView);
        }
        // Pass the parent's tag down to the child
        if (view != null) {
            // Only the direct parent's tag is read. Because every child created through this path
            // copies it, a tag present on an ancestor when its children are inflated passes down
            // through all nested levels built by this factory. A null parent, as for a root view,
            // gets nothing.
            Object tag = view.getTag(R.id.inherited_tag);
            if (tag != null && onCreateView != null) {
                onCreateView.setTag(R.id.inherited_tag, tag);
            }
        }
        return onCreateView;
    }

    @Override // android.view.LayoutInflater.Factory2
    @Nullable
    public View onCreateView(@NotNull String name, @NotNull Context context, @NotNull AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // This overload adds no tags, does not copy the inherited tag and skips the AppCompat
        // delegate. Views created through it come only from the activity.
        return activity.onCreateView(name, context, attrs);
    }
}
