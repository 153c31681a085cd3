/*
 * Shows the permission prompt layout. The open button fires ActionClickListener kind 9 on the
 * activity, the not-now button fires kind 12 on an ActivityHolder wrapping it, and back presses go
 * to ActivityFinisher kind 17.
 */
package calling.themes.screens.activities;

import android.os.Bundle;

import app.core.ActionClickListener;
import app.core.ActivityFinisher;
import app.core.ActivityHolder;
import app.core.BaseActivity;
import calling.themes.screens.R;

/** Asks MIUI users to grant the pop-up and lock-screen permissions in MIUI's permission editor. */
public class XiaomiActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_xiaomi);
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 17));
        findViewById(R.id.openPermissions).setOnClickListener(new ActionClickListener(this, 9));
        findViewById(R.id.notNow).setOnClickListener(new ActionClickListener(new ActivityHolder(this), 12));
    }
}
