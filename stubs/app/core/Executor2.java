// Stand-in for the ads SDK's executor type.
package app.core;

import java.util.concurrent.Executor;

public interface Executor2 extends Executor {
}
