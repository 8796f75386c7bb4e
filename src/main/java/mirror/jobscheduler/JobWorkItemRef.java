/*
 * Reflection handles for JobWorkItem, marked for API 26: TYPE is loaded through ReflectLoader, the
 * constructor handle takes one Intent, and the getIntent method plus delivery-count, grants and
 * work-id field handles start null.
 */
package mirror.jobscheduler;

import android.annotation.TargetApi;
import android.app.job.JobWorkItem;
import android.content.Intent;

import mirror.MethodParams;

import reflect.ReflectConstructor;
import reflect.ReflectField;
import reflect.ReflectLoader;
import reflect.ReflectedValue;
import reflect.InstanceMethodRef;

@TargetApi(26)
public class JobWorkItemRef {
    public static Class<?> TYPE = ReflectLoader.load(JobWorkItemRef.class, JobWorkItem.class);
    @MethodParams({Intent.class})
    public static ReflectConstructor<Object> ctor;
    public static InstanceMethodRef<Intent> getIntent;
    public static ReflectField mDeliveryCount;
    public static ReflectedValue<Object> mGrants;
    public static ReflectField mWorkId;
}
