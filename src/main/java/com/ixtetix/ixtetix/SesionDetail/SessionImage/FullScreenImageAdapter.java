/*
 * PagerAdapter that creates an ImageView for a URL when the pager asks for that page and removes
 * it when the page is dropped. The view itself is the page's key, so isViewFromObject compares by
 * identity.
 */
package com.ixtetix.ixtetix.SesionDetail.SessionImage;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One full-screen page per image URL.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<String> images;

    public FullScreenImageAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // FIT_CENTER scales the whole picture into the page while keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(activity).load(images.get(position)).into(image);
        // The page must be added to the container here; the pager only tracks the object returned.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
