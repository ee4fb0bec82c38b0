/*
 * Shows one card per FilterModel.ProgramDate, reformatting its yyyy-MM-dd string as the day
 * followed by the full month name, and keeps exactly one card highlighted by its index in rowpos.
 * Tapping a card moves the highlight, rebinds every row so the colours update, and asks the
 * interface to load the program list for that card's raw date string. The first card starts
 * highlighted because rowpos begins at 0, but this adapter sends no request for it until a card is
 * tapped.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.FILTERMODEL.FilterModel;
import com.ixtetix.ixtetix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProgramDateAdapter extends RecyclerView.Adapter<ProgramDateAdapter.SingleItemRowHolder> {

    private List<FilterModel.ProgramDate> itemsList;
    private Context mContext;
    private ProgramchartWebcallInterface programchartWebcallInterface;
    /**
     * Index of the highlighted card, shared by every holder; the selected card is white with black
     * text and all others are black with white text.
     */
    int rowpos = 0;
    public ProgramDateAdapter(Context context, List<FilterModel.ProgramDate> datelist, ProgramchartWebcallInterface programchartWebcallInterface) {
        this.itemsList = datelist;
        this.mContext = context;
        this.programchartWebcallInterface = programchartWebcallInterface;

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so the layout_ attributes on the XML root are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_date, null);
        return new SingleItemRowHolder(v);

    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        final FilterModel.ProgramDate singleItem = itemsList.get(position);
        // Both formats are created on each bind and use the default locale, so the month name
        // follows the device language; the output is the two-digit day, a slash, a space and the
        // full month name.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd/ MMMM");

        String inputDateStr = singleItem.getSessionDates();
        Date date = null;
        try {
            date = inputFormat.parse(inputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputDateStr = outputFormat.format(date);

        holder.datettxt.setText(outputDateStr);

        holder.datecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowpos = position;

                // Rebinding all rows repaints the previously highlighted card black and the tapped
                // one white; this happens before the program list request is made.
                notifyDataSetChanged();
                // The position captured at bind time is never NO_POSITION, so this check always
                // passes.
                if (position != RecyclerView.NO_POSITION) {
                    programchartWebcallInterface.CallProgramList(itemsList.get(position).getSessionDates());
                }
            }
        });
        // Both branches set both colours because recycled holders keep whatever colours their
        // previous binding gave them.
        if(rowpos == position){
            holder.datettxt.setTextColor(Color.parseColor("#000000"));
            holder.datecard.setCardBackgroundColor(Color.WHITE);
        }else{
            holder.datettxt.setTextColor(Color.parseColor("#FFFFFF"));
            holder.datecard.setCardBackgroundColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        int size = (null != itemsList ? itemsList.size() : 0);
        System.out.println("<<<<<<<>>>>>>>>"+size);
        return size;
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView datettxt;
        CardView datecard;

        public SingleItemRowHolder(View view) {
            super(view);
            this.datettxt = view.findViewById(R.id.datetext);
            this.datecard = view.findViewById(R.id.date_card_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }

    }
}
