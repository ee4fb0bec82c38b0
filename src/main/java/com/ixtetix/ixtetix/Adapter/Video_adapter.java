/*
 * Grid adapter over three parallel lists, thumbnails, titles and urls, all read at the same index.
 * The public constructor fills images and urls from the MediaModel.Video entries, while titles
 * comes from the caller. The package constructor leaves images and urls empty, and
 * Videostreamadapter fills all three lists. getView draws one cell and attaches a listener that
 * passes that cell's url to the callback.
 */
package com.ixtetix.ixtetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.MediaModel;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.VideoscreenwebcallInterface;
import com.ixtetix.ixtetix.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of videos: each cell shows the image and the title at the same index; a tapped cell hands
 * its url to OnVideoEnalred.
 */
public class Video_adapter extends BaseAdapter {

    private Context mContext;
    /**
     * Package-visible so that a subclass in this package can append to them.
     */
    List<String> images = new ArrayList<>(), titles, urls = new ArrayList<>();
    private VideoscreenwebcallInterface videoscreenwebcallInterface;

    public Video_adapter(Context context, List<MediaModel.Video> videos, List<String> titles, VideoscreenwebcallInterface videoscreenwebcallInterface) {
        // The titles list must hold one title per video in the same order, since getView reads it
        // by position.
        this(context, titles, videoscreenwebcallInterface);
        for (MediaModel.Video video : videos) {
            images.add(video.getImg());
            urls.add(video.getUrl());
        }
    }

    Video_adapter(Context context, List<String> titles, VideoscreenwebcallInterface videoscreenwebcallInterface) {
        this.mContext = context;
        this.titles = titles;
        this.videoscreenwebcallInterface = videoscreenwebcallInterface;
    }

    @Override
    public int getCount() {
        // Counting by urls means images and titles need at least as many entries as urls.
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.listitem_video, parent, false);
        Picasso.with(mContext).load(images.get(position)).into((ImageView) view.findViewById(R.id.videoimage));
        ((TextView) view.findViewById(R.id.videotitle)).setText(titles.get(position));
        // The listener is set on every draw, so a recycled view reports the position it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoscreenwebcallInterface.OnVideoEnalred(urls.get(position));
            }
        });
        return view;
    }
}
