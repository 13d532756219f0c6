package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) with the name first, as the callers pass it.
 * Each check throws the exception Kotlin's own check throws.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /** A non-null parameter was passed null: NullPointerException naming the parameter. */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A platform call returned null where a value must be: NullPointerException naming the call. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The !! operator: NullPointerException when the value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A lateinit property read before it was set: UninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
