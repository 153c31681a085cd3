/*
 * Answers a request made for the given calling uid with a RequestFuture.
 */
package app.core;

/** The service that serves requests for a calling uid. */
public interface RequestService {
    RequestFuture handle(RequestParcel request, int callingUid);
}
