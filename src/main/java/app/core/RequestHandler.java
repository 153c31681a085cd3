/*
 * One-method interface that turns a RequestParcel into a RequestFuture that is answered later.
 */
package app.core;

/** Handles a request and answers with a future result. */
public interface RequestHandler {
    RequestFuture handleRequest(RequestParcel request);
}
