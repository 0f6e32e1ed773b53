/*
 * Refresh indicator for CommonRefreshLayout that alternates between a text tip while pulling and a
 * spinning QMUILoadingView while refreshing. onPull shows the tip, doRefresh swaps to the spinner,
 * and stop halts the spinner.
 */
package com.gartaro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import com.gartaro.aiparty.R;

public class CommonRefreshView extends FrameLayout implements QMUIPullRefreshLayout.IRefreshView {

    public final TextView tipView;
    public final QMUILoadingView loadingView;

    public CommonRefreshView(Context context) {
        super(context);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.refresh_layout_view, this);

        tipView = findViewById(R.id.tv_tip);
        loadingView = findViewById(R.id.loading_view);
    }

    /**
     * Only halts the animation; the spinner stays visible until the next onPull hides it.
     */
    @Override
    public void stop() {
        loadingView.stop();
    }

    @Override
    public void doRefresh() {

        tipView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.start();
    }

    @Override
    public void onPull(int progress, int all, int refreshThreshold) {
        loadingView.setVisibility(GONE);
        tipView.setVisibility(VISIBLE);

        // With all = 100, a progress of 60 shows the pull hint, and a progress of 100 or more
        // shows the release hint.
        if (progress < all) {
            tipView.setText("下拉刷新");
        } else {
            tipView.setText("释放刷新");
        }
    }
}
