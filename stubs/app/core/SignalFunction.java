// Stand-in for the ads SDK's signal mapping: kind 0 passes the looked-up value on when the checker
// is enabled, kind 1 turns any failure into a missing (null) signal.
package app.core;

import java.util.function.Function;

public final class SignalFunction implements Function {
    public final PlayServicesChecker checker;
    public final int kind;

    public SignalFunction(PlayServicesChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return kind == 0 && checker.enabled ? input : null;
    }
}
