/*
 * Click handler for ThemesActivity whose mode picks one of three actions. Modes 0 and 1 step the
 * shared currentIndex back or forward within 0 to itemCount - 1 and move the view pager to it. Any
 * other mode opens CreateActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import calling.themes.screens.activities.CreateActivity;
import calling.themes.screens.activities.MainActivity;
import calling.themes.screens.activities.ThemesActivity;

public final class ThemesClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemesActivity activity;


    public ThemesClickListener(ThemesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ThemesActivity context = this.activity;
                int i = context.currentIndex;
                // The lower bound is 0. Example: from index 2 a click moves to 1, while at index 0
                // only the toast appears and the index is unchanged.
                if (i > 0) {
                    context.currentIndex = i - 1;
                    ((ViewPager2) context.binding.viewPager).setCurrentItem(context.currentIndex);
                    return;
                } else {
                    Toast.makeText(context.activity, "No more previous item.", Toast.LENGTH_SHORT).show();
                    return;
                }

            case 1:
                ThemesActivity context2 = this.activity;
                int i2 = context2.currentIndex;
                // The upper bound is itemCount - 1. Example: with itemCount 5, index 3 moves to 4,
                // while index 4 shows the toast. If itemCount is 0, any index of 0 or more only
                // shows the toast.
                if (i2 < context2.itemCount - 1) {
                    context2.currentIndex = i2 + 1;
                    ((ViewPager2) context2.binding.viewPager).setCurrentItem(context2.currentIndex);
                    return;
                } else {
                    Toast.makeText(context2.activity, "No more next item.", Toast.LENGTH_SHORT).show();
                    return;
                }

            default:
                // Reached for every mode other than 0 and 1. The themes screen is not finished
                // before afterNavigate runs.
                ThemesActivity context3 = this.activity;
                context3.startActivity(new Intent(context3.activity, CreateActivity.class));
                MainActivity.afterNavigate(context3);
                break;
        }
    }
}
