package calling.themes.screens.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.ActivityFinisher;
import app.core.ApplyClickListener;
import app.core.BaseActivity;
import app.core.CompositeHolder;
import app.core.Prefs;
import app.core.Utils;
import calling.themes.screens.R;
import calling.themes.screens.kenburnsview.KenBurnsView;

/** Preview of the theme stored under sBg/sBtn/sAnim, with the button that applies it. */
public final class ApplyActivity extends BaseActivity {
    public boolean applied;
    public ApplyActivity hostActivity;
    public ApplyActivity thisActivity;
    public CompositeHolder binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        thisActivity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_apply, null);
        setContentView(root);
        binding = new CompositeHolder(root);
        String bg = Prefs.getString(this, "sBg", Prefs.DEFAULT_BACKGROUND);
        String btn = Prefs.getString(this, "sBtn", Prefs.DEFAULT_BUTTON);
        int anim = Prefs.getInt(Prefs.DEFAULT_ANIM, this, "sAnim");
        Utils.showTheme(this, (KenBurnsView) binding.kenBurns, root.findViewById(R.id.incomingAccept),
                root.findViewById(R.id.incomingDecline), bg, btn, anim);
        ((TextView) binding.applyText).setOnClickListener(new ApplyClickListener(this, bg, btn, anim));
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 2));
    }
}
