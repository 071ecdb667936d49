// Stands in for lifecycle-viewmodel-compose's viewModel(): gets or creates the model in the owner's store.
package unnamed;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Map;

public class ViewModelLoader {
    /** Creates the model with its (Context) constructor, given the application context, else with its no-argument one. */
    public static ViewModelHolder viewModel(Object kotlinClass, StoreOwner owner, CreationExtras extras, ComposerLike composer) {
        Class<?> type = kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass<?>) kotlinClass);
        Map<String, ViewModelHolder> store = owner.getViewModelStore();
        ViewModelHolder model = store.get(type.getName());
        if (model == null) {
            try {
                try {
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    model = (ViewModelHolder) type.getConstructor(Context.class).newInstance(context.getApplicationContext());
                } catch (NoSuchMethodException noContextConstructor) {
                    model = (ViewModelHolder) type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            store.put(type.getName(), model);
        }
        return model;
    }
}
