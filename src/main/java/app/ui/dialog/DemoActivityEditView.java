/*
 * Collects a module name, a description and a URL plus one chosen DemoActivityInfo, and hands them
 * to a FormCallback. bindViews wires the inputs and buttons. The pick row only asks the callback
 * to choose an activity, and the caller reports the choice back through setActivity, which stores
 * it and shows its title. Submit checks the name and the selection before calling onSubmit, and
 * the dialog stays open afterwards, so the caller decides when to dismiss it.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoActivityInfo;

import app.util.ToastUtils;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 操作界面
 *
 */
public class DemoActivityEditView extends BaseDialog {

    public EditText nameInput;
    public EditText descInput;
    public EditText urlInput;
    public TextView titleView;

    public DemoActivityInfo selectedActivity;
    public FormCallback formListener;

    public DemoActivityEditView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        nameInput = dialog.findViewById(R.id.account_input);
        descInput = dialog.findViewById(R.id.desc_input);
        urlInput = dialog.findViewById(R.id.url_input);

        dialog.findViewById(R.id.image_close).setOnClickListener(this::onCloseClicked);
        dialog.findViewById(R.id.cancel_text).setOnClickListener(this::onCancelClicked);

        titleView = dialog.findViewById(R.id.title_text_view);
        dialog.findViewById(R.id.next_container).setOnClickListener(this::onPickActivityClicked);

        dialog.findViewById(R.id.confirm_text).setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_demo_activity_edit;
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Back presses and touches outside the dialog are ignored, so only the close icon and the
        // cancel text dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onCloseClicked(View unused) {
        dismiss();
    }

    private void onCancelClicked(View unused) {
        dismiss();
    }

    private void onPickActivityClicked(View unused) {
        if (formListener != null) {
            formListener.onPickActivity();
        }
    }

    /**
     * Only the name and a chosen activity are required; the description and URL may be empty
     * strings. Each failed check shows a toast and returns without calling the callback.
     */
    private void onSubmitClicked(View unused) {
        String name = nameInput.getText().toString();
        String desc = descInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            //未输入模块名称
            ToastUtils.showToast("请输入模块名称");
            return;
        }

        if (selectedActivity == null) {
            //未选择内容
            ToastUtils.showToast("请选择内容");
            return;
        }

        if (formListener != null) {
            formListener.onSubmit(
                    name,
                    desc,
                    urlInput.getText().toString(),
                    selectedActivity);
        }
    }

    public void setFormListener(FormCallback listener) {
        this.formListener = listener;
    }

    /**
     * This replaces any earlier choice. titleView is found in bindViews, so the views must be
     * bound before this is called.
     */
    public void setActivity(DemoActivityInfo info) {
        selectedActivity = info;

        titleView.setText(selectedActivity.getTitle());
    }

    //<editor-fold desc="FormCallback">
    public interface FormCallback {

        /**
         * The second argument receives the description text and the third the URL text, in the
         * order onSubmitClicked passes them.
         */
        void onSubmit(String name,
                      String tel,
                      String account,
                      DemoActivityInfo info);

        void onPickActivity();

    }
    //</editor-fold>
}
