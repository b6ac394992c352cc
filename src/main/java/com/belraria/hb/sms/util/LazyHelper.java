/*
 * Drives paged list loading: attach wires a RefreshLayout and an EasyRecyclerView to this helper,
 * loadFirst triggers a header refresh, and scrolling near the bottom triggers footer refreshes.
 * Each refresh builds a request from getLazyRequest, sets page and size, sends it through
 * getLazyCall and passes the parsed result to onLazyResponse. mPage and mTotal are shared by both
 * listeners and decide whether more pages remain. attach must run before loadFirst or any scroll,
 * and detach drops the view and activity references.
 */
package com.belraria.hb.sms.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.model.LazyReqBody;
import com.belraria.hb.sms.model.LazyResBody;
import com.belraria.hb.sms.network.PalmCallBack;
import com.belraria.hb.sms.network.Request;
import com.belraria.hb.sms.network.Result;
import com.belraria.palmutils.widget.EasyRecyclerView;
import com.belraria.palmutils.widget.refreshlayout.RefreshLayout;

import retrofit2.Call;

/**
 * Paged loading helper: pull down reloads the first page, scrolling near the bottom loads the next one.
 * 
 * @param <E>
 * @param <T>
 */
public abstract class LazyHelper<E extends LazyReqBody, T extends LazyResBody> {

	private RefreshLayout mRefreshLayout;
	private EasyRecyclerView mRecyclerView;
	private Activity mActivity;
	/**
	 * Total item count from the latest successful response; it stays 0 until one arrives, so
	 * before that no extra page is loaded on scroll.
	 */
	private int mTotal;
	/**
	 * Number of the last page requested, starting at 1 after a header refresh.
	 */
	private int mPage;
	private final int perSize = 20;

	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// Ignores scrolls while a header or footer load is in progress, so one load cannot
			// start another on top of it.
			if (mRefreshLayout.isRefreshing())
				return;

			// More data remains while loaded pages times page size is below the total: with mPage
			// 2 and mTotal 45, 40 < 45 loads page 3; then 60 >= 45 stops further loads.
			if (mRefreshLayout.isAlmostBottom()
					&& mPage * perSize < mTotal) {
				mRefreshLayout.setFooterRefreshing(true);
				mOnRefreshListener.onFooterRefresh();
			}
		}
	};

	private RefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshLayout.OnRefreshListener() {
		@Override
		public void onHeaderRefresh() {
			Request<E> reqBody = getLazyRequest();

			reqBody.getBody().setSize(perSize);
			// Resets the page to 1 so later footer loads continue from page 2.
			reqBody.getBody().setPage(mPage = 1);

			Call<Result<T>> call = getLazyCall(reqBody);

			call.enqueue(new PalmCallBack<T>(mActivity) {
				@Override
				public void succeed(T result) {
					onLazyResponse(result, true);
					// The total is refreshed from each first-page result, so the more-data check
					// follows the server's latest count.
					mTotal = result.getTotal();
					mRefreshLayout.setHeaderRefreshing(false);
				}

				@Override
				public void failed(String msg) {
					mRefreshLayout.setHeaderRefreshing(false);
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		public void onFooterRefresh() {
			// Same end test as the scroll listener; when nothing is left it shows a toast and
			// clears the footer indicator instead of sending a request.
			if (mPage * perSize >= mTotal) {
				Toast.makeText(mRecyclerView.getContext(), "没有更多了哦",
						Toast.LENGTH_SHORT).show();
				mRefreshLayout.setFooterRefreshing(false);
			} else {
				Request<E> requestBody = getLazyRequest();

				requestBody.getBody().setSize(perSize);
				// mPage advances before the request is sent, and steps back if it fails.
				requestBody.getBody().setPage(++mPage);

				Call<Result<T>> call = getLazyCall(requestBody);

				call.enqueue(new PalmCallBack<T>(mActivity) {
					@Override
					public void succeed(T result) {
						onLazyResponse(result, false);
						mTotal = result.getTotal();
						mRefreshLayout.setFooterRefreshing(false);
					}

					@Override
					public void failed(String msg) {
						mPage--;
						mRefreshLayout.setFooterRefreshing(false);
						Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT)
								.show();
					}
				});
			}
		}
	};

	/**
	 * Keeps the activity and views until detach and sets the header and footer spinner color
	 * schemes.
	 */
	public void attach(RefreshLayout refreshLayout,
			EasyRecyclerView recyclerView, Activity activity) {
		this.mRefreshLayout = refreshLayout;
		this.mRecyclerView = recyclerView;
		this.mActivity = activity;

		mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
		mRecyclerView.addOnScrollListener(mOnScrollListener);

		mRefreshLayout.setHeaderColorSchemeResources(R.color.red, R.color.blue);
		mRefreshLayout.setFooterColorSchemeResources(R.color.yellow,
				R.color.red, R.color.blue, R.color.green);
	}

	/**
	 * Removes only the scroll listener and clears the references; attach must be called again
	 * before loadFirst is used.
	 */
	public void detach() {
		mRecyclerView.removeOnScrollListener(mOnScrollListener);
		this.mRefreshLayout = null;
		this.mRecyclerView = null;
		this.mActivity = null;
	}

	/**
	 * flush is true for a first-page result from a header refresh and false for each later page.
	 */
	public abstract void onLazyResponse(T result, boolean flush);

	public void loadFirst() {
		// Posting runs the refresh on the layout's UI thread queue, after the current work, so the
		// header indicator and request start once the layout can handle them.
		mRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.setHeaderRefreshing(true);
				mOnRefreshListener.onHeaderRefresh();
			}
		});
	}

	/**
	 * Must return a request whose body the helper then fills with page and size.
	 */
	public abstract Request<E> getLazyRequest();

	public abstract Call<Result<T>> getLazyCall(Request<E> requestBody);
}
