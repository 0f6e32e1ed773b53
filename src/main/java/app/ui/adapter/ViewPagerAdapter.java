/*
 * Pages a fixed list of ready-made views, one page per view. Pages are never removed when
 * destroyed, so instantiateItem detaches a view from the container before adding it again.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
        // A null list is replaced with an empty one, so getCount and the other methods never see
        // null.
        if (views == null) {
            this.views = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list gives 0 pages.
        return views.isEmpty() ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // While getCount returns the list size, positions stay below it and the modulo leaves them
        // unchanged; it is only reached when the list is not empty.
        int newPosition = position % views.size();
        View view = views.get(newPosition);
        // Only a view already in this container is removed before adding; a view still attached to
        // a different parent would make addView throw.
        if (container.equals(view.getParent())) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 页面保留在容器中，重新添加时由 instantiateItem 移除
    }
}
