package calling.themes.screens.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.core.ActionClickListener;
import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.StateToggler;
import app.core.SwitchController;
import app.core.Task;
import calling.themes.screens.R;

/** The flash and auto-caller switches, and the way to swipe style, block list and speed dial. */
public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ls_settings);
        setToolbarAsBar(toolbar);
        getBarHolder().setHomeAsUpEnabled(true);
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 12));
        findViewById(R.id.rowFlash).setOnClickListener(new ActionClickListener(new StateToggler(new SwitchController((SwitchCompat) findViewById(R.id.switchFlash), "PREF_FLASH")), 5));
        findViewById(R.id.rowAutoCaller).setOnClickListener(new ActionClickListener(new StateToggler(new SwitchController((SwitchCompat) findViewById(R.id.switchAutoCaller), "AUTO_CALLER")), 5));
        findViewById(R.id.rowSwipeStyle).setOnClickListener(new ActionClickListener(new Task(this, SwipeStyleActivity.class), 0));
        findViewById(R.id.rowBlockList).setOnClickListener(new ActionClickListener(new Task(this, BlockListActivity.class), 0));
        findViewById(R.id.rowSpeedDial).setOnClickListener(new ActionClickListener(new Task(this, SpeedDialActivity.class), 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getBackDispatcher().dispatchBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
