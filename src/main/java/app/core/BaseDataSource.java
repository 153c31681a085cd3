/*
 * Abstract source that is read through open, read and close. Subclasses call the transfer hooks in
 * order (initializing, started, one bytesTransferred per read, ended) so that dataSpec and
 * bytesRead follow the current read.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;

/**
 * Keeps the transfer state: the spec being read (set while open) and the bytes read under it.
 */
public abstract class BaseDataSource {
    public final boolean isNetwork;
    public DataSpec dataSpec;
    public long bytesRead;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long open(DataSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int readLength) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;

    public final void transferInitializing(DataSpec dataSpec) {
        // Resets the count so that bytes from an earlier transfer are not carried into the next
        // one.
        this.bytesRead = 0;
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }

    /**
     * Adds each read's count to a long running total, so large transfers do not overflow an int.
     */
    public final void bytesTransferred(int count) {
        bytesRead += count;
    }

    public final void transferEnded() {
        // Clears only the spec; bytesRead keeps its total until the next initialization.
        dataSpec = null;
    }
}
