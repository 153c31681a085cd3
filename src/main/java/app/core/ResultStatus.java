/*
 * An immutable pair of a status code and the data that goes with it.
 */
package app.core;

/** A status code with its data. */
public final class ResultStatus {
    public final Object data;
    public final int code;

    public ResultStatus(Object data, int code) {
        this.data = data;
        this.code = code;
    }
}
