/*
 * Shows a serial-number input with a list of previously confirmed serials stored in MMKV under
 * "RECORD_LIST" as a Gson JSON array. setConfirmListener stores the callback and calls
 * loadHistory, which reads the stored list into records and attaches it to the RecyclerView, so
 * the views from bindViews must already exist. The list shows only while records is non-empty and
 * the input is empty. Picking an entry fills the input, and confirming a non-empty value saves it
 * before notifying the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.util.FragmentHelper;
import app.util.ToastUtils;
import app.ui.adapter.TextOptionAdapter;
import app.ui.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.app.widget.decoration.DividerDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 搜索历史对话框。
 *
 * <p>该对话框用于输入序列号，并显示已保存的序列号记录，允许选择历史记录或输入新的序列号。
 * 输入框获取焦点且内容为空时显示历史记录，选择历史记录后自动填充序列号。</p>
 *
 * <p>主要功能：</p>
 * <ul>
 *   <li>显示搜索历史列表</li>
 *   <li>支持输入新序列号</li>
 *   <li>选择历史记录自动填充</li>
 *   <li>确认序列号后回调</li>
 * </ul>
 */
public class SearchHistoryDialog extends BaseDialog {
    /** 序列号输入框 */
    public EditText inputEdit;
    /** 历史记录列表 RecyclerView */
    public RecyclerView historyList;
    /** 历史记录列表 */
    public List<String> records = new ArrayList<>();
    /** 确认监听器，用户确认序列号后回调 */
    public OnConfirmListener confirmListener;

    /**
     * 构造方法，创建搜索历史对话框。
     *
     * @param context 上下文环境
     */
    public SearchHistoryDialog(Context context) {
        super(context);
    }

    /**
     * 对话框视图转换，绑定控件和设置事件监听。
     *
     * @param appDialog AppDialog 对象
     */
    @Override
    public void bindViews(QMUIDialog appDialog) {
        appDialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        appDialog.findViewById(R.id.btn_neg).setOnClickListener(this::onCancelClick);
        appDialog.findViewById(R.id.btn_pos).setOnClickListener(this::onConfirmClick);

        historyList = appDialog.findViewById(R.id.rv);
        inputEdit = appDialog.findViewById(R.id.et_code);
        inputEdit.setOnFocusChangeListener(this::onFocusChange);
        // The watcher runs after every edit, including setText calls. Typing "A" hides the list,
        // and clearing the field shows it again if any record is loaded.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(records.size()>0 && TextUtils.isEmpty(inputEdit.getText().toString())){
                    historyList.setVisibility(View.VISIBLE);
                }else{
                    historyList.setVisibility(View.GONE);
                }
            }
        });
        // The field named dialog is not declared here, so it comes from BaseDialog; on dismissal
        // the keyboard is hidden from inputEdit.
        dialog.setOnDismissListener(this::onDismiss);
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
     * 确认按钮点击回调，验证序列号并关闭对话框。
     *
     * <p>执行流程：</p>
     * <ol>
     *   <li>验证输入是否为空</li>
     *   <li>关闭对话框</li>
     *   <li>以本次序列号替换并保存历史记录</li>
     *   <li>回调确认监听器</li>
     * </ol>
     *
     * @param v 点击的视图
     */
    private void onConfirmClick(View v){
        String sn = inputEdit.getText().toString();
        if(TextUtils.isEmpty(sn)){
            ToastUtils.showToast("\u8bf7\u8f93\u5165\u5e8f\u5217\u53f7");
            return;
        }
        // The stored history is replaced, not appended: after confirming "X" the saved JSON is
        // ["X"], whatever was loaded before. The dialog is dismissed before the value is saved and
        // the listener is called.
        dismiss();
        records.clear();
        records.add(sn);
        MMKV.defaultMMKV().putString("RECORD_LIST", new Gson().toJson(records));
        if(null != confirmListener){
            confirmListener.onConfirm(sn);
        }
    }

    /**
     * 输入框焦点变化回调，显示历史记录列表。
     *
     * @param v 输入框视图
     * @param hasFocus 是否获取焦点
     */
    private void onFocusChange(View v, boolean hasFocus) {
        // This only ever shows the list; hiding is left to the text watcher and item clicks, so
        // losing focus leaves it as it was.
        if(hasFocus && records.size()>0 && TextUtils.isEmpty(inputEdit.getText().toString())){
            historyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对话框关闭回调，隐藏软键盘。
     *
     * @param dialog 对话框
     */
    private void onDismiss(DialogInterface dialog) {
        FragmentHelper.hideKeyboard(inputEdit);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_search_history;
    }

    /**
     * 加载历史记录数据。
     *
     * <p>从 MMKV 读取搜索历史记录，初始化 RecyclerView 并设置分隔线样式。</p>
     */
    public final void loadHistory() {
        // On first use the key is missing and the empty default makes Gson return null, which the
        // check below skips, leaving records empty.
        String str = MMKV.defaultMMKV().getString("RECORD_LIST","");
        List<String> tmp = new Gson().fromJson(str, new TypeToken<List<String>>(){}.getType());
        if(null != tmp){
            // Entries are appended to whatever records already holds, so each call adds the stored
            // list again.
            records.addAll(tmp);
        }
        historyList.setLayoutManager(new LinearLayoutManager(context));

        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(context);
        builder.setColor(context.getResources().getColor(R.color.white_10));
        // The divider is one dimension resource thick and inset by the same padding at both ends.
        int width = context.getResources().getDimensionPixelSize(R.dimen.one);
        builder.setWidth(width);
        int paddingStart = context.getResources().getDimensionPixelSize(R.dimen.five);
        builder.setPaddingStart(paddingStart);
        builder.setPaddingEnd(paddingStart);
        DividerDecoration decoration = builder.build();
        historyList.addItemDecoration(decoration);

        // The adapter is built over the records field, and onItemClick reads positions back from
        // that same list.
        BaseQuickAdapter adapter = new TextOptionAdapter(records);
        adapter.setOnItemClickListener(this::onItemClick);
        historyList.setAdapter(adapter);
    }

    /**
     * 历史记录列表项点击回调，填充序列号到输入框。
     *
     * @param adapter 适配器
     * @param v 点击的视图
     * @param position 位置索引
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // setText fires the text watcher, which already hides the list because the text is now
        // non-empty; the list is then hidden and the keyboard closed as well.
        inputEdit.setText(records.get(position));
        historyList.setVisibility(View.GONE);
        FragmentHelper.hideKeyboard(inputEdit);
    }

    /**
     * 设置确认监听器，同时加载历史记录。
     *
     * @param confirmListener 确认监听器
     */
    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        // Loading happens here rather than in bindViews, so the history is read only once a
        // listener is set, and bindViews must have run first.
        loadHistory();
    }

    /**
     * 确认监听器接口。
     *
     * <p>用于在用户确认序列号后进行回调。</p>
     */
    public interface OnConfirmListener{
        /**
         * 确认回调方法。
         *
         * @param sn 序列号
         */
        void onConfirm(String sn);
    }
}
