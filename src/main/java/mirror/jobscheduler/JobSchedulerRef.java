/*
 * Reflection handles for the IJobScheduler interface and its nested Stub class, both loaded by
 * name; asInterface is declared with one IBinder parameter, as an AIDL stub converts a binder to
 * an interface.
 */
package mirror.jobscheduler;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class JobSchedulerRef {
    public static Class<?> TYPE = ReflectLoader.load(JobSchedulerRef.class, "android.app.job.IJobScheduler");

    public static class JobSchedulerStubRef {
        public static Class<?> TYPE = ReflectLoader.load(JobSchedulerStubRef.class, "android.app.job.IJobScheduler$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
