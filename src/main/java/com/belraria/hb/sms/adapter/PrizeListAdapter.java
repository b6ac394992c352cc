/*
 * Displays lottery issues as PrizeView rows showing the issue number, draw date and balls.
 * setGameId must be called before rows are created, since each new PrizeView builds its balls for
 * the current game id. setIssues replaces the list and updateIssues appends to it. getIssues hands
 * back the live backing list.
 */
package com.belraria.hb.sms.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.hb.sms.view.PrizeView;

import java.util.ArrayList;
import java.util.List;

public class PrizeListAdapter extends RecyclerView.Adapter<PrizeListAdapter.PrizeHolder> {
    private List<Issue> mList;
    private AppCode.gameId lottery_tag;

    public void setGameId(AppCode.gameId lottery_tag) {
        this.lottery_tag = lottery_tag;
    }

    public void setIssues(List<Issue> list) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.addAll(list);
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateIssues(List<Issue> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        // The new rows start at the old size: 10 existing plus 5 added gives size 15, so the range
        // starts at 10 with count 5.
        notifyItemRangeInserted(mList.size() - list.size(), list.size());
    }

    public List<Issue> getIssues() {
        return mList;
    }

    @Override
    public PrizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrizeView prizeView = new PrizeView(parent.getContext());
        prizeView.showName(false);
        prizeView.createBalls(lottery_tag);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        prizeView.setLayoutParams(params);
        return new PrizeHolder(prizeView);
    }

    @Override
    public void onBindViewHolder(PrizeHolder holder, int position) {
        PrizeView prizeView = holder.prizeView;
        // Only the first row gets its balls checked; the else branch matters because holders are
        // recycled, and a holder reused from the first row would otherwise stay checked.
        if (position == 0) {
            prizeView.setBallsChecked(true);
        } else {
            prizeView.setBallsChecked(false);
        }
        // Concatenating with an empty string turns the issue number into text whatever its type.
        prizeView.setIssue("" + mList.get(position).issueNo);
        prizeView.setDate(mList.get(position).prizeTime);
        prizeView.setBalls(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class PrizeHolder extends RecyclerView.ViewHolder {
        public PrizeView prizeView;


        public PrizeHolder(View itemView) {
            super(itemView);
            prizeView = (PrizeView) this.itemView;
        }
    }
}
