/*
 * Wraps a Result so that it reports another key. As a Pipeline, it runs an optional predecessor
 * before handing the value to the wrapped result. wrap, withKey and merge build new instances
 * instead of changing this one, so an instance never changes after construction.
 */
package app.core;

/**
 * A result seen under another key, and the one-step pipeline that runs it after an optional
 * predecessor.
 */
public final class ResultSupport implements Result, Pipeline {
    public final Result inner;
    public final Node key;
    public final Pipeline predecessor;

    public ResultSupport(Result inner, Node key, Pipeline predecessor) {
        this.inner = inner;
        this.key = key;
        this.predecessor = predecessor;
    }

    public static Result withKey(Result result, Node newKey) {
        // Keys are compared by identity, so an equal but distinct key still gets a new wrapper.
        return result.getKey() == newKey ? result : new ResultSupport(result, newKey, null);
    }

    public static Pipeline wrapKey(Result result, Node newKey) {
        return new ResultSupport(withKey(result, newKey), newKey, null);
    }

    public static Pipeline wrap(Result result, Pipeline predecessor) {
        return new ResultSupport(result, result.getKey(), predecessor);
    }

    @Override public Object accept(Object arg, Listener collector) {
        return collector.apply(arg, this);
    }

    @Override public Pipeline wrapKey(Node newKey) {
        return wrapKey(this, newKey);
    }

    @Override public Pipeline wrap(Pipeline other) {
        return wrap(this, other);
    }

    @Override public Pipeline wrap(Node node) {
        return new ResultSupport(withKey(inner, node), node, predecessor);
    }

    @Override public Result withKey(Node newKey) {
        return withKey(inner, newKey);
    }

    @Override public Node getKey() {
        return key;
    }

    @Override public Result open(Node node) {
        return withKey(inner, node);
    }

    @Override public Pipeline merge(Pipeline other) {
        // other is pushed to the far end of the predecessor chain, so it runs first. For example,
        // if P is a ResultSupport with no predecessor of its own, apply on the merged result runs
        // other, then P's inner, then this inner.
        return new ResultSupport(inner, key, predecessor == null ? other : predecessor.merge(other));
    }

    // The predecessor runs first and hands its output on.
    @Override public Object apply(Object input, Listener listener) {
        Object value = predecessor == null ? input : predecessor.apply(input, listener);
        return inner.accept(value, listener);
    }
}
