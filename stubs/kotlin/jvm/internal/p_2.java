// Stand-in for the Kotlin runtime's shared reference, as kotlin.jvm.internal.p_2.
package kotlin.jvm.internal;

public final class p_2 {
    public int element;
}
