package calling.themes.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.ButtonAdapter;
import app.core.CompositeHolder;
import app.core.Utils;
import calling.themes.screens.R;

import java.util.ArrayList;

/** Picks a background of the assets; DONE returns it as the "bg" extra. */
public final class BGActivity extends BaseActivity {
    public int selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pick, null);
        setContentView(root);
        CompositeHolder binding = new CompositeHolder(root);
        ArrayList<String> backgrounds = Utils.backgrounds(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ButtonAdapter(this, backgrounds, 1));
        ((View) binding.doneButton).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("bg", backgrounds.get(selectedItem)));
            finish();
        });
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 3));
    }
}
