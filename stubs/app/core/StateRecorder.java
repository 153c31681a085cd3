// Stand-in for the ads SDK's state recorder.
package app.core;

public interface StateRecorder {
}
