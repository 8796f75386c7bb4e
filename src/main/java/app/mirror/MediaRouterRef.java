/*
 * Holds reflective handles for MediaRouter and its nested Static class. sStatic names the field on
 * MediaRouter, and two nested holders name the mMediaRouterService and mAudioService values typed
 * as IInterface.
 */
package app.mirror;

import android.media.MediaRouter;
import android.os.IInterface;

import reflect.ReflectLoader;
import reflect.ReflectedField;
import reflect.ReflectedValue;

public class MediaRouterRef {

    public static Class<?> TYPE = ReflectLoader.load(MediaRouterRef.class, MediaRouter.class);
    public static ReflectedField sStatic;

    public static class MediaRouterStaticRef {
        public static Class<?> TYPE = ReflectLoader.load(MediaRouterStaticRef.class, "android.media.MediaRouter$Static");
        public static ReflectedValue<IInterface> mMediaRouterService;
    }

    public static class MediaRouterAudioStaticRef {
        /**
         * This holder loads the same MediaRouter$Static class name as the one above, and differs
         * only in the field it declares.
         */
        public static Class<?> TYPE = ReflectLoader.load(MediaRouterAudioStaticRef.class, "android.media.MediaRouter$Static");
        public static ReflectedValue<IInterface> mAudioService;
    }
}
