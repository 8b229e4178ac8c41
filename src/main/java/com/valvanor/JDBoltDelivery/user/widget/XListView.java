/*
 * Builds a ListView with a pull-to-refresh header and a load-more footer. onTouchEvent tracks raw
 * vertical movement to resize the header while the list is at its top and decides on release
 * whether to refresh. The footer click and the idle-at-end scroll listener both go through
 * startLoadMore. mPullRefreshing and mPullLoading are shared between these paths so that a refresh
 * and a load never run together.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;

/**
 * 下拉刷新、上拉加载更多的ListView
 * <p>
 * The header (xlistview_header) is list position 0, so item positions are one more than the
 * adapter index. Pulling the header down past its content height and releasing calls onRefresh.
 * While load-more is enabled, a click on the footer (xlistview_footer) or scrolling to the end
 * calls onLoadMore. Each call runs once until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

    /**
     * 下拉刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    // 下拉时头部高度随手指移动距离的比例
    private final static float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;

    private View mHeaderView;
    /**
     * Its layout height is the visible header height that the touch code changes; 0 hides the
     * header.
     */
    private View mHeaderContainer;
    private TextView mHeaderHintView;
    private TextView mHeaderTimeView;
    private View mHeaderProgressBar;
    // 超过该高度松开即刷新
    private int mHeaderViewHeight;

    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHintView;
    private View mFooterProgressBar;
    private boolean mIsFooterReady = false;

    /**
     * -1 means there is no start point; the next touch event takes its raw Y as the start.
     */
    private float mLastY = -1;
    private boolean mPullRefreshing = false;
    /**
     * Off by default, so neither footer clicks nor reaching the end load anything until
     * setPullLoadEnable(true).
     */
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderContainer = mHeaderView.findViewById(R.id.xlistview_header_container);
        mHeaderHintView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderProgressBar = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        // Read from the content's layout params, so the layout must give xlistview_header_content
        // a fixed height; a negative wrap or match value would make any pull count as past the
        // threshold.
        mHeaderViewHeight = mHeaderView.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
        // 头部不可选中, 点击头部不会回调 onItemClick
        addHeaderView(mHeaderView, null, false);

        mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterHintView = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgressBar = mFooterView.findViewById(R.id.xlistview_footer_progressbar);

        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑到底部停下时加载更多
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只添加一次, 换adapter时保留
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * 开启或关闭加载更多; 关闭时隐藏底部
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterContent.setVisibility(View.GONE);
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling clears mPullLoading and the footer's loading look, so the next click or
            // scroll to the end can start a load.
            mPullLoading = false;
            setFooterLoading(false);
            mFooterContent.setVisibility(View.VISIBLE);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /**
     * 刷新结束, 收起头部
     */
    public void stopRefresh() {
        // Calls made while no refresh is running do nothing; the header collapses to 0 only when a
        // refresh was on.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgressBar.setVisibility(View.GONE);
            mHeaderHintView.setText("下拉刷新");
            setHeaderVisibleHeight(0);
        }
    }

    /**
     * 加载更多结束
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterLoading(false);
        }
    }

    /**
     * 设置头部显示的上次刷新时间
     */
    public void setRefreshTime(String time) {
        mHeaderTimeView.setText(time);
    }

    private void startLoadMore() {
        // A load never starts during a refresh, and the release code likewise refuses to refresh
        // during a load.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        setFooterLoading(true);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void setFooterLoading(boolean loading) {
        mFooterProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mFooterHintView.setText(loading ? "正在加载..." : "查看更多");
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Negative heights clamp to 0, so pushing up further than the header's height just hides
        // it.
        lp.height = height < 0 ? 0 : height;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives a gesture a start point when none is recorded, e.g. after a second finger touched
        // down.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 多指按下或抬起: 下一次移动时重新记录起点
                mLastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 90 px downward move at the top adds 90 / 1.8 = 50 px to the header;
                // upward moves shrink it down to 0.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // 在顶部下拉, 或头部已拉出时上推: 改变头部高度
                if (!mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    mHeaderHintView.setText(getHeaderVisibleHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
                    // Jumping to position 0 keeps the header row at the top while it resizes.
                    setSelection(0);
                }
                break;
            default:
                // ACTION_UP / ACTION_CANCEL
                mLastY = -1;
                // A release matters only when the header was pulled out at the top; otherwise the
                // list handles the gesture normally.
                if (!mPullRefreshing && getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    // Example: with a 60 px content height, releasing at 75 px refreshes and
                    // settles at 60, while releasing at 40 collapses to 0.
                    if (getHeaderVisibleHeight() > mHeaderViewHeight && !mPullLoading) {
                        // 超过头部高度松开: 刷新, 头部停在内容高度直到 stopRefresh
                        mPullRefreshing = true;
                        mHeaderHintView.setText("正在刷新...");
                        mHeaderProgressBar.setVisibility(View.VISIBLE);
                        setHeaderVisibleHeight(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        mHeaderHintView.setText("下拉刷新");
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        // super still receives every event, so normal scrolling and clicks keep working alongside
        // the header.
        return super.onTouchEvent(ev);
    }
}
