/*
 * Tests AppHelpers job helpers over a CoroutineContextLike wrapper: the cancellation check, the
 * activity check, requiring a Job, and attaching a cancellation handler. The shared handler
 * records every cause it receives in seen and reports isOnCancelling as true. The second test
 * checks that this true value is passed on as onCancelling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class HelperJobTest {
    final List<Throwable> seen = new ArrayList<>();
    /**
     * Both tests use this handler, so seen collects causes in call order.
     */
    final ExceptionHandler handler = new ExceptionHandler() {
        public boolean isOnCancelling() { return true; }

        public void invoke(Throwable cause) { seen.add(cause); }
    };

    @Test
    public void jobChecks() {
        Job job = JobKt.Job((Job) null);
        CoroutineContextLike withJob = CoroutineContextLike.of(job);
        // Wrapping an empty context lets every helper be checked with no Job present.
        CoroutineContextLike noJob = CoroutineContextLike.of(EmptyCoroutineContext.INSTANCE);
        AppHelpers.throwIfCancelled(withJob);
        AppHelpers.throwIfCancelled(noJob);
        assertTrue(AppHelpers.isJobActive(withJob));
        // A context without a Job counts as active.
        assertTrue(AppHelpers.isJobActive(noJob));
        assertSame(job, ((CancellableJob) AppHelpers.requireJob(withJob)).job);
        // The failure message ends with the context's string form.
        assertEquals("Current context doesn't contain Job in it: " + noJob,
                assertThrows(IllegalStateException.class, () -> AppHelpers.requireJob(noJob)).getMessage());
        job.cancel((CancellationException) null);
        assertFalse(AppHelpers.isJobActive(withJob));
        // Once the job is cancelled, isJobActive turns false and throwIfCancelled throws
        // CancellationException.
        assertThrows(CancellationException.class, () -> AppHelpers.throwIfCancelled(withJob));
    }

    @Test
    public void cancellationHandlerIsAttached() {
        Job job = JobKt.Job((Job) null);
        // Attached to a real job, the handler runs only after the job is cancelled, and it
        // receives a CancellationException.
        AppHelpers.attachCancellationHandler(new CancellableJob(job), true, handler);
        assertEquals(0, seen.size());
        job.cancel((CancellationException) null);
        assertTrue(seen.get(0) instanceof CancellationException);

        List<Object> calls = new ArrayList<>();
        // This JobHandle records the flags it is given and invokes the adapter at once with a null
        // cause.
        JobHandle other = new JobHandle() {
            public boolean isActive() { return true; }

            public CancellationException getCancellationException() { return null; }

            public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean immediately, Function1<? super Throwable, Unit> adapter) {
                calls.add(onCancelling);
                calls.add(immediately);
                adapter.invoke(null);
                return null;
            }
        };
        AppHelpers.attachCancellationHandler(other, false, handler);
        // onCancelling comes from the handler's isOnCancelling (true), and immediately comes from
        // the boolean argument (false).
        assertEquals(List.of(true, false), calls);
        assertEquals(2, seen.size());
        // A null cause reaches the handler as null.
        assertNull(seen.get(1));
    }
}
