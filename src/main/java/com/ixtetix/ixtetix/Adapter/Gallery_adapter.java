/*
 * Adapts a list of image URLs to a grid: getCount and getItem read the list held by reference, so
 * items the caller adds later are counted the next time the grid asks, and getView loads each URL
 * into its cell with Picasso.
 */
package com.ixtetix.ixtetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtetix.ixtetix.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of images, one cell per image URL.
 */
public class Gallery_adapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> images;

    public Gallery_adapter(Context context, ArrayList<String> images) {
        this.mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; otherwise listitem_gallery is inflated, and its root
        // must be an ImageView for the cast to hold.
        ImageView image = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.listitem_gallery, parent, false));
        Picasso.with(mContext).load(images.get(position)).into(image);
        return image;
    }
}
