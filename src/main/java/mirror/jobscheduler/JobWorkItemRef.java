package mirror.jobscheduler;

import android.annotation.TargetApi;
import android.app.job.JobWorkItem;
import android.content.Intent;

import mirror.MethodParams;

import reflect.ConstructorRef;
import reflect.IntFieldRef;
import reflect.ReflectLoader;
import reflect.ReflectedValue;
import reflect.ReturnMethodRef;

/**
 * JobWorkItem exists only from API 26, later than the other job classes.
 */
@TargetApi(26)
public class JobWorkItemRef {
    public static Class<?> TYPE = ReflectLoader.load(JobWorkItemRef.class, JobWorkItem.class);
    /**
     * Selects the constructor that takes one Intent.
     */
    @MethodParams({Intent.class})
    public static ConstructorRef<Object> ctor;
    public static ReturnMethodRef<Intent> getIntent;
    public static IntFieldRef mDeliveryCount;
    /**
     * Held as Object because no public type is used for the grants value.
     */
    public static ReflectedValue<Object> mGrants;
    public static IntFieldRef mWorkId;
}
