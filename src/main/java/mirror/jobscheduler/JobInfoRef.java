/*
 * Reflection handle for JobInfo: TYPE comes from ReflectLoader.load with this class and JobInfo,
 * and both member handles start null.
 */
package mirror.jobscheduler;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;

import reflect.ReflectField;
import reflect.ReflectLoader;
import reflect.ReflectedValue;

@TargetApi(21)
public class JobInfoRef {
    public static Class<?> TYPE = ReflectLoader.load(JobInfoRef.class, JobInfo.class);
    public static ReflectField jobId;
    public static ReflectedValue<ComponentName> service;
}
