/*
 * Lists past draws of one game, passed as the serializable extra "game", with pull-to-refresh and
 * paging handled by LazyHelper. initView configures the RecyclerView and adapter, then attaches
 * the helper and requests the first page. The helper builds each request from lotteryId and hands
 * each reply back. A first-page reply replaces the adapter's issues; later pages go to
 * updateIssues. Tapping a row opens PrizeDetailActivity with that issue, and onDestroy detaches
 * the helper.
 */
package com.belraria.hb.sms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.adapter.PrizeListAdapter;
import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.model.LazyResBody;
import com.belraria.hb.sms.model.PastIssueParams;
import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.network.Request;
import com.belraria.hb.sms.network.Result;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.hb.sms.util.LazyHelper;
import com.belraria.hb.sms.view.SimpleListDecoration;
import com.belraria.palmutils.widget.EasyRecyclerView;
import com.belraria.palmutils.widget.refreshlayout.RefreshLayout;

import retrofit2.Call;

public class PrizeListActivity extends BaseActivity implements EasyRecyclerView.OnItemClickListener {

    @BindView(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Set by the view binding before initView passes it to the divider decoration.
     */
    @ColorInt
    int dividerColor;

    private PrizeListAdapter mAdapter;

    private AppCode.gameId lotteryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_list);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        titleTv.setText("开奖列表");
        backBtn.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // Cast and used without a null check, so the activity requires the "game" extra.
        lotteryId = (AppCode.gameId) intent.getSerializableExtra("game");

        setTitle(lotteryId.getName() + "开奖列表");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleListDecoration(dividerColor, 1));
        // The adapter must exist before attach and loadFirst, because the helper's response
        // callback writes into mAdapter.
        mRecyclerView.setAdapter(mAdapter = new PrizeListAdapter());
        mAdapter.setGameId(lotteryId);
        mRecyclerView.setSelector(ContextCompat.getDrawable(this, R.drawable.selector_foreground));
        mRecyclerView.setDrawSelectorOnTop(true);
        mRecyclerView.setOnItemClickListener(this);

        // Must come after the adapter setup; loadFirst then goes through getLazyRequest and
        // getLazyCall.
        mHelper.attach(mRefreshLayout, mRecyclerView, this);
        mHelper.loadFirst();
    }

    /**
     * This initializer runs before onCreate, but its callbacks read lotteryId and mAdapter only
     * when a page loads, and by then initView has set both.
     */
    private LazyHelper<PastIssueParams, LazyResBody<Issue>> mHelper = new LazyHelper<PastIssueParams, LazyResBody<Issue>>() {
        @Override
        public void onLazyResponse(LazyResBody<Issue> body, boolean firstPage) {
            // A first-page reply (initial load or refresh) replaces the whole list; any later page
            // is handed to updateIssues.
            if (firstPage) {
                mAdapter.setIssues(body.getList());
            } else {
                mAdapter.updateIssues(body.getList());
            }
        }

        @Override
        public Call<Result<LazyResBody<Issue>>> getLazyCall(Request<PastIssueParams> pastIssueParams) {
            return PalmRetrofit.getInstance().getApi().queryPastIssue(pastIssueParams);
        }

        @Override
        public Request<PastIssueParams> getLazyRequest() {
            // Sends the enum constant's name, e.g. the D3 game is sent as "D3".
            return new Request<>(new PastIssueParams(lotteryId.name()));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach call in initView.
        mHelper.detach();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onItemClick(EasyRecyclerView recyclerView, View view, int position, long r) {
        // position indexes the adapter's issue list directly, so rows and getIssues() must stay
        // aligned. The Issue goes under the "issue" key that PrizeDetailActivity reads.
        startActivity(new Intent(this, PrizeDetailActivity.class).putExtra("issue", mAdapter.getIssues().get(position)));
        return true;
    }
}
