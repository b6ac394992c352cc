/*
 * Shows the draw result and prize breakdown of one issue, passed in as the parcelable extra
 * "issue". initView sets up the list and header, then initLotteryInfo fills the summary view
 * straight from the passed issue. It also queries the server with a copy that holds only the game
 * and issue number. The reply fills the sales and pool texts and the per-level list. The column
 * header stays hidden until the adapter reports at least one row.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.adapter.PrizeDetailAdapter;
import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.model.IssuePrize;
import com.belraria.hb.sms.network.PalmCallBack;
import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.network.Request;
import com.belraria.hb.sms.network.Result;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.hb.sms.view.ListItemDecoration;
import com.belraria.hb.sms.view.PrizeView;
import com.belraria.palmutils.widget.EasyRecyclerView;

import java.text.DecimalFormat;

import retrofit2.Call;

public class PrizeDetailActivity extends BaseActivity {

    @BindView(R.id.header_prize_detail)
    PrizeView prizeView;
    @BindView(R.id.sales_prize_detail)
    TextView tvSales;
    @BindView(R.id.pool_prize_detail)
    TextView tvPool;

    @BindView(R.id.group_balls)
    ViewGroup ballGroup;

    @BindView(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    @BindView(R.id.item_header)
    View header;

    private Issue mIssue;

    /**
     * Filled by the view binding from the red and blue color resources.
     */
    @ColorInt
    int red, blue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_detail);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        titleTv.setText("开奖详情");
        backBtn.setVisibility(View.VISIBLE);
        // Read without a null check, so callers must supply this extra; PrizeListActivity puts it
        // when a row is tapped.
        mIssue = getIntent().getParcelableExtra("issue");

        setTitle(mIssue.gameId_2.getName() + "开奖");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListItemDecoration(2));
        header.setBackgroundColor(ContextCompat.getColor(this, R.color.bg));

        initLotteryInfo();
    }


    private void initLotteryInfo() {
        // The pool line is hidden for the D3 game and shown for every other game.
        tvPool.setVisibility(mIssue.gameId_2 == AppCode.gameId.D3 ? View.GONE : View.VISIBLE);
        prizeView.setName(mIssue.gameId_2.getName());
        prizeView.setIssue(mIssue.issueNo);
        prizeView.setDate(mIssue.prizeTime);
        prizeView.setBalls(mIssue);

        // Only the game id and issue number are copied into the request object; no other field of
        // the passed issue is set on it.
        Issue issue = new Issue();
        issue.gameId_2 = mIssue.gameId_2;
        issue.issueNo = mIssue.issueNo;

        Call<Result<IssuePrize>> call = PalmRetrofit.getInstance().getApi().queryPrizeDetail(new Request<>(issue));
        // Hidden before the call so the header appears only once rows exist. On failure, or with
        // zero prize levels, it stays hidden.
        header.setVisibility(View.GONE);
        call.enqueue(new PalmCallBack<IssuePrize>(this) {
            @Override
            public void succeed(IssuePrize message) {
                // Groups thousands with no decimals, e.g. 12345678 prints as 12,345,678 in a
                // locale that uses commas.
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                tvSales.setText(String.format("本期销量（元）\n%s", decimalFormat.format(message.getSaleMoney())));
                tvPool.setText(String.format("奖金池奖金（元）\n%s", decimalFormat.format(message.getPrizePool())));
                PrizeDetailAdapter adapter = new PrizeDetailAdapter(message.getPrizeLevels());
                mRecyclerView.setAdapter(adapter);
                if (adapter.getItemCount() != 0) {
                    header.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(String msg) {
                // On failure only a toast with the message is shown; the sales and pool texts keep
                // their layout values.
                Toast.makeText(PrizeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
