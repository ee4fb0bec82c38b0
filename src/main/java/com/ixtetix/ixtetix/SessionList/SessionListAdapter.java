/*
 * Binds each session to a grid card, with its name as plain text and its description rendered from
 * HTML. It keeps the caller's list rather than a copy, so items added to that list before binding
 * appear in the cards. A tap on a card's clickable layout is passed through SessionCallInterface
 * with the session id as a string, and the caller decides where to navigate.
 */
package com.ixtetix.ixtetix.SessionList;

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
import com.ixtetix.ixtetix.SessionList.sessionWebcall.SessionCallInterface;
import com.ixtetix.ixtetix.SessionList.sessionWebcall.SessionListModel;

import java.util.List;

public class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.SingleItemRowHolder> {

    private List<SessionListModel.Datum> itemsList;
    private Context mContext;
    int rowpos = 0;

    private SessionCallInterface sessionCallInterface;

    public SessionListAdapter(Context context, List<SessionListModel.Datum> sessionlist, SessionCallInterface sessionCallInterface) {
        this.itemsList = sessionlist;
        this.mContext = context;

        this.sessionCallInterface = sessionCallInterface;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_session, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        holder.sessiontitle.setText(itemsList.get(position).getSessionName());
        // From API 24 (N) the fromHtml overload that takes a mode flag is used. Compact mode
        // separates block elements with single line breaks. Older versions fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.sessiondetail.setText(Html.fromHtml(itemsList.get(position).getSessionDescriptions(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.sessiondetail.setText(Html.fromHtml(itemsList.get(position).getSessionDescriptions()));

        }

        holder.clicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is turned into text with String.valueOf, so a session id of 42 is sent as
                // "42". The position used is the one captured when this holder was bound.
                sessionCallInterface.sessiondetailIntent(String.valueOf(itemsList.get(position).getSessionId()));

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the grid shows no items instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Looks up the card's views once when an item view is inflated, so binding only sets text and
     * the click listener.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView sessiontitle, sessiondetail;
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
