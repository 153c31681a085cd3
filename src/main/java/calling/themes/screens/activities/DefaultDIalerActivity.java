package calling.themes.screens.activities;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import app.core.ActionClickListener;
import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.ClickHandler;
import app.core.ResultLauncher;
import calling.themes.screens.R;

/** Asks to make this app the default phone app; whatever the answer, the main screen follows. */
public class DefaultDIalerActivity extends BaseActivity {
    public final ResultLauncher dialerLauncher = (ResultLauncher) registerLauncher(new ActivityResultContracts.StartActivityForResult(), new ClickHandler(this, 5));

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_default_dialer);
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 8));
        findViewById(R.id.setDefault).setOnClickListener(new ActionClickListener(this, 4));
    }
}
