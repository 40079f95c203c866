// Stand-in for the Kotlin runtime's result check (ResultKt.throwOnFailure), as kotlin.a_2.
package kotlin;

public final class a_2 {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
