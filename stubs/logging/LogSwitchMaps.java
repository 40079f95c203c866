// The log case of each logging.ErrorSource under its switch-map name.
package logging;

public final class LogSwitchMaps {
    public static final int[] $SwitchMap$logging$ErrorSource = ErrorSourceMap.switchMap;
}
