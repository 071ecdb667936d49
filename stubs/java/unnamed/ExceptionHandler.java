// Stands in for kotlinx.coroutines' JobNode: a completion handler that may fire on cancelling.
package unnamed;

public abstract class ExceptionHandler {
    public abstract boolean isOnCancelling();

    public abstract void invoke(Throwable cause);
}
