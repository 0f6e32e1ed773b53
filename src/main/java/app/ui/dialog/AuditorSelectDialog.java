/*
 * Lets the user pick an auditor either from a locally saved history or from a server search, then
 * reports the pick through OnAuditorSelectedListener. bindViews loads the history, stored as JSON
 * under the MMKV key AUDITOR_INFO, into a three-column grid that is shown while the search box is
 * empty. Typing hides the grid and calls performSearch, whose reply fills auditors and the
 * single-column result list, or shows emptyView through updateEmptyState. A pick from the results
 * is appended to the stored history before the dialog closes, while a pick from the grid only
 * closes the dialog and reports the choice.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.entity.gson.AuditorInfo;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import com.gartaro.aiparty.R;
import app.ui.base.BaseDialog;
import app.ui.adapter.AuditorAdapter;
import app.ui.adapter.AuditorListAdapter;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import com.app.widget.decoration.DividerDecoration;
import com.app.widget.decoration.GridDividerDecoration;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class AuditorSelectDialog extends BaseDialog {

    public EditText searchInput;
    public RecyclerView searchResultList;
    public RecyclerView auditorList;
    public TextView emptyView;
    /**
     * Backing list of auditorAdapter. Each reply clears and refills it in place, because the
     * adapter keeps this same list object.
     */
    public List<AuditorInfo> auditors = new ArrayList<>();
    public AuditorAdapter auditorAdapter;
    public OnAuditorSelectedListener selectListener;
    /**
     * History read once in bindViews; positions in the grid index into this list.
     */
    public List<AuditorInfo> savedAuditors;

    public AuditorSelectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_auditor_select;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.wv_top_bar_cancel).setOnClickListener(this::onCancelClicked);
        emptyView = dialog.findViewById(R.id.tv_empty);
        searchInput = (EditText) dialog.findViewById(R.id.ed_search);
        searchInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the box brings back the history grid without sending a request.
                        // A reply still in flight is then dropped by the query check in onSuccess.
                        if (TextUtils.isEmpty(searchInput.getText().toString())) {
                            searchResultList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            auditorList.setVisibility(View.VISIBLE);
                        } else {
                            auditorList.setVisibility(View.GONE);
                            // A request goes out on every edit; replies for text no longer in the
                            // box are ignored.
                            performSearch();
                        }
                    }
                });
        // Assigned after the watcher is registered; the watcher only runs on later edits, by which
        // time this field is set.
        searchResultList = (RecyclerView) dialog.findViewById(R.id.rv_list);

        auditorList = (RecyclerView) dialog.findViewById(R.id.rv_auditors);
        // History grid with three items per row and black gaps of space_size_10, both across and
        // down.
        auditorList.setLayoutManager(new GridLayoutManager(context, 3));
        GridDividerDecoration.Builder builder = new GridDividerDecoration.Builder(context);
        builder.setColor(context.getResources().getColor(R.color.black));
        builder.setWidth(context.getResources().getDimensionPixelSize(R.dimen.space_size_10));
        builder.setHeight(context.getResources().getDimensionPixelSize(R.dimen.space_size_10));
        GridDividerDecoration divider = builder.build();
        auditorList.addItemDecoration(divider);

        // An empty default makes Gson return null on first use, and the check below turns that
        // into an empty list. The same happens for any stored value that parses to JSON null.
        String value = MMKV.defaultMMKV().getString("AUDITOR_INFO", "");
        savedAuditors = new Gson().fromJson(value, new TypeToken<List<AuditorInfo>>() {}.getType());
        if (savedAuditors == null) {
            savedAuditors = new ArrayList<>();
        }
        AuditorListAdapter adapter = new AuditorListAdapter(savedAuditors);
        adapter.setOnItemClickListener(this::onAuditorItemClick);
        auditorList.setAdapter(adapter);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * position indexes savedAuditors, since that is the list given to AuditorListAdapter. The
     * dialog is dismissed before the listener runs, and the history is not changed.
     */
    private void onAuditorItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (selectListener != null) {
            selectListener.onAuditorSelected(savedAuditors.get(position));
        }
        KeyboardUtils.hideSoftInput(searchInput);
    }

    /**
     * Sends the current box text to listAuditors on the io scheduler and handles the reply on the
     * main thread, after RetryWithDelay has handled any errors. The subscription ends at
     * ON_DESTROY of context, so context must be a LifecycleOwner or the cast throws.
     */
    public final void performSearch() {
        // Captured once so each callback can compare the text this request was for with what the
        // box holds when the reply lands. For example, a reply for "ab" that arrives after the
        // user typed "abc" is discarded.
        final String query = searchInput.getText().toString();
        ApiClient.getApiService()
                .listAuditors(query, 1, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        new BaseListTotalObserver<AuditorInfo>() {
                            @Override
                            public void onStart() {}

                            @Override
                            public void onSuccess(List<AuditorInfo> list, int totalCount) {
                                try {
                                    // Ignores replies that arrive once the dialog object is gone
                                    // or whose query no longer matches the box.
                                    if (dialog == null || !query.equals(searchInput.getText().toString())) {
                                        return;
                                    }
                                    // The result list is set up lazily on the first successful
                                    // reply and reused for later searches, so the layout manager,
                                    // divider and click handler are each added only once.
                                    if (auditorAdapter == null) {
                                        searchResultList.setLayoutManager(new LinearLayoutManager(context));
                                        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(context);
                                        builder.setColor(context.getResources().getColor(R.color.common_divider));
                                        builder.setSize(context.getResources().getDimensionPixelSize(R.dimen.space_size_1));
                                        DividerDecoration divider = builder.build();
                                        searchResultList.addItemDecoration(divider);
                                        auditorAdapter = new AuditorAdapter(auditors);
                                        auditorAdapter.setOnItemClickListener(
                                                (adapter, view, position) -> {
                                                    // Remember the picked auditor in the local history
                                                    String value = MMKV.defaultMMKV().getString("AUDITOR_INFO", "");
                                                    // Rereads the store rather than using the
                                                    // savedAuditors field. It then appends the picked
                                                    // auditor at the end, even if an equal entry is
                                                    // already there, and writes the whole list back as
                                                    // JSON.
                                                    List<AuditorInfo> savedAuditors = new Gson().fromJson(value, new TypeToken<List<AuditorInfo>>() {}.getType());
                                                    if (savedAuditors == null) {
                                                        savedAuditors = new ArrayList<>();
                                                    }
                                                    savedAuditors.add(auditors.get(position));
                                                    value = new Gson().toJson(savedAuditors);
                                                    MMKV.defaultMMKV().putString("AUDITOR_INFO", value);

                                                    // As with a history pick, the listener runs after
                                                    // dismiss, and the keyboard is hidden last.
                                                    dismiss();
                                                    if (selectListener != null) {
                                                        selectListener.onAuditorSelected(auditors.get(position));
                                                    }
                                                    KeyboardUtils.hideSoftInput(searchInput);
                                                });
                                        searchResultList.setAdapter(auditorAdapter);
                                    }
                                    // A null or empty list leaves auditors empty, which sends
                                    // control to updateEmptyState below.
                                    auditors.clear();
                                    if (list != null && list.size() > 0) {
                                        auditors.addAll(list);
                                    }
                                    // Refreshes the whole list; positions used by the click
                                    // handler refer to auditors as it stands after this refill.
                                    auditorAdapter.notifyDataSetChanged();
                                    if (auditors.size() > 0) {
                                        searchResultList.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                    } else {
                                        updateEmptyState();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(String msg, String code) {
                                // Failures for a stale query are ignored so they cannot overwrite
                                // the view for the current text. A current failure shows the same
                                // message as an empty result.
                                if (query.equals(searchInput.getText().toString())) {
                                    updateEmptyState();
                                }
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                if (query.equals(searchInput.getText().toString())) {
                                    updateEmptyState();
                                }
                            }

                            @Override
                            public void onFinish() {}
                        });
    }

    /**
     * Hides the result list in both branches and leaves the history grid as it is, since the text
     * watcher already shows or hides it.
     */
    public final void updateEmptyState() {
        String text = searchInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            searchResultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            searchResultList.setVisibility(View.GONE);
            // The message embeds the current box text, which at each call shown here equals the
            // query of the finished request.
            emptyView.setText("无与'" + text + "'相关的区域经理");
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * May be set before or after the dialog is shown; it is read only when an item is picked.
     */
    public void setSelectListener(OnAuditorSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnAuditorSelectedListener {
        void onAuditorSelected(AuditorInfo auditorInfo);
    }
}
