/*
 * Two-level picker for wall textures. The first list shows parent textures, and tapping one
 * switches to a second list of its children; tapping a child closes the dialog and reports both
 * parent and child. setTextures must run before any tap because it creates both adapters, and the
 * back icon returns to the parent list. textures, child and selectedIndex are the state the two
 * click handlers share.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WallTexture;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.WallTextureAdapter;
import app.ui.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 墙面材质选择弹窗
 */
public class WallTextureDialog extends BaseDialog {

    public List<WallTexture> textures = new ArrayList<>();
    /**
     * child is the one list the child adapter wraps, so it is cleared and refilled for each parent
     * rather than replaced.
     */
    public List<WallTexture> child = new ArrayList<>();
    public WallTextureAdapter textureAdapter;
    public WallTextureAdapter childAdapter;
    public RecyclerView rvTextures;
    public RecyclerView rvChildren;
    public TextView tvTitle;
    public ImageView ivBack;

    /**
     * Position of the last parent tapped; onChildClick uses it to look that parent up again in
     * textures.
     */
    public int selectedIndex;

    public OnTextureSelectedListener listener;

    public WallTextureDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wall_texture;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_title);
        ivBack = dialog.findViewById(R.id.iv_goback);
        ivBack.setOnClickListener(this::onBackClick);

        rvTextures = dialog.findViewById(R.id.rv_textures);
        rvChildren = dialog.findViewById(R.id.rv_child);
    }

    /**
     * Only switches visibility and resets the title; child and selectedIndex keep their values
     * until the next parent tap.
     */
    private void onBackClick(View v) {
        tvTitle.setText("墙面材质");
        ivBack.setVisibility(View.GONE);
        rvTextures.setVisibility(View.VISIBLE);
        rvChildren.setVisibility(View.GONE);
    }

    private void onTextureClick(BaseQuickAdapter adapter, View view, int item) {
        selectedIndex = item;
        WallTexture parent = textures.get(item);
        tvTitle.setText(parent.getTitle());
        // The child adapter gets the parent's description as a prefix before its rows are
        // refreshed.
        childAdapter.setPrefix(parent.getDescribe());
        child.clear();
        List<WallTexture> children = parent.getChilds();
        // A parent with null children shows an empty child list.
        if (children != null) {
            child.addAll(children);
        }
        childAdapter.notifyDataSetChanged();
        ivBack.setVisibility(View.VISIBLE);
        rvTextures.setVisibility(View.GONE);
        rvChildren.setVisibility(View.VISIBLE);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int item) {
        dismiss();
        if (listener != null) {
            listener.onTextureSelected(textures.get(selectedIndex), child.get(item));
        }
    }

    public void setTextures(List<WallTexture> textures, OnTextureSelectedListener listener) {
        this.listener = listener;
        this.textures.addAll(textures);
        rvTextures.setLayoutManager(new LinearLayoutManager(context));
        rvChildren.setLayoutManager(new LinearLayoutManager(context));

        textureAdapter = new WallTextureAdapter(1, this.textures);
        textureAdapter.setOnItemClickListener(this::onTextureClick);
        rvTextures.setAdapter(textureAdapter);

        childAdapter = new WallTextureAdapter(2, child);
        childAdapter.setOnItemClickListener(this::onChildClick);
        rvChildren.setAdapter(childAdapter);
    }

    public interface OnTextureSelectedListener {
        void onTextureSelected(WallTexture parent, WallTexture child);
    }
}
