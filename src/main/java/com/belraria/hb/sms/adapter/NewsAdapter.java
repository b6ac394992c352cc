/*
 * Shows a list of News items in a RecyclerView, each row a CellView with a thumbnail, title and
 * publish date. setNews either replaces or appends to the backing list and sends the matching
 * change notification. Tapping a row opens NewsContentActivity with the item's id. The context
 * taken from the parent in onCreateViewHolder is kept in a field and used later by the click
 * handlers.
 */
package com.belraria.hb.sms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.NewsContentActivity;
import com.belraria.hb.sms.model.News;
import com.belraria.hb.sms.model.QueryNewsListParams;
import com.belraria.palmutils.TimeUtils;
import com.belraria.palmutils.widget.CellView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<CellHolder> {
    private Context context;
    private LayoutInflater inflater;

    private SparseBooleanArray itemsPendingRemoval = new SparseBooleanArray();
    private List<News> items;


    /**
     * With cover true the list is replaced (null means empty) and the whole set is refreshed;
     * otherwise the items are appended and only the new range is announced.
     */
    public void setNews(List<News> items, boolean cover) {
        if (this.items == null)
            this.items = new ArrayList<News>();
        if (cover) {
            this.items.clear();
            if (items != null)
                this.items.addAll(items);
            this.notifyDataSetChanged();
        } else {
            this.items.addAll(items);
            // The inserted range starts at the old size: 20 shown plus 10 new gives size 30, so
            // start 30 - 10 = 20, count 10.
            this.notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        CellView view = new CellView(context);
        view.setDescSubColor(ContextCompat.getColor(context, R.color.red_ball_font_uncheck));
        return new CellHolder(view);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        final News myNews = items.get(position);
        String classId = myNews.getClassId();
        if (QueryNewsListParams.News_No1.equals(classId) || QueryNewsListParams.News_No2.equals(classId)
                || QueryNewsListParams.News_No3.equals(classId) || QueryNewsListParams.News_No4.equals(classId)) {
        }
        setIcon(holder.cell.setGlideIcon(), myNews.getThumbImgUrl());
        holder.cell.setTitle(myNews.getTitle());
        holder.cell.setTitleFooter(TimeUtils.formatTime("yyyy-MM-dd", myNews.getPublicTime()));
        // Holders are reused, so the description is reset to empty on every bind.
        holder.cell.setDesc("");

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsContentActivity.class);
                intent.putExtra("id", myNews.getId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    private void setIcon(ImageView iv, String url) {
        // Loads the URL into the view asynchronously, showing ic_img_error if the load fails.
        Glide.with(iv.getContext()).load(url).apply(new RequestOptions().error(R.drawable.ic_img_error)).into(iv);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 11dp at density 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dpValue * scale + 0.5f);
    }
}
