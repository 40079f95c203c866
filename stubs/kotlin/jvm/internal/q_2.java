// Stand-in for the Kotlin runtime's shared reference (Ref.ObjectRef), as kotlin.jvm.internal.q_2.
package kotlin.jvm.internal;

public final class q_2 {
    public Object a;
}
