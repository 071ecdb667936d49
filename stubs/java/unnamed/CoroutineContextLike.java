// Stands in for kotlin.coroutines.CoroutineContext as the Java code reads it: get(key) gives the element or null.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public interface CoroutineContextLike {
    Object get(Object key);

    /** A view of a real context; its Job (key Job.Key, which ContextKeys.jobKey is) is seen as a JobHandle. */
    static CoroutineContextLike of(CoroutineContext context) {
        return key -> {
            Object element = context.get((CoroutineContext.Key<?>) key);
            // A Job comes back wrapped, not as the element that CoroutineContext.get gives.
            return element instanceof Job ? new CancellableJob((Job) element) : element;
        };
    }
}
