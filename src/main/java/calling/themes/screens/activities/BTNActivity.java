package calling.themes.screens.activities;

import android.app.Activity;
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

/** Picks a button set; DONE returns it as the "btn" extra (btns/N). */
public final class BTNActivity extends BaseActivity {
    public Activity activity;
    public ButtonAdapter adapter;
    public int selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_pick, null);
        setContentView(root);
        CompositeHolder binding = new CompositeHolder(root);
        ArrayList<String> sets = new ArrayList<>();
        for (int i = 0; i < Utils.buttonSets(this); i++) {
            sets.add("btns/" + i);
        }
        adapter = new ButtonAdapter(this, sets, 0);
        adapter.host = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        ((View) binding.doneButton).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("btn", sets.get(selectedItem)));
            finish();
        });
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 4));
    }
}
