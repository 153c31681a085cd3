/*
 * Shared torch state. FlashTask reads enabled before each cycle and keeps flashing true while it
 * runs, so clearing enabled stops the blinking.
 */
package app.core;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.ExecutorService;

/** The torch of the incoming-call flash: set up by CallActivity, run by FlashTask. */
public final class FlashController {
    public boolean enabled, flashing, hasFlash, flashPrefEnabled;
    public String cameraId;
    public CameraManager cameraManager;
    public ExecutorService executor;
}
