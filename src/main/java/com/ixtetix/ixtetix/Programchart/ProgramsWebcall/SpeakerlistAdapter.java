/*
 * ArrayAdapter builds each row from simple_list_item_1, and getView overwrites the row's text with
 * the speaker's name. A tap passes that speaker's id to speakernavigation on the interface given
 * to the constructor.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Speaker names of one program; a tapped name opens that speaker's details.
 */
public class SpeakerlistAdapter extends ArrayAdapter<ProgramModel.Speaker> {

    private ProgramchartWebcallInterface programchartWebcallInterface;

    public SpeakerlistAdapter(Context context, List<ProgramModel.Speaker> speakers, ProgramchartWebcallInterface programchartWebcallInterface) {
        super(context, android.R.layout.simple_list_item_1, speakers);
        this.programchartWebcallInterface = programchartWebcallInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, so the recycled or inflated row can be
        // cast; without setText it would show the Speaker's toString.
        TextView speakername = (TextView) super.getView(position, convertView, parent);
        speakername.setText(getItem(position).getSpeakerName());
        // The listener is replaced on each call, so a recycled row reports its current position.
        speakername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                programchartWebcallInterface.speakernavigation(getItem(position).getSpeakerId().intValue());
            }
        });
        return speakername;
    }
}
