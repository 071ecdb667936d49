// Stands in for Kotlin's Reflection.getOrCreateKotlinClass.
package unnamed;

public class ClassRefs {
    public static Object kotlinClass(Class<?> type) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(type);
    }
}
