package app.core;

/** What the review flow needs to start (the Play in-app review's ReviewInfo). */
public interface FlowInfo {
}
