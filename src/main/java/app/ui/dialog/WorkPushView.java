/*
 * Shows a push's date and its recipients' names, and lets the caller add recipients, remove them,
 * or confirm. showDetail fills the views and copies the user ids into selectedUserIds. Add and
 * remove only notify the Callback, and updateUsers and setDateText let the caller change what is
 * shown. Confirm passes the date text and the id list but leaves the dialog open.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WorkPushDetail;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 推送详情
 *
 */
public class WorkPushView extends BaseDialog {

    public TextView dateText;
    public TextView userNamesText;

    public Callback callback;

    /**
     * The same list object is handed to onConfirm and onRemoveUsers, so later clear and addAll
     * calls change the list the callback holds.
     */
    public List<String> selectedUserIds = new ArrayList<>();

    public WorkPushView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dateText = dialog.findViewById(R.id.push_time);
        userNamesText = dialog.findViewById(R.id.user_names);

        dialog.findViewById(R.id.image_close).setOnClickListener(this::onCloseClicked);
        dialog.findViewById(R.id.cancel_text).setOnClickListener(this::onCancelClicked);
        dialog.findViewById(R.id.confirm_text).setOnClickListener(this::onConfirmClicked);
        dialog.findViewById(R.id.add_text).setOnClickListener(this::onAddUsersClicked);
        dialog.findViewById(R.id.delete_text).setOnClickListener(this::onRemoveUsersClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_work_push;
    }

    private void onCloseClicked(View unused) {
        dismiss();
    }

    private void onCancelClicked(View unused) {
        dismiss();
    }

    private void onConfirmClicked(View unused) {
        if (callback != null) {
            callback.onConfirm(dateText.getText().toString(), selectedUserIds);
        }
    }

    private void onAddUsersClicked(View unused) {
        if (callback != null) {
            callback.onAddUsers();
        }
    }

    private void onRemoveUsersClicked(View unused) {
        if (callback != null) {
            callback.onRemoveUsers(selectedUserIds);
        }
    }

    public void showDetail(WorkPushDetail info, Callback callback) {
        this.callback = callback;

        // Cleared first so that ids from an earlier detail do not remain.
        selectedUserIds.clear();
        selectedUserIds.addAll(info.getUserIds());

        Integer y = info.getYear();
        Integer m = info.getMonth();
        Integer d = info.getDate();

        // Month and day are zero-padded to two digits, so month 3 and day 7 give -03-07 after the
        // year, which is appended as is.
        StringBuilder builder = new StringBuilder();
        builder.append(y).append("-");
        if (m < 10) {
            builder.append("0");
        }
        builder.append(m).append("-");
        if (d < 10) {
            builder.append("0");
        }
        builder.append(d);
        dateText.setText(builder.toString());

        userNamesText.setText(info.getUserNms());
    }

    /**
     * names is only displayed, while userIds replaces the whole id list.
     */
    public void updateUsers(String names, List<String> userIds) {
        userNamesText.setText(names);

        selectedUserIds.clear();
        selectedUserIds.addAll(userIds);
    }

    /**
     * Overwrites the formatted date; onConfirm sends whatever text is showing.
     */
    public void setDateText(String text) {
        dateText.setText(text);
    }

    public interface Callback {
        void onConfirm(String date, List<String> userIds);

        void onAddUsers();

        void onRemoveUsers(List<String> userIds);
    }
}
