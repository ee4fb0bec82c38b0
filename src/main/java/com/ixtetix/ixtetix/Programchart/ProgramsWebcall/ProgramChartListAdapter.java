/*
 * Binds each ProgramModel.Datum in the program list to one row showing the session name, the
 * location, a start-end time range and a nested list of speakers. The ProgramchartWebcallInterface
 * given at construction serves two purposes: the title tap calls its sessinnavigation with the
 * row's session id, and it is handed on to every row's SpeakerlistAdapter. The list is kept by
 * reference rather than copied, so changes made to it appear only after the owner notifies this
 * adapter.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.ixtetix.R;

import java.util.List;

public class ProgramChartListAdapter extends RecyclerView.Adapter<ProgramChartListAdapter.SingleItemRowHolder> {

    private List<ProgramModel.Datum> itemsList;
    private Context mContext;
    /**
     * Replaced on every bind, so it only ever refers to the adapter of the most recently bound
     * row.
     */
    private SpeakerlistAdapter speakerlistAdapter;
    private ProgramchartWebcallInterface programchartWebcallInterface;

    public ProgramChartListAdapter(Context context, List<ProgramModel.Datum> programlist, ProgramchartWebcallInterface programchartWebcallInterface) {
        this.itemsList = programlist;
        this.mContext = context;
        this.programchartWebcallInterface = programchartWebcallInterface;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing the parent with attachToRoot false lets the row's layout_ attributes resolve
        // against the RecyclerView, while the RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_programlist, viewGroup, false);
        return new SingleItemRowHolder(v);

    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        final ProgramModel.Datum singleItem = itemsList.get(position);
        holder.tvTitle.setText(singleItem.getSessionName());
        holder.programLocation.setText(singleItem.getLocation());
        // Joins the two values with a hyphen and no spaces, so a start of "09:00" and an end of
        // "10:30" display as "09:00-10:30".
        holder.programtime.setText(singleItem.getStartTime() +"-"+singleItem.getEndTime());

        // A new speaker adapter is built on every bind, so a recycled row drops the speakers of
        // the item it showed before.
        speakerlistAdapter = new SpeakerlistAdapter(mContext,itemsList.get(position).getSpeakers(),programchartWebcallInterface);
        holder.speakerlist.setAdapter(speakerlistAdapter);

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                      @Override
          public void onClick(View v) {
                          // Uses the position captured when the row was bound and reads the list
                          // again at the moment of the tap.
                          programchartWebcallInterface.sessinnavigation(itemsList.get(position).getSessionID());

                      }
                  });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView tvTitle,programLocation,programtime;
        ExpandableHeightListView speakerlist;

        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = view.findViewById(R.id.sessionname);
            this.programLocation = view.findViewById(R.id.programlocation);
            this.programtime = view.findViewById(R.id.programtime);
            this.speakerlist = view.findViewById(R.id.speakerlist);

        }

    }
}
