/*
 * Shows one news item. The id arrives in the launching Intent, and initView checks it and either
 * closes the screen or starts a network query. The asynchronous callback then fills the title, the
 * time, the HTML body and an optional thumbnail. The binding annotations must inject the views
 * before initView reads them. The progress dialog created in queryMessage is closed by whichever
 * callback runs.
 */
package com.belraria.hb.sms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belraria.hb.sms.R;
import com.belraria.hb.sms.model.NewsContent;
import com.belraria.hb.sms.model.NewsData;
import com.belraria.hb.sms.network.PalmCallBack;
import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.network.Request;
import com.belraria.hb.sms.network.Result;
import com.belraria.hb.sms.util.ProgressDialogCompat;
import com.belraria.palmutils.TimeUtils;

import retrofit2.Call;

public class NewsContentActivity extends BaseActivity {

    public static final String PARAM_NEWS_ID = "PARAM_NEWS_ID";

    @BindView(R.id.message_title_tv)
    TextView messageTitleTv;
    @BindView(R.id.message_time_tv)
    TextView messageTimeTv;
    @BindView(R.id.message_content_tv)
    WebView messageContentTv;

    @BindView(R.id.message_iv)
    ImageView messageIv;

    private String id;

    /**
     * Entry point for other screens: the id is stored under PARAM_NEWS_ID, which is the first key
     * initView checks.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, NewsContentActivity.class);
        intent.putExtra(PARAM_NEWS_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        titleTv.setText("新闻详情");
        backBtn.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // open() stores the id under PARAM_NEWS_ID; other callers may use "id"
            id = intent.getStringExtra(PARAM_NEWS_ID);
            if (TextUtils.isEmpty(id))
                id = intent.getStringExtra("id");
        }

        // If neither key yields an id there is nothing to query, so the screen closes at once
        // instead of showing empty views.
        if (TextUtils.isEmpty(id)) {
            finish();
        } else {
            queryMessage();
        }
    }

    private void queryMessage() {
        // The anonymous callback captures this dialog. Both succeed and failed dismiss it unless
        // the user has already cancelled it, so it does not stay up after the reply.
        ProgressDialogCompat progress = new ProgressDialogCompat(this);
        progress.show();
        NewsData data = new NewsData();
        data.setId(id);
        progress.setMessage("数据请求中请稍后");
        // The request wraps a NewsData that carries only the id. enqueue runs the call
        // asynchronously, so all view updates happen inside the callback.
        Call<Result<NewsContent>> call = PalmRetrofit.getInstance().getApi().queryNewsDetail(new Request<>(data));
        call.enqueue(new PalmCallBack<NewsContent>(this) {
            @Override
            public void succeed(NewsContent message) {
                if (!progress.isCanceled())
                    progress.dismiss();
                // A successful reply with a null body leaves the views as they were laid out.
                if (message != null) {
                    updateMessageUI(message);
                }
            }

            @Override
            public void failed(String msg) {
                if (!progress.isCanceled())
                    progress.dismiss();
            }
        });
    }

    /**
     * The parameter has the same name as the WebView field, so the views are reached through this.
     * and the news data through the bare name.
     */
    private void updateMessageUI(NewsContent messageContentTv) {
        if (messageContentTv == null) return;
        this.messageTitleTv.setText(messageContentTv.getTitle());
        this.messageTimeTv.setText(TimeUtils.timeFormatDefault(messageContentTv.getPublicTime()));
        // Null base URL and null history URL; the content string is rendered as HTML decoded as
        // UTF-8.
        this.messageContentTv.loadDataWithBaseURL(null, messageContentTv.getContent(), "text/html", "utf-8", null);
        // The thumbnail is loaded only when its URL is non-empty; otherwise messageIv keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(messageContentTv.getThumbImgUrl())) {
            Glide.with(this).load(messageContentTv.thumbImgUrl).into(messageIv);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
