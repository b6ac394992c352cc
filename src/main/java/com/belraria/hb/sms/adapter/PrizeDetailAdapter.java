/*
 * Lists prize levels, one inflated item_prize_detail row each, showing the level's name, count and
 * money. The list is kept as passed, so its size and contents at bind time decide what is shown.
 */
package com.belraria.hb.sms.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.model.IssuePrize;

import java.util.List;

public class PrizeDetailAdapter extends RecyclerView.Adapter<PrizeDetailAdapter.DetailHolder> {

    private List<IssuePrize.PrizeLevel> pools;

    public PrizeDetailAdapter(List<IssuePrize.PrizeLevel> pools) {
        this.pools = pools;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_prize_detail, parent, false);
        return new DetailHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        holder.award.setText(pools.get(position).getName());
        // The count is turned into a String first, since TextView.setText with an int would treat
        // it as a string resource id.
        holder.note.setText(String.valueOf(pools.get(position).getCount()));
        holder.money.setText(pools.get(position).getMoney());
    }

    @Override
    public int getItemCount() {
        return pools.size();
    }


    class DetailHolder extends RecyclerView.ViewHolder {
        TextView award;
        TextView note;
        TextView money;

        public DetailHolder(View itemView) {
            super(itemView);
            // Fills award, note and money through the generated
            // PrizeDetailAdapter$DetailHolder_ViewBinding; the fields are left non-private so that
            // class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

}
