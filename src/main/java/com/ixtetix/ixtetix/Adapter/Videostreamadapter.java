package com.ixtetix.ixtetix.Adapter;

import android.content.Context;

import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.VideoscreenwebcallInterface;
import com.ixtetix.ixtetix.Model.streamvideomodel;

import java.util.ArrayList;

/**
 * Grid of the live clips, drawn as the videos' grid; a tapped clip hands its url to OnVideoEnalred.
 */
public class Videostreamadapter extends Video_adapter {

    public Videostreamadapter(Context context, ArrayList<streamvideomodel> models, VideoscreenwebcallInterface videoscreenwebcallInterface) {
        // titles starts empty and mutable, so each model adds its image, title and url together
        // and the three lists keep the same length.
        super(context, new ArrayList<String>(), videoscreenwebcallInterface);
        for (streamvideomodel model : models) {
            images.add(model.getImg());
            titles.add(model.getTitle());
            urls.add(model.getUrl());
        }
    }
}
