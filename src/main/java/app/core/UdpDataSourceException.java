package app.core;

import java.io.IOException;

/**
 * Carries a numeric reason code with the cause of a failed UDP read.
 */
public final class UdpDataSourceException extends IOException {
    // 2001 I/O failure, 2002 receive timeout, 2006 not permitted.
    public final int reason;

    public UdpDataSourceException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
