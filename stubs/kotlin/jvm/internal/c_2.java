// Stand-in for the Kotlin runtime's class reference, as kotlin.jvm.internal.c_2.
package kotlin.jvm.internal;

public final class c_2 {
    public final Class<?> a;

    public c_2(Class<?> a) {
        this.a = a;
    }
}
