// Stand-in for the switch map the compiler makes for the purchases SDK's log intents: the logging core's one.
package qa;

public final class h0_2 {
    public static final int[] $SwitchMap$qa$f0_2 = logging.ErrorSourceMap.switchMap;
}
