/*
 * Callback for work that starts and stops by integer id and reports progress as an int percent
 * plus a float value.
 */
package app.core;

public interface ProgressListener {
    void onProgress(int percent, float progress);

    void onStart(int id);

    void onStop(int id);
}
