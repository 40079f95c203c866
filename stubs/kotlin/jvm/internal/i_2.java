// Stand-in for the Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda) under its shortened name.
package kotlin.jvm.internal;

public abstract class i_2 implements java.io.Serializable {
    private final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
