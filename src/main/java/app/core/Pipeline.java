/*
 * Contract for stages that wrap or open nodes, merge, and apply input.
 */
package app.core;

public interface Pipeline {

  Pipeline wrap(Node node);

  Result open(Node node);

  Pipeline merge(Pipeline other);

    Object apply(Object input, Listener listener);
}
