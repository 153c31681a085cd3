package calling.themes.screens.activities;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.CallHolder;
import app.core.CompositeHolder;
import app.core.ImageLoader;
import app.core.Prefs;
import app.core.SlideAdapter;
import app.core.SvgImage;
import app.core.Utils;
import calling.themes.screens.R;

/**
 * Picks the accept animation: one slide per animation of r_anim, over the background and buttons
 * handed in as extras "bg" and "btn"; DONE returns the animation id as the "anim" extra.
 */
public final class AnimActivity extends BaseActivity {
    public int selectedItem;
    public SlideAdapter adapter;
    public ImageLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pick, null);
        setContentView(root);
        CompositeHolder binding = new CompositeHolder(root);
        int[] ids = Utils.animations(this);
        loader = new ImageLoader(this, 0, ids);
        selectedItem = ids[0];
        String btn = getIntent().getStringExtra("btn");
        int width = (int) (CallHolder.getScreenWidth() * 0.2);
        SvgImage front = CallHolder.loadSvg(width, this, (btn == null ? Prefs.DEFAULT_BUTTON : btn) + "/a.svg");
        SvgImage back = CallHolder.loadSvg(width, this, (btn == null ? Prefs.DEFAULT_BUTTON : btn) + "/d.svg");
        adapter = new SlideAdapter();
        adapter.activity = this;
        adapter.loader = loader;
        adapter.imageIds = ids;
        adapter.imageUrl = getIntent().getStringExtra("bg");
        adapter.frontDrawable = front == null ? null : new PictureDrawable(front.toPicture());
        adapter.backDrawable = back == null ? null : new PictureDrawable(back.toPicture());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        ((View) binding.doneButton).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("anim", selectedItem));
            finish();
        });
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 1));
    }
}
