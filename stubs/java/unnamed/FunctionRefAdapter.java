// Stands in for the Kotlin function reference handler::invoke (a FunctionReferenceImpl) that R8 merged.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FunctionRefAdapter implements Function1<Throwable, Unit> {
    private final Object receiver;

    /**
     * Keeps only the receiver, unlike Kotlin's reference, which also keeps name and signature.
     */
    public FunctionRefAdapter(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int index) {
        this.receiver = receiver;
    }

    @Override
    public Unit invoke(Throwable cause) {
        ((ExceptionHandler) receiver).invoke(cause);
        return Unit.INSTANCE;
    }
}
