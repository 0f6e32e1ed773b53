/*
 * Searches the server for matters and lets the user pick one from the results. setListener and
 * setTypeInfo each store their input and run search, as does the search button. search sends the
 * org id and the type and title filters through an RxJava pipeline, replacing the previous
 * request's Disposable, and the observer refills the shared results list on the main thread.
 * Tapping a row passes that MatterListInfo to the listener and closes the dialog, and dismissal
 * disposes any request still in flight.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MatterListData;
import com.gartaro.entity.gson.MatterListInfo;
import com.gartaro.entity.gson.MatterTypeInfo;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import app.ui.adapter.MatterListAdapter;
import app.api.client.ApiPaths;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;
import app.ui.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 党建事项选择弹窗
 */
public class MatterSelectDialog extends BaseDialog {

    public TextView tvTitle;
    public EditText etTitle;
    public RecyclerView rvResults;
    /**
     * results is the one list the adapter wraps, so it is cleared and refilled in place rather
     * than replaced.
     */
    public List<MatterListInfo> results = new ArrayList<>();

    public MatterTypeInfo typeInfo;
    public MatterListAdapter resultAdapter;
    public Disposable disposable;
    public MatterSelectListener listener;

    public MatterSelectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_matter_select;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_type_title);
        etTitle = dialog.findViewById(R.id.et_title);
        rvResults = dialog.findViewById(R.id.rv_list);

        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        dialog.findViewById(R.id.btn_search).setOnClickListener(this::onSearchClick);
        dialog.setOnDismissListener(this::onDismiss);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The back key and outside taps are ignored. In this class the close icon and a row
        // selection call dismiss, while the cancel text only notifies the listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onSearchClick(View v) {
        search();
    }

    /**
     * Disposing the pending request stops its callbacks from reaching the views after the dialog
     * has gone.
     */
    private void onDismiss(DialogInterface dialog) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void search() {
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        // Always requests page 1 with a page size of 100000, so up to 100000 matches come back in
        // one response and there is no paging.
        params.put("pageNum", 1);
        params.put("pageSize", 100000);
        // Without a typeInfo, the typeIds filter is left out of the request.
        if (typeInfo != null) {
            params.put("typeIds", typeInfo.getId());
        }
        // An empty search box still sends title as an empty string.
        params.put("title", etTitle.getText().toString());

        ApiClient.getApiService()
                .fetchMatterList(ApiPaths.imgHost + ApiPaths.matterListPath, params)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .compose(SchedulerHelper.ioTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSucObserver<MatterListData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Only the newest subscription is kept. An earlier request that is still
                        // running is cancelled here.
                        if (MatterSelectDialog.this.disposable != null) {
                            MatterSelectDialog.this.disposable.dispose();
                        }
                        MatterSelectDialog.this.disposable = disposable;
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(MatterListData soulMenuInfoMatterList) {
                        // results is cleared even when rows is null, so a null rows value leaves
                        // the list empty.
                        results.clear();
                        List<MatterListInfo> rows = soulMenuInfoMatterList.getRows();
                        if (rows != null) {
                            results.addAll(rows);
                        }
                        // The layout manager and adapter are created only on the first successful
                        // response; later responses just notify the existing adapter.
                        if (resultAdapter == null) {
                            rvResults.setLayoutManager(new LinearLayoutManager(context));
                            resultAdapter = new MatterListAdapter(results);
                            resultAdapter.setOnItemClickListener(this::onItemClick);
                            rvResults.setAdapter(resultAdapter);
                        } else {
                            resultAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询失败，请重试");
                    }

                    @Override
                    public void onFinish() {
                    }

                    // item is a position in results as last displayed. The listener gets that
                    // entry, and then the outer dialog closes.
                    private void onItemClick(BaseQuickAdapter adapter, View v, int item) {
                        if (listener != null) {
                            listener.onMatterSelected(results.get(item));
                        }
                        MatterSelectDialog.this.dismiss();
                    }
                });
    }

    public void setListener(MatterSelectListener listener) {
        this.listener = listener;
        search();
    }

    public void setTypeInfo(MatterTypeInfo typeInfo) {
        this.typeInfo = typeInfo;
        // getName is called unconditionally, so typeInfo must be non-null here; the title filter
        // is cleared before the new search runs.
        tvTitle.setText(typeInfo.getName());
        etTitle.setText("");
        search();
    }

    public interface MatterSelectListener {
        void onMatterSelected(MatterListInfo info);

        void onCancel();
    }
}
