/*
 * Shows a refreshable list of news for one class id, loaded through a LazyHelper that calls the
 * news API via PalmRetrofit. getInstance stores the id in the fragment's arguments. onCreateView
 * reads the id back, wires the RecyclerView, refresh layout and adapter, then attaches the helper
 * and starts the first load. The helper builds each request from classId and hands each response
 * to the adapter together with its clear flag. onDestroyView detaches the helper when the view
 * goes away.
 */
package com.belraria.hb.sms.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.adapter.NewsAdapter;
import com.belraria.hb.sms.model.LazyResBody;
import com.belraria.hb.sms.model.News;
import com.belraria.hb.sms.model.QueryNewsListParams;
import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.network.Request;
import com.belraria.hb.sms.network.Result;
import com.belraria.hb.sms.util.LazyHelper;
import com.belraria.hb.sms.view.SimpleListDecoration;
import com.belraria.palmutils.widget.EasyRecyclerView;
import com.belraria.palmutils.widget.refreshlayout.RefreshLayout;

import retrofit2.Call;

/**
 * 新闻列表
 *
 * @see LazyResBody  列表数据model
 * @see NewsAdapter  对应的适配器
 */
public class NewsListFragment extends BaseFragment {

    private EasyRecyclerView mRecyclerView;


    private RefreshLayout mRefreshLayout;

    private NewsAdapter newsAdapter;

    /**
     * This field is package-private so that NewsListFragment_ViewBinding, in the same package, can
     * assign it. It is passed with 1 to SimpleListDecoration.
     */
    int dividerColor;
    private String classId;


    /**
     * The class id is kept in the arguments, so a rebuilt fragment reads it back, and in a field
     * read each time a request is built.
     */
    public static NewsListFragment getInstance(String id) {
        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setClassId(id);
        return newsListFragment;
    }

    private LazyHelper<QueryNewsListParams, LazyResBody<News>> mHelper = new LazyHelper<QueryNewsListParams, LazyResBody<News>>() {

        @Override
        public void onLazyResponse(LazyResBody<News> responseBody, boolean shouldClear) {
            // The adapter is read back from the RecyclerView on every response, so it must be a
            // NewsAdapter. shouldClear is handed straight to setNews.
            newsAdapter = (NewsAdapter) mRecyclerView.getAdapter();
            newsAdapter.setNews(responseBody.getList(), shouldClear);
        }

        @Override
        public Call<Result<LazyResBody<News>>> getLazyCall(Request<QueryNewsListParams> request) {
            return PalmRetrofit.getInstance().getApi().queryNewsList(request);
        }

        @Override
        public Request<QueryNewsListParams> getLazyRequest() {
            // A fresh request is built for each load and reads classId at that moment.
            QueryNewsListParams queryParams = new QueryNewsListParams();
            queryParams.setClassId(classId);
            return new Request<>(queryParams);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recyclerview_refreshable, container, false);
        // classId is read from the arguments, which the framework keeps across recreation. This
        // way the id survives even when the field set by getInstance is lost.
        classId = getArguments().getString("classId");
        initView(savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set before the helper is attached, because onLazyResponse casts the
        // RecyclerView's adapter to NewsAdapter.
        mRecyclerView.setAdapter(new NewsAdapter());
        mRecyclerView.addItemDecoration(new SimpleListDecoration(dividerColor, 1));
        mRecyclerView.setDrawSelectorOnTop(true);
        mRecyclerView.setSelector(ContextCompat.getDrawable(getContext(), R.drawable.selector_foreground));

        // The helper is attached to the refresh layout, list and activity before the first load
        // starts.
        mHelper.attach(mRefreshLayout, mRecyclerView, getActivity());
        mHelper.loadFirst();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with attach in onCreateView, and a recreated view attaches again.
        mHelper.detach();
    }

    private void setClassId(String classId) {
        this.classId = classId;
        // This is called only from getInstance, before the fragment is added, which is when
        // setArguments may be called.
        Bundle args = new Bundle();
        args.putString("classId", classId);
        setArguments(args);
    }
}
