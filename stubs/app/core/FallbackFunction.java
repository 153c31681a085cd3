// Stand-in for the ads SDK's failure mapping: any caught failure becomes FetchException(code).
package app.core;

import java.util.function.Function;

public final class FallbackFunction implements Function {
    public final int code;

    public FallbackFunction(int code) {
        this.code = code;
    }

    @Override
    public Object apply(Object failure) {
        FetchException e = new FetchException(code);
        e.initCause((Throwable) failure);
        return BaseAsyncResult.failed(e);
    }
}
