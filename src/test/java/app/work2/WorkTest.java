package app.work2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;


import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    public static class EchoWorker extends Worker {
        public EchoWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            return Result.success(new Data.Builder().putString("echo", getInputData().getString("in")).build());
        }
    }

    @Before
    public void startProviders() {
        // Android creates the manifest's providers as the process starts; Robolectric only on demand
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenlavio.console.androidx-startup");
    }

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void enqueuedWorkRunsInTheStartedWorkManagerAndEndsWithItsResult() throws Exception {
        // WorkManager came up from the manifest's start-up provider
        assertTrue(WorkManagerImpl.isInitialized());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EchoWorker.class)
                .setInputData(new Data.Builder().putString("in", "ring").build()).build();
        new WorkEnqueuer() { }.enqueue(request).getResult().get(10, TimeUnit.SECONDS);

        WorkInfo info = WorkManagerImpl.getInstance().getWorkInfoById(request.getId()).get();
        for (int i = 0; i < 100 && !info.getState().isFinished(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            info = WorkManagerImpl.getInstance().getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertEquals("ring", info.getOutputData().getString("echo"));
    }

    @Test
    public void workerFactoryBuildsAWorkerByNameAndNothingForAMissingClass() {
        Context context = RuntimeEnvironment.getApplication();
        WorkerFactory factory = new WorkerFactory() { };
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EchoWorker.class).build();
        WorkerParameters params = new WorkerParameters(request.getId(), Data.EMPTY, request.getTags(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run,
                WorkManagerImpl.getInstance().getConfiguration().getWorkerCoroutineContext(),
                WorkManagerImpl.getInstance().getWorkTaskExecutor(),
                WorkManagerImpl.getInstance().getConfiguration().getWorkerFactory(), null, null);

        ListenableWorker worker = factory.createWorker(context, EchoWorker.class.getName(), params);
        assertEquals(request.getId(), worker.getId());
        assertTrue(worker instanceof EchoWorker);
        assertNull(factory.createWorker(context, "app.work2.NoSuchWorker", params));
    }
}
