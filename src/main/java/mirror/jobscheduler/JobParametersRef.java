/*
 * Reflection handle for JobParameters, marked for API 21: TYPE is loaded through ReflectLoader
 * with this class, and the callback, extras and job-id handles start null.
 */
package mirror.jobscheduler;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.os.IBinder;
import android.os.PersistableBundle;

import reflect.ReflectField;
import reflect.ReflectLoader;
import reflect.ReflectedValue;

@TargetApi(21)
public class JobParametersRef {
    public static Class<?> TYPE = ReflectLoader.load(JobParametersRef.class, JobParameters.class);
    public static ReflectedValue<IBinder> callback;
    public static ReflectedValue<PersistableBundle> extras;
    public static ReflectField jobId;
}
