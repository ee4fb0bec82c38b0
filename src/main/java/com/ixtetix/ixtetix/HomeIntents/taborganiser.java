/*
 * Fragment that only inflates the taborganiser layout as its view, without attaching it to the
 * container, and keeps no state of its own.
 */
package com.ixtetix.ixtetix.HomeIntents;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetix.ixtetix.R;

public class taborganiser extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.taborganiser, container, false);
    }
}
