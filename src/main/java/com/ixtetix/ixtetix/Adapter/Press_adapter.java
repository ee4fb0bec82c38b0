package com.ixtetix.ixtetix.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Grid of the press clippings' images; the same grid as the photo gallery's.
 */
public class Press_adapter extends Gallery_adapter {

    /**
     * Adds nothing to Gallery_adapter; the clippings grid behaves exactly as the photo grid.
     */
    public Press_adapter(Context context, ArrayList<String> images) {
        super(context, images);
    }
}
