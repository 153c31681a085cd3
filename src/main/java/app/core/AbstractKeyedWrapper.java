/*
 * Base for Result types that hold one Node key: accept hands this object to the listener, and key
 * and pipeline wrapping go to ResultSupport. accept, wrap and getKey are final, while wrapKey and
 * withKey can be overridden.
 */
package app.core;

/**
 * Common infrastructure for implementers of {@link Result}.
 */
public abstract class AbstractKeyedWrapper implements Result {

  public final Node key;

  public AbstractKeyedWrapper(Node key) {
    this.key = key;
  }

  @Override public final Object accept(Object arg, Listener collector) {
    return collector.apply(arg, this);
  }

  @Override public Pipeline wrapKey(Node newKey) {
    return ResultSupport.wrapKey(this, newKey);
  }

  @Override public final Pipeline wrap(Pipeline predecessor) {
    return ResultSupport.wrap(this, predecessor);
  }

  @Override public Result withKey(Node newKey) {
    return ResultSupport.withKey(this, newKey);
  }

  @Override public final Node getKey() {
    return key;
  }
}
