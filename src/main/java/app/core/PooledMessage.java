/*
 * Holds one mutable android.os.Message reference.
 */
package app.core;

import android.os.Message;

public final class PooledMessage {
    public Message message;
}
