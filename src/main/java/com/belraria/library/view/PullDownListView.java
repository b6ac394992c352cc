/*
 * A ListView with an optional pull-down header for refresh and a footer for loading more items.
 * Touch moves drive a header state machine (normal, pull, release, loading) by shifting the
 * header's top padding by half the finger's travel. Releasing past the header's height posts a
 * delayed onRefresh to the listener. The footer keeps its own state (normal, loading, over, gone)
 * and moves to loading on a click or, when auto-loading is on, when scrolling stops with the last
 * row visible; onLoadMore is then posted with the same delay. The host must call onRefreshComplete
 * or onLoadMoreComplete to return each state to normal, and until then further pulls and load-more
 * requests are ignored.
 */
package com.belraria.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belraria.library.R;

/**
 * 下拉刷新，加载更多
 */
public class PullDownListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Finger travel is divided by this, so a 200px drag moves the header by 100px.
     */
    private static final int RATIO = 2;
    /**
     * Default milliseconds before the listener callbacks run, used when the delay attribute is
     * absent.
     */
    private static final int DELAY = 500;

    /**
     * When false, onTouchEvent consumes the event without passing it to ListView, so the list does
     * not scroll.
     */
    private boolean isScroller;

    private Animation animation;
    private Animation reverseAnimation;

    private ImageView mArrowImageView;
    private ProgressBar mHeadProgressBar;
    private TextView mRefreshTextview;
    private TextView mLoadMoreTextView;

    private View mLineView;
    private View mHeadView;
    private View mFootView;
    private View mLoadingView;
    private View mLoadMoreView;

    private int delay;
    private int mMoveY;
    private int mStartY;
    /**
     * Set when the drag goes back from release to pull, so the arrow plays the reverse rotation
     * once.
     */
    private boolean mBack;
    /**
     * Measured once in initHeadView; a top padding of minus this value hides the header
     * completely.
     */
    private int mHeadViewHeight;
    /**
     * Stays -1 until the first onScroll; a pull is only recorded while this is 0, meaning the list
     * is at its top.
     */
    private int mFirstItemIndex = -1;
    /**
     * Whether mStartY holds the start point of the current gesture.
     */
    private boolean mIsRecord = false;

    private boolean mAutoLoadMore;
    private int lastItemIndex;
    private boolean mNeedHeader;
    private boolean mNeedFooter;

    private OnRefreshLoadingMoreListener onRefreshLoadingMoreListener;

    /**
     * Header states; switchViewState is the only place that changes mlistViewState.
     */
    private enum DListViewState {
        LV_NORMAL,
        LV_PULL_REFRESH,
        LV_RELEASE_REFRESH,
        LV_LOADING
    }

    /**
     * Footer states; loadMore runs only in LV_NORMAL, so LV_LOADING, LV_OVER and LV_GONE all block
     * it.
     */
    private enum DListViewLoadingMore {
        LV_NORMAL,
        LV_LOADING,
        LV_OVER,
        LV_GONE
    }

    private DListViewState mlistViewState;
    private DListViewLoadingMore loadingMoreState;

    public interface OnRefreshLoadingMoreListener {
        int PULL_DOWN = 0x1;
        int LOAD_MORE = 0x2;

        void onRefresh();

        void onLoadMore();
    }

    public PullDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mlistViewState = DListViewState.LV_NORMAL;
        loadingMoreState = DListViewLoadingMore.LV_NORMAL;
        isScroller = true;
        mBack = false;

        // Both flags have to be read before initListView, because it adds the header and footer
        // based on them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullDownListView);
        delay = array.getInteger(R.styleable.PullDownListView_delay, DELAY);
        mNeedHeader = array.getBoolean(R.styleable.PullDownListView_needHeader, true);
        mNeedFooter = array.getBoolean(R.styleable.PullDownListView_needFooter, true);
        mAutoLoadMore = array.getBoolean(R.styleable.PullDownListView_autoLoadMore, false);
        array.recycle();

        initListView(context);
    }

    public void setOnRefreshListener(OnRefreshLoadingMoreListener onRefreshLoadingMoreListener) {
        this.onRefreshLoadingMoreListener = onRefreshLoadingMoreListener;
    }

    public void initListView(Context context) {
        if (mNeedHeader) {
            initHeadView(context, "2015.12.12");
        }
        if (mNeedFooter) {
            initFootView(context);
        }
        // Replaces any other scroll listener; one set later by a caller would stop mFirstItemIndex
        // and lastItemIndex from updating.
        setOnScrollListener(this);
    }

    /**
     * 初始化头部
     */
    public void initHeadView(Context context, String updateTime) {
        mHeadView = LayoutInflater.from(context).inflate(R.layout.pulldown_header, null);
        mArrowImageView = (ImageView) mHeadView.findViewById(R.id.head_arrowImageView);
        mArrowImageView.setMinimumWidth(60);
        mHeadProgressBar = (ProgressBar) mHeadView.findViewById(R.id.head_progressBar);
        mRefreshTextview = (TextView) mHeadView.findViewById(R.id.head_tipsTextView);

        // The header is not yet attached, so measureView supplies its own specs; a 120px header
        // gets a top padding of -120 and is fully hidden.
        measureView(mHeadView);
        mHeadViewHeight = mHeadView.getMeasuredHeight();
        // Adding it with isSelectable false keeps the header from being clicked or selected like a
        // data row.
        addHeaderView(mHeadView, null, false);
        mHeadView.setPadding(0, mHeadViewHeight * (-1), 0, 0);
        initAnimation();
    }

    /**
     * 初始化底部
     */
    private void initFootView(Context context) {
        mFootView = LayoutInflater.from(context).inflate(R.layout.pulldown_footer, null);
        mLineView = mFootView.findViewById(R.id.line_view);
        mLoadMoreView = mFootView.findViewById(R.id.load_more_view);
        mLoadMoreTextView = (TextView) mFootView.findViewById(R.id.load_more_tv);
        mLoadingView = mFootView.findViewById(R.id.loading_layout);
        mLoadMoreView.setOnClickListener(this);

        addFooterView(mFootView);
        // The footer starts as LV_GONE, so load-more does nothing until onRefreshComplete or
        // onLoadMoreComplete sets LV_NORMAL.
        updateLoadMoreViewState(DListViewLoadingMore.LV_GONE);
    }

    private void initAnimation() {
        // Flips the arrow 180 degrees about its centre; fillAfter keeps it flipped after the 250ms
        // run ends.
        animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(250);
        reverseAnimation.setFillAfter(true);
    }

    /**
     * 测量
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The width is left unconstrained; the height is exact only for a fixed positive height,
        // otherwise unspecified so wrap_content gives the natural height.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height = p.height;
        int childHeightSpec;
        if (height > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, childHeightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the header needs gesture tracking; without it, touches go straight to ListView.
        if (mNeedHeader) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    doActionDown(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    doActionUp(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    doActionMove(event);
                    break;
                default:
                    break;
            }
        }

        /* 头部回收时列表自身不滚动 */
        if (!isScroller) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private void doActionDown(MotionEvent event) {
        // A start point is only taken when the list is already scrolled to its top.
        if (!mIsRecord && mFirstItemIndex == 0) {
            mStartY = (int) event.getY();
            mIsRecord = true;
        }
    }

    private void doActionMove(MotionEvent event) {
        mMoveY = (int) event.getY();
        // If the list reached its top during the gesture, the start point is taken from the first
        // move seen there.
        if (!mIsRecord && mFirstItemIndex == 0) {
            mStartY = (int) event.getY();
            mIsRecord = true;
        }

        if (mIsRecord && mlistViewState != DListViewState.LV_LOADING) {
            // With a start of 300 and a move to 460, tempMargin is 80; for a 120px header the
            // padding becomes -40, so 80px of it shows.
            int tempMargin = (mMoveY - mStartY) / RATIO;

            switch (mlistViewState) {
                case LV_NORMAL:
                    if (tempMargin > 0) {
                        mHeadView.setPadding(0, tempMargin - mHeadViewHeight, 0, 0);
                        switchViewState(DListViewState.LV_PULL_REFRESH);
                    }
                    break;
                case LV_PULL_REFRESH:
                    // Keeps the list pinned at the top while the header grows.
                    setSelection(0);
                    mHeadView.setPadding(0, tempMargin - mHeadViewHeight, 0, 0);
                    if (tempMargin < 0) {
                        // Pushing back above the start ends the pull, and the rest of the gesture
                        // is consumed so the list does not scroll as well; ACTION_UP or
                        // ACTION_CANCEL resets this.
                        isScroller = false;
                        switchViewState(DListViewState.LV_NORMAL);
                    } else if (tempMargin > mHeadViewHeight) {
                        switchViewState(DListViewState.LV_RELEASE_REFRESH);
                    }
                    break;
                case LV_RELEASE_REFRESH:
                    setSelection(0);
                    mHeadView.setPadding(0, tempMargin - mHeadViewHeight, 0, 0);
                    // A margin of exactly the header height stays in pull state, because the
                    // release test uses a strict greater-than.
                    if (tempMargin >= 0 && tempMargin <= mHeadViewHeight) {
                        mBack = true;
                        switchViewState(DListViewState.LV_PULL_REFRESH);
                    } else if (tempMargin < 0) {
                        switchViewState(DListViewState.LV_NORMAL);
                    }
                    break;
                case LV_LOADING:
                    break;
            }
        }
    }

    /**
     * Resets the gesture flags first; what happens next depends only on the state the pull
     * reached.
     */
    public void doActionUp(MotionEvent event) {
        mIsRecord = false;
        isScroller = true;
        mBack = false;

        if (mlistViewState == DListViewState.LV_LOADING) {
            return;
        } else {
            switch (mlistViewState) {
                case LV_NORMAL:
                    break;
                case LV_PULL_REFRESH:
                    mHeadView.setPadding(0, mHeadViewHeight * (-1), 0, 0);
                    switchViewState(DListViewState.LV_NORMAL);
                    break;
                case LV_RELEASE_REFRESH:
                    // Zero padding shows the whole header while loading, until onRefreshComplete
                    // hides it again.
                    mHeadView.setPadding(0, 0, 0, 0);
                    switchViewState(DListViewState.LV_LOADING);
                    onRefresh();
                    break;
                case LV_LOADING:
                    break;
            }
        }
    }

    /**
     * Updates the header widgets, then stores the state; it reads header views, so it must only
     * run when mNeedHeader is set.
     */
    private void switchViewState(DListViewState state) {
        switch (state) {
            case LV_NORMAL:
                mArrowImageView.clearAnimation();
                mArrowImageView.setImageResource(R.drawable.pulldown_arrow);
                // The footer text is hidden during a pull and shown again here if the footer's state
                // shows it.
                if (mNeedFooter) {
                    // Applies the stored footer state again without changing it.
                    updateLoadMoreViewState(loadingMoreState);
                }
                break;
            case LV_PULL_REFRESH:
                mHeadProgressBar.setVisibility(View.GONE);
                mArrowImageView.setVisibility(View.VISIBLE);
                mRefreshTextview.setText(R.string.pulldown_refresh);
                mArrowImageView.clearAnimation();
                // The reverse rotation plays only when coming back from release; entering pull
                // from normal leaves the arrow still.
                if (mBack) {
                    mBack = false;
                    mArrowImageView.clearAnimation();
                    mArrowImageView.startAnimation(reverseAnimation);
                }
                if (mNeedFooter) {
                    mLoadMoreTextView.setVisibility(View.GONE);
                }
                break;
            case LV_RELEASE_REFRESH:
                mHeadProgressBar.setVisibility(View.GONE);
                mArrowImageView.setVisibility(View.VISIBLE);
                mRefreshTextview.setText(R.string.pulldown_release);
                mArrowImageView.clearAnimation();
                mArrowImageView.startAnimation(animation);
                break;
            case LV_LOADING:
                mHeadProgressBar.setVisibility(View.VISIBLE);
                mArrowImageView.clearAnimation();
                mArrowImageView.setVisibility(View.GONE);
                mRefreshTextview.setText(R.string.pulldown_header_loading);
                break;
        }
        mlistViewState = state;
    }

    /**
     * Posts through a new Handler on the calling thread's looper; with no listener nothing is
     * posted and the header stays loading until onRefreshComplete.
     */
    private void onRefresh() {
        if (onRefreshLoadingMoreListener != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshLoadingMoreListener.onRefresh();
                }
            }, delay);
        }
    }

    /**
     * Starts a refresh from code without a gesture: shows the loading header and hides the footer
     * and its line; no check is made for a refresh already in progress.
     */
    public void onFirstRefresh() {
        if (mNeedHeader) {
            mHeadView.setPadding(0, 0, 0, 0);
            switchViewState(DListViewState.LV_LOADING);
        }
        if (mNeedFooter) {
            mLineView.setVisibility(View.GONE);
            updateLoadMoreViewState(DListViewLoadingMore.LV_GONE);
        }
        onRefresh();
    }

    /**
     * Collapses the header and puts the footer back to LV_NORMAL, which also makes load-more
     * available again.
     */
    public void onRefreshComplete() {
        if (mNeedHeader) {
            mHeadView.setPadding(0, mHeadViewHeight * (-1), 0, 0);
            switchViewState(DListViewState.LV_NORMAL);
        }

        if (mNeedFooter) {
            mLineView.setVisibility(View.VISIBLE);
            updateLoadMoreViewState(DListViewLoadingMore.LV_NORMAL);
        }
    }

    /**
     * LV_OVER stops further loads, since loadMore needs LV_NORMAL; only onRefreshComplete or a
     * later call with false reopens it.
     */
    public void onLoadMoreComplete(boolean isOver) {
        if (mNeedFooter) {
            if (isOver) {
                updateLoadMoreViewState(DListViewLoadingMore.LV_OVER);
            } else {
                updateLoadMoreViewState(DListViewLoadingMore.LV_NORMAL);
            }
        }
    }

    /**
     * Reads footer views, so callers guard it with mNeedFooter; the state is stored even for
     * LV_GONE.
     */
    private void updateLoadMoreViewState(DListViewLoadingMore state) {
        switch (state) {
            case LV_NORMAL:
                mLoadingView.setVisibility(View.GONE);
                mLoadMoreTextView.setVisibility(View.VISIBLE);
                mLoadMoreTextView.setText(R.string.pulldown_more);
                break;
            case LV_LOADING:
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadMoreTextView.setVisibility(View.GONE);
                break;
            case LV_OVER:
                mLoadingView.setVisibility(View.GONE);
                mLoadMoreTextView.setVisibility(View.VISIBLE);
                mLoadMoreTextView.setText(R.string.pulldown_load_finish);
                break;
            case LV_GONE:
                mLoadingView.setVisibility(View.GONE);
                mLoadMoreTextView.setVisibility(View.GONE);
                break;
        }
        loadingMoreState = state;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mAutoLoadMore) {
            // The adapter count includes header and footer: with 20 items it is 22, and when row
            // 21 is the last visible one, lastItemIndex is 20, which equals 22 - 2.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastItemIndex == getAdapter().getCount() - 2) {
                loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Read by the touch handlers to tell whether a pull may start.
        mFirstItemIndex = firstVisibleItem;
        if (mAutoLoadMore) {
            // One less than the last visible position, so it matches getCount() - 2 exactly when
            // the last row is on screen.
            lastItemIndex = firstVisibleItem + visibleItemCount - 2;
        }
    }

    @Override
    public void onClick(View v) {
        // The only view given this listener is the footer's load-more view.
        loadMore();
    }

    private void loadMore() {
        if (onRefreshLoadingMoreListener != null && loadingMoreState == DListViewLoadingMore.LV_NORMAL) {
            // Without a footer the state stays LV_NORMAL from the constructor, so every call goes
            // on to post onLoadMore.
            if (mNeedFooter) {
                updateLoadMoreViewState(DListViewLoadingMore.LV_LOADING);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshLoadingMoreListener.onLoadMore();
                }
            }, delay);
        }
    }

}
