// Stand-in for the ads SDK's event emitter.
package app.core;

public interface EventEmitter {
}
