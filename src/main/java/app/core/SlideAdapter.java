/*
 * List adapter that shows one slide for each entry of imageIds. Binding loads imageUrl into the
 * item's KenBurnsView, sets the front and back drawables and starts the animation resource at
 * imageIds[position] on the front image. Only the item at selectedIndex gets the blue background
 * and a running KenBurnsView; every other item is paused on the fg colour. Items are sized from
 * half the screen width, and each click goes to a ClickAction that holds this adapter and the
 * holder.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import calling.themes.screens.R;
import calling.themes.screens.activities.AnimActivity;
import calling.themes.screens.kenburnsview.KenBurnsView;

public final class SlideAdapter extends ListAdapterBase {

    public PictureDrawable backDrawable;

    public PictureDrawable frontDrawable;
    /**
     * Animation resource ids, one for each item. Their length is the item count, and the entry at
     * each position is passed to AnimationUtils.loadAnimation.
     */
    public int[] imageIds;

    public String imageUrl;

    public AnimActivity activity;

    public ImageLoader loader;
    /**
     * Compared with the bound position to decide which single item is highlighted and animated.
     */
    public int selectedIndex;

    @Override // app.core.ListAdapterBase
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        int backgroundColor;
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolderBase;
        AnimActivity animActivity = this.activity;
        // A missing resource is caught and printed, so binding still sets the colours and the
        // click listener. The inner catch covers the drawables and the animation, and the outer
        // one covers the Glide load.
        try {
            com.bumptech.glide.Glide.with(animActivity).load(this.imageUrl).into((KenBurnsView) slideViewHolder.binding.kenBurnsView);
            AppCompatImageView appCompatImageView = (AppCompatImageView) slideViewHolder.binding.frontImage;
            try {
                appCompatImageView.setImageDrawable(this.frontDrawable);
                ((AppCompatImageView) slideViewHolder.binding.backImage).setImageDrawable(this.backDrawable);
                appCompatImageView.startAnimation(AnimationUtils.loadAnimation(animActivity, this.imageIds[position]));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        int color = ContextCompat.getColor(animActivity, R.color.fg);
        if (this.selectedIndex == position) {
            KenBurnsView kenBurnsView = (KenBurnsView) slideViewHolder.binding.kenBurnsView;
            // Only the selected item is unpaused, and its frame clock is set to the current time
            // before a redraw is requested.
            kenBurnsView.paused = false;
            kenBurnsView.lastFrameTime = System.currentTimeMillis();
            kenBurnsView.invalidate();
            backgroundColor = ContextCompat.getColor(animActivity, R.color.blue);
        } else {
            backgroundColor = color;
            ((KenBurnsView) slideViewHolder.binding.kenBurnsView).paused = true;
        }
        ((RelativeLayout) slideViewHolder.binding.root).setBackgroundColor(backgroundColor);
        ((RelativeLayout) slideViewHolder.binding.root).setOnClickListener(new ClickAction(this, 1, slideViewHolder));
    }

    @Override // app.core.ListAdapterBase
    public final int getItemCount() {
        // imageIds must be set before the list asks for items.
        return this.imageIds.length;
    }

    @Override // app.core.ListAdapterBase
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup) {
        NotificationBuilderHolder binding = NotificationBuilderHolder.inflate(LayoutInflater.from(this.activity), viewGroup);
        // Width is 95 percent and height 150 percent of half the screen width, truncated to int;
        // on a 1080-pixel-wide screen, half is 540, so an item is 513 wide and 810 tall.
        int halfWidth = CallHolder.getScreenWidth() / 2;
        RelativeLayout relativeLayout = (RelativeLayout) binding.root;
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = (int) (halfWidth * 0.95d);
        layoutParams.height = (int) (halfWidth * 1.5d);
        relativeLayout.setLayoutParams(layoutParams);
        SlideViewHolder slideViewHolder = new SlideViewHolder(relativeLayout);
        slideViewHolder.binding = binding;
        return slideViewHolder;
    }
}
