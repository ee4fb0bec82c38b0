/*
 * RecyclerView adapter that binds each List_speakerdetails entry to a row holding its picture and
 * name. onCreateViewHolder inflates listitem_speakerdetails, and the holder finds the two views
 * once. Each onBindViewHolder then only sets the name and hands the picture URL to Picasso.
 */
package com.ixtetix.ixtetix.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.ixtetix.Model.List_speakerdetails;
import com.ixtetix.ixtetix.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The other speakers on the speaker details screen: picture and name.
 */
public class Speakerdetails_adapter extends RecyclerView.Adapter<Speakerdetails_adapter.SingleItemRowHolder> {

    private ArrayList<List_speakerdetails> itemsList;
    private Context mContext;

    public Speakerdetails_adapter(Context context, ArrayList<List_speakerdetails> speakerlist) {
        this.itemsList = speakerlist;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies the row's layout params, while attachToRoot false leaves attaching
        // the row to the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_speakerdetails, viewGroup, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int position) {
        holder.name.setText(itemsList.get(position).getName());
        // Picasso fetches the picture in the background and binds it to this holder's ImageView
        // when it arrives.
        Picasso.with(mContext).load(itemsList.get(position).getPicture()).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        TextView name;

        public SingleItemRowHolder(View view) {
            super(view);
            this.picture = view.findViewById(R.id.speakerpic);
            this.name = view.findViewById(R.id.speakername);
        }
    }
}
