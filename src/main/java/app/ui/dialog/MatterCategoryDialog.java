/*
 * Offers a grid of service categories and reports the chosen CategoryType to a listener.
 * show(listener) stores the listener and calls loadCategories, which builds CategoryItem entries
 * from three parallel constant arrays. It leaves out the info-registration entry unless
 * InfoConsent allows it, picks the column count and attaches an ImageTextAdapter. A tap on an
 * item's icon or title goes to onCategoryClick, which notifies the listener and closes the dialog;
 * the close icon only closes it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ImageTextAdapter;
import app.ui.base.BaseDialog;
import app.util.InfoConsent;
import com.app.widget.decoration.GridDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 党建事项分类弹窗
 */
public class MatterCategoryDialog extends BaseDialog {

    /**
     * TITLES, ICON_RES_IDS and TYPES are read at the same index in loadCategories, so they must
     * keep the same length and order; entry i of each array describes one category.
     */
    public static final String[] TITLES = {"党建日历", "信息登记", "红歌传唱", "初心路线", "其他服务"};
    public static final int[] ICON_RES_IDS = {
            R.mipmap.ic_category_calendar,
            R.mipmap.ic_category_register,
            R.mipmap.ic_category_songs,
            R.mipmap.ic_category_route,
            R.mipmap.ic_category_other
    };

    public static final CategoryType[] TYPES = {
            CategoryType.TYPE_DJRL,
            CategoryType.TYPE_XXDJ,
            CategoryType.TYPE_HGCC,
            CategoryType.TYPE_CXLX,
            CategoryType.TYPE_QTFW
    };

    public List<CategoryItem> categories = new ArrayList<>();
    public RecyclerView rvCategories;
    public ImageTextAdapter categoryAdapter;

    public OnCategorySelectedListener listener;

    public MatterCategoryDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_matter_category;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        rvCategories = dialog.findViewById(R.id.rv_list);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * position indexes the filtered categories list, not the constant arrays: with info
     * registration hidden, position 1 is 红歌传唱 and yields TYPE_HGCC. The listener is called before
     * the dialog closes.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onCategorySelected(categories.get(position).getType());
        }
        dismiss();
    }

    public final void loadCategories() {
        // 添加分类项
        for (int i = 0; i < TITLES.length; i++) {
            CategoryItem item = new CategoryItem(TITLES[i], ICON_RES_IDS[i], TYPES[i]);
            // 信息登记模块仅在可用时添加
            if (TYPES[i] == CategoryType.TYPE_XXDJ) {
                // When shouldShowInfo is false the item is skipped, so every later entry moves up
                // one position in the grid.
                if (InfoConsent.shouldShowInfo()) {
                    categories.add(item);
                }
            } else {
                categories.add(item);
            }
        }

        GridDividerDecoration.GridDividerDecorationBuilder builder =
                new GridDividerDecoration.GridDividerDecorationBuilder(context);
        builder.setColor(context.getResources().getColor(R.color.divider_light));
        builder.setHorizontalSpacing(context.getResources().getDimensionPixelSize(R.dimen.grid_spacing));
        builder.setVerticalSpacing(context.getResources().getDimensionPixelSize(R.dimen.grid_spacing));
        GridDividerDecoration divider = builder.build();
        rvCategories.addItemDecoration(divider);

        // Fewer than four items get three columns, otherwise four. Five items give a row of four
        // plus one, and four items (info registration hidden) fill exactly one row.
        if (categories.size() < 4) {
            rvCategories.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            rvCategories.setLayoutManager(new GridLayoutManager(context, 4));
        }

        categoryAdapter = new ImageTextAdapter(categories);
        // The grid shows this layout when no categories were added.
        categoryAdapter.setEmptyView(R.layout.empty_category_item);
        // Only taps on the icon or the title reach onCategoryClick; taps elsewhere in the cell do
        // nothing.
        categoryAdapter.addChildClickViewIds(R.id.iv_icon, R.id.tv_title);
        categoryAdapter.setOnItemChildClickListener(this::onCategoryClick);
        rvCategories.setAdapter(categoryAdapter);
    }

    public void show(OnCategorySelectedListener listener) {
        this.listener = listener;
        loadCategories();
    }

    /**
     * Same as show(listener): fills the list, show() makes it visible.
     */
    public void setListener(OnCategorySelectedListener listener) {
        show(listener);
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoryType type);
    }

    public enum CategoryType {
        TYPE_XXDJ, // 信息登记
        TYPE_CXLX, // 初心路线
        TYPE_HGCC, // 红歌传唱
        TYPE_DJRL, // 党建日历
        TYPE_QTFW; // 其他服务
    }

    /**
     * Holds one grid cell's title, icon resource and type; onCategoryClick reads only the type.
     */
    public class CategoryItem {
        public int iconResId;
        public String title;
        public CategoryType type;

        public CategoryItem(String title, int iconResId, CategoryType type) {
            this.title = title;
            this.iconResId = iconResId;
            this.type = type;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getTitle() {
            return title;
        }

        public CategoryType getType() {
            return type;
        }
    }
}
