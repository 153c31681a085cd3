package calling.themes.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.ActivityFinisher;
import app.core.ApplyClickListener;
import app.core.BaseActivity;
import app.core.Prefs;
import app.core.ThemeListAdapter;
import app.core.Utils;
import calling.themes.screens.R;

/**
 * Builds a theme from a background (BGActivity), a button set (BTNActivity) and an animation
 * (AnimActivity); APPLY stores it as the preview and opens ApplyActivity like a ready theme.
 */
public final class CreateActivity extends BaseActivity {
    public String bg;
    public String btn;
    public int anim;
    public View root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_create, null);
        setContentView(root);
        bg = Prefs.getString(this, "sBg", Prefs.DEFAULT_BACKGROUND);
        btn = Prefs.getString(this, "sBtn", Prefs.DEFAULT_BUTTON);
        anim = Prefs.getInt(Prefs.DEFAULT_ANIM, this, "sAnim");
        show();
        root.findViewById(R.id.pickBg).setOnClickListener(v -> pick(BGActivity.class, 1));
        root.findViewById(R.id.pickBtn).setOnClickListener(v -> pick(BTNActivity.class, 2));
        root.findViewById(R.id.pickAnim).setOnClickListener(v -> pick(AnimActivity.class, 3));
        root.findViewById(R.id.applyText).setOnClickListener(v -> new ApplyClickListener(new ThemeListAdapter(this), bg, anim, btn).onClick(v));
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 7));
    }

    private void pick(Class<?> screen, int request) {
        startActivityForResult(new Intent(this, screen).putExtra("bg", bg).putExtra("btn", btn), request);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (result != RESULT_OK || data == null) {
            return;
        }
        if (request == 1) {
            bg = data.getStringExtra("bg");
        } else if (request == 2) {
            btn = data.getStringExtra("btn");
        } else {
            anim = data.getIntExtra("anim", anim);
        }
        show();
    }

    private void show() {
        Utils.showTheme(this, root.findViewById(R.id.img), root.findViewById(R.id.incomingAccept), root.findViewById(R.id.incomingDecline), bg, btn, anim);
    }
}
