// Stands in for lifecycle-viewmodel-compose's viewModel(): gets or creates the model in the owner's store.
package unnamed;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public class ViewModelLoader {
    /** Creates the model with its (Context) constructor, given the application context. */
    public static ViewModelHolder viewModel(Object kotlinClass, StoreOwner owner, CreationExtras extras, ComposerLike composer) {
        Class<?> type = kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass<?>) kotlinClass);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // extras is ignored here, while lifecycle's viewModel() hands it to the factory.
        return owner.getViewModelStore().computeIfAbsent(type.getName(), name -> {
            try {
                return (ViewModelHolder) type.getConstructor(Context.class).newInstance(context.getApplicationContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name, e);
            }
        });
    }
}
