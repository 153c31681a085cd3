/*
 * Drives the progress sheet by timer ticks, writing each percentage into the sheet's counter, bar
 * and label.
 */
package app.core;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The progress sheet's countdown: 0–100% in 3 s, then the done button applies the theme. */
public final class ProgressCountdown extends CountDownTimer {
    public final ProgressSheetFragment sheet;

    public ProgressCountdown(ProgressSheetFragment sheet) {
        super(3000, 30);
        this.sheet = sheet;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each 30 ms adds one percent: with 1500 ms left, (3000 - 1500) / 30 = 50.
        show((int) ((3000 - millisUntilFinished) / 30));
    }

    @Override
    public void onFinish() {
        // Forced to 100 because the last tick may arrive short of it.
        show(100);
        sheet.loading = true;
        ((TextView) sheet.binding.statusText).setText("Theme is ready.");
        ((TextView) sheet.binding.doneButton).setText("DONE");
    }

    private void show(int percent) {
        sheet.counter = percent;
        sheet.binding.progressBar.setProgress(percent);
        ((TextView) sheet.binding.countText).setText(percent + "%");
    }
}
