package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gartaro.aiparty.R;

import cn.hzw.doodle.DoodleText;

import app.util.ToastUtils;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 添加文字对话框。
 *
 * <p>该对话框用于添加或编辑文字内容。</p>
 *
 * <p>主要功能：</p>
 * <ul>
 *   <li>输入文字内容</li>
 *   <li>回显已有文字</li>
 *   <li>确认保存文字</li>
 * </ul>
 */
public class AddTextDialog extends BaseDialog {

    /** 文字输入框 */
    public EditText inputEdit;
    /** 颜色目标持有者，用于设置文字 */
    public DoodleText holder;
    /** 文字监听器 */
    public TextListener listener;

    /**
     * 构造方法，创建添加文字对话框。
     *
     * @param context 上下文环境
     */
    public AddTextDialog(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_text;
    }

    /**
     * 对话框视图转换，绑定控件和设置事件监听。
     *
     * @param appDialog AppDialog 对象
     */
    @Override
    public void bindViews(QMUIDialog appDialog) {
        // Views are bound here, so show must be called only after convertView has run, or
        // inputEdit is null.
        inputEdit = appDialog.findViewById(R.id.edt_input);
        appDialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        appDialog.findViewById(R.id.btn_neg).setOnClickListener(this::onCancelClick);
        appDialog.findViewById(R.id.btn_pos).setOnClickListener(this::onConfirmClick);
    }

    /**
     * 关闭按钮点击回调，关闭对话框。
     *
     * @param v 点击的视图
     */
    private void onCloseClick(View v){
        dismiss();
    }

    /**
     * 取消按钮点击回调，关闭对话框。
     *
     * @param v 点击的视图
     */
    private void onCancelClick(View v){
        dismiss();
    }

    /**
     * 确认按钮点击回调，保存文字并关闭对话框。
     *
     * <p>执行流程：</p>
     * <ol>
     *   <li>验证输入是否为空</li>
     *   <li>将文字设置到持有的 ColorTarget</li>
     *   <li>回调文字监听器</li>
     *   <li>关闭对话框</li>
     * </ol>
     *
     * @param v 点击的视图
     */
    private void onConfirmClick(View v){
        String text = inputEdit.getText().toString();
        if(TextUtils.isEmpty(text)){
            ToastUtils.showToast("\u8bf7\u8f93\u5165\u9700\u8981\u6dfb\u52a0\u7684\u6587\u5b57\u5185\u5bb9");
            return;
        }
        // The holder may be null if the dialog was opened without show; the text then reaches only
        // the listener.
        if(null != holder){
            holder.setText(text);
        }
        if(null != listener){
            // The holder is updated before the listener runs, so the callback can read the new
            // text from it.
            listener.onTextConfirmed(text);
        }
        // Dismiss comes last, so listeners still run while the dialog is on screen.
        dismiss();
    }

    /**
     * 设置目标持有者和监听器，并回显已有文字。
     *
     * @param holder ColorTarget 目标持有者
     * @param listener 文字监听器
     */
    public void show(DoodleText holder,TextListener listener){
        this.listener = listener;
        this.holder = holder;
        // Unlike onConfirmClick, this dereferences holder without a null check, so a null holder
        // throws here.
        String text = holder.getText();
        // A null text clears the field instead of keeping earlier input.
        inputEdit.setText(text);
    }

    /**
     * 设置文字监听器。
     *
     * @param listener 文字监听器
     */
    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    /**
     * 文字监听器接口。
     *
     * <p>用于在用户确认文字后进行回调。</p>
     */
    public interface TextListener{
        /**
         * 文字确认回调方法。
         *
         * @param text 用户输入的文字内容
         */
        void onTextConfirmed(String text);
    }
}
