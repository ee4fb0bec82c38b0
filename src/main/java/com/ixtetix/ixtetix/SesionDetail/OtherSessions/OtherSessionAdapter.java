/*
 * Renders a list of other sessions from the session-detail response as clickable cards, showing
 * each session's name and its HTML description as styled text. Clicks are not handled here: the
 * adapter forwards the tapped session's id as a string to the shared
 * SessionDetailWebcallInterface, so whoever implements that interface decides what opening another
 * session means.
 */
package com.ixtetix.ixtetix.SesionDetail.OtherSessions;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall.SessionDetailModel;
import com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall.SessionDetailWebcallInterface;

import java.util.List;

public class OtherSessionAdapter extends RecyclerView.Adapter<OtherSessionAdapter.SingleItemRowHolder> {

    /**
     * Backing list shared with the caller, not copied; a null list is shown as empty by
     * getItemCount.
     */
    private List<SessionDetailModel.Othersession> itemsList;
    private Context mContext;
    private SessionDetailWebcallInterface inter;

    public OtherSessionAdapter(Context context, List<SessionDetailModel.Othersession> othersessionlist, SessionDetailWebcallInterface sessionDetailWebcallInterface) {
        this.itemsList = othersessionlist;
        this.mContext = context;
        this.inter = sessionDetailWebcallInterface;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_othersession, null);
        return new SingleItemRowHolder(v);
    }

    /**
     * The description arrives as HTML markup, so it is parsed into styled text; on Android N and
     * later the two-argument overload with compact mode is used, while older versions only have
     * the one-argument form.
     */
    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {
        holder.sessiontitle.setText(itemsList.get(i).getSessionName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.sessiondetail.setText(Html.fromHtml(itemsList.get(i).getSessionDescriptions(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.sessiondetail.setText(Html.fromHtml(itemsList.get(i).getSessionDescriptions()));
        }
        // The listener captures the bound position, so a tap reports the session at that index;
        // for example, a session id of 42 is sent as "42".
        holder.clicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.OnOtherSessionClick(String.valueOf(itemsList.get(i).getSessionId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }


    /**
     * Caches the row's views so binding does not search the layout again; taps are taken on the
     * clicker layout rather than on the whole row.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView sessiontitle;
        TextView sessiondetail;
        CardView blankcard;
        RelativeLayout clicker;

        public SingleItemRowHolder(View view) {
            super(view);

            this.sessiontitle = view.findViewById(R.id.session_name);
            this.sessiondetail = view.findViewById(R.id.session_detail);
            this.blankcard = view.findViewById(R.id.bankcardId);
            this.clicker = view.findViewById(R.id.clicker);
        }

    }

}
