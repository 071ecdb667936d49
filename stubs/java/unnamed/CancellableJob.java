// Stands in for kotlinx.coroutines' JobSupport; hands on to a real kotlinx Job.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public class CancellableJob implements JobHandle {
    public final Job job;

    public CancellableJob(Job job) {
        this.job = job;
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    @Override
    public CancellationException getCancellationException() {
        return job.getCancellationException();
    }

    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    public DisposableHandle attachCompletionHandler(boolean invokeImmediately, ExceptionHandler handler) {
        return invokeOnCompletion(handler.isOnCancelling(), invokeImmediately, cause -> {
            handler.invoke(cause);
            return Unit.INSTANCE;
        });
    }
}
