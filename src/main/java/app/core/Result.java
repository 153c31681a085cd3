/*
 * Operations of a keyed result: run it against a collector, or rekey it or chain it into a
 * Pipeline.
 */
package app.core;

public interface Result {
    Object accept(Object arg, Listener collector);

    Pipeline wrapKey(Node newKey);

    Pipeline wrap(Pipeline predecessor);

    Result withKey(Node newKey);

    Node getKey();
}
