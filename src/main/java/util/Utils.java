package util;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import viewutil.ViewFinder;

import checks.KotlinChecks;

/**
 * Helpers of the audio2 screens: the preference store they read (each screen sets it from the
 * default preferences before reading), Kotlin's null checks with the value first, as they pass it
 * (the checks themselves are KotlinChecks'), and view-binding and collection helpers.
 */
public final class Utils {
    public static SharedPreferences prefs;

    private Utils() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        KotlinChecks.throwUninitializedPropertyAccessException(property);
    }

    /** The view with this id among the root's children (not the root itself), or null. */
    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }
}
