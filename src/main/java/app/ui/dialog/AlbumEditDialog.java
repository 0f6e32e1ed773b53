/*
 * Form dialog that keeps the chosen album in a field and hands validated input to an
 * AlbumSubmitListener. Picking an album is delegated: a tap on the album row calls onReset, and
 * the caller reports back through setAlbum. Submit checks the name, then the album, and passes all
 * four values without closing, so the listener decides when to dismiss. All view setters need
 * bindViews to have run first.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlbumInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.ui.base.BaseDialog;

/**
 * 党建相册编辑弹窗: module name, title, remarks and the chosen album. Tapping the album row asks
 * the listener (onReset) for a new album; submit does not dismiss, the listener closes it.
 */
public class AlbumEditDialog extends BaseDialog {
    public EditText etName;
    public EditText etTitle;
    public EditText etRemarks;
    public TextView tvAlbum;
    public AlbumInfo album;
    public AlbumSubmitListener listener;

    public AlbumEditDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_album_edit;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        etName = dialog.findViewById(R.id.et_module_name);
        etTitle = dialog.findViewById(R.id.et_title);
        etRemarks = dialog.findViewById(R.id.et_description);
        tvAlbum = dialog.findViewById(R.id.tv_selected);
        tvAlbum.setOnClickListener(this::onAlbumClick);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Back presses and outside taps no longer close the dialog, so only the close icon, the
        // cancel button or the caller's dismiss can end an edit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onAlbumClick(View v) {
        if (listener != null) {
            listener.onReset();
        }
    }

    private void onSubmitClick(View v) {
        // The name is not trimmed, so a name made only of spaces passes; title and remarks may be
        // empty.
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入模块名称");
            return;
        }
        // Checked after the name, so a form missing both shows only the name toast.
        if (album == null) {
            ToastUtils.showShort("请选择展示相册");
            return;
        }
        if (listener != null) {
            listener.onSubmit(name, etTitle.getText().toString(), etRemarks.getText().toString(), album);
        }
    }

    public void setListener(AlbumSubmitListener listener) {
        this.listener = listener;
    }

    public void setAlbum(AlbumInfo album) {
        this.album = album;
        // album must be non-null here, since its name is read at once.
        tvAlbum.setText(album.getName());
    }

    public interface AlbumSubmitListener {
        void onReset();

        void onSubmit(String name, String title, String remarks, AlbumInfo album);
    }
}
