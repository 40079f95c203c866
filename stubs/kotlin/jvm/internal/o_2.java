// Stand-in for the Kotlin runtime's shared boolean (Ref.BooleanRef), as kotlin.jvm.internal.o_2.
package kotlin.jvm.internal;

public final class o_2 {
    public boolean a;
}
