// Stand-in for the switch map the compiler makes for the purchases SDK's log intents.
package qa;

public final class h0_2 {
    public static final int[] $SwitchMap$qa$f0_2 = new int[f0_2.values().length];

    static {
        $SwitchMap$qa$f0_2[f0_2.DEBUG.ordinal()] = 1;
        $SwitchMap$qa$f0_2[f0_2.USER.ordinal()] = 4;
    }
}
