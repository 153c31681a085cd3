package app.core;

/** A request handed to a RequestHandler. */
public final class RequestParcel {
}
