/*
 * Creates a worker by class name through reflection, logging an error and returning null when the
 * class cannot be found or built.
 */
package app.work2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {
    public static final String TAG = Logger2.formatTag("WorkerFactory");

    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> clazz = null;
        try {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker, and
            // only ClassNotFoundException is caught here.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException exception) {
            Logger2.getInstance().error(TAG, "Class not found: " + workerClassName);
            return null;
        }

        try {
            // The class needs a constructor taking exactly Context and WorkerParameters; a missing
            // one, or one whose call throws, ends in the catch below.
            Constructor<? extends ListenableWorker> constructor = clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
            return constructor.newInstance(appContext, workerParameters);
        } catch (Exception e) {
            Logger2.getInstance().error(TAG, "Could not instantiate " + workerClassName, e);
        }
        return null;
    }
}
