/*
 * Each cycle blocks its thread for 600 ms, so this task belongs off the main thread.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;

/** Blinks the torch the given number of times (on and off, 300 ms each) while enabled. */
public final class FlashTask implements Runnable {
    public final FlashController controller;
    public final int times;

    public FlashTask(FlashController controller, int times) {
        this.controller = controller;
        this.times = times;
    }

    @Override
    public final void run() {
        controller.flashing = true;
        try {
            // enabled is checked before each cycle, so clearing it stops the blinking within one
            // cycle. For example, times 3 takes about 1.8 seconds.
            for (int i = 0; i < times && controller.enabled; i++) {
                controller.cameraManager.setTorchMode(controller.cameraId, true);
                Thread.sleep(300);
                controller.cameraManager.setTorchMode(controller.cameraId, false);
                Thread.sleep(300);
            }
        } catch (CameraAccessException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Reset in finally so that flashing goes back to false even when a torch call or a
            // sleep throws.
            controller.flashing = false;
        }
    }
}
