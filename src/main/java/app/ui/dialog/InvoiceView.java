/*
 * Shows an order's electronic invoice either as an image loaded with Glide or as PDF bytes in a
 * PDFView. The user can then open it full screen, save it to external storage, or send it to an
 * email address. showImageInvoice or showPdfInvoice must run first, because they set host, order
 * and imageUrl, which every action reads. The email form and the sent panel are swapped by
 * visibility. The email request is bound to the host fragment's lifecycle and shows and hides the
 * host's loading indicator around it.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ImagePreviewFragment;
import com.gartaro.aiparty.ui.PdfFragment;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.ArrayList;

import androidx.lifecycle.Lifecycle;

import scope.AutoDisposeHelper;

import dispose.android.lifecycle.RxLifecycleUtils;

import app.util.FragmentHelper;
import app.util.RegexUtils;
import app.util.ToastUtils;
import app.ui.base.BaseDialog;
import app.ui.base.BaseFragment;
import app.user.DownloadManager;
import app.net.request.RequestParams;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import com.bumptech.glide.Glide;

import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 电子发票预览对话框
 */
public class InvoiceView extends BaseDialog {

    /**
     * Remote invoice address; for PDF invoices it is still the source that saveInvoice downloads
     * from.
     */
    public String imageUrl;
    /**
     * Non-null only after showPdfInvoice; openInvoice uses it to choose the PDF viewer over the
     * image preview.
     */
    public byte[] pdfData;
    public BaseFragment host;
    public OrderInfo order;

    public PDFView pdfView;
    public ImageView imageView;
    public EditText emailInput;

    public View sentView;
    public View emailFormView;

    public InvoiceView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.image_close).setOnClickListener(this::onBackClicked);
        dialog.findViewById(R.id.display_text).setOnClickListener(this::onDownloadClicked);
        dialog.findViewById(R.id.download_text).setOnClickListener(this::onSaveClicked);
        dialog.findViewById(R.id.forward_text).setOnClickListener(this::onShowEmailForm);

        dialog.findViewById(R.id.cancel_text).setOnClickListener(this::onCancelEmailForm);
        dialog.findViewById(R.id.send_email_text).setOnClickListener(this::onSendEmailClicked);
        emailInput = dialog.findViewById(R.id.email_input);
        sentView = dialog.findViewById(R.id.sent_layout);
        emailFormView = dialog.findViewById(R.id.email_form_layout);

        pdfView = dialog.findViewById(R.id.bottom_common);

        imageView = dialog.findViewById(R.id.image_image);
    }

    private void onBackClicked(View unused) {
        dismiss();
    }

    private void onDownloadClicked(View unused) {
        openInvoice();
    }

    private void onSaveClicked(View unused) {
        saveInvoice();
    }

    /**
     * Showing the form hides the sent panel; cancelling or a successful send reverses this.
     */
    private void onShowEmailForm(View unused) {
        emailFormView.setVisibility(View.VISIBLE);
        sentView.setVisibility(View.GONE);
    }

    private void onCancelEmailForm(View unused) {
        FragmentHelper.hideKeyboard(emailInput);

        emailFormView.setVisibility(View.GONE);
        sentView.setVisibility(View.VISIBLE);
    }

    private void onSendEmailClicked(View unused) {
        sendInvoiceByEmail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invoice;
    }

    /**
     * The extension comes from the order's invoice name and the bytes come from imageUrl. For an
     * invoice name ending in b.pdf and order number 42, the target is /订单42.pdf inside the 发票信息
     * folder under external storage. A name with no dot, or whose last dot is at index 0, gives no
     * extension. The toast appears as soon as the download is handed to DownloadManager, without
     * waiting for it to finish.
     */
    public final void saveInvoice() {
        final String invoice = order.getInvoice();

        int dot = invoice.lastIndexOf(".");
        String suffix = "";
        if (dot > 0) {
            suffix = invoice.substring(dot);
        }

        File file = new File(Environment.getExternalStorageDirectory(), "发票信息");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        String filePath = file.getAbsolutePath() + "/订单" + order.getOrderNum() + suffix;
        DownloadManager.getInstance().downloadFile(imageUrl, filePath);

        ToastUtils.showToast("文件将下载到发票信息文件夹");
    }

    /**
     * An address that fails RegexUtils.isEmail gets a toast and no request. Otherwise orderId and
     * email are posted on the io scheduler and handled on the main thread, and the subscription is
     * disposed when the host reaches ON_DESTROY. onStart and onFinish pair the loading indicator.
     * Only success hides the form, so after a failure the typed address stays in place for a
     * retry.
     */
    public final void sendInvoiceByEmail() {
        FragmentHelper.hideKeyboard(emailInput);

        String address = emailInput.getText().toString();
        if (!RegexUtils.isEmail(address.toString())) {
            ToastUtils.showToast("邮箱地址有误，请检查");
            return;
        }

        //开始准备数据
        RequestParams params = new RequestParams();
        params.put("orderId", order.getId());
        params.put("email", address.toString());

        ApiClient.getApiService()
                .updateStatus(ApiPaths.imgHost + ApiPaths.sendInvoiceEmailPath, params)
                .compose(SchedulerHelper.ioMain())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils
                        .bindUntilEvent(host, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        getHost(InvoiceView.this).showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.showToast("发送成功");

                        getEmailFormView(InvoiceView.this).setVisibility(View.GONE);
                        getSentView(InvoiceView.this).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(final String code, final String error) {
                        ToastUtils.showToast(error);
                    }

                    @Override
                    public void onException(Throwable t) {
                        ToastUtils.showToast("发送失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        getHost(InvoiceView.this).dismissLoading();
                    }
                });
    }

    /**
     * Hides the PDF view and leaves pdfData unchanged; openInvoice takes the image path only while
     * pdfData is null.
     */
    public void showImageInvoice(BaseFragment host, OrderInfo order, final String url) {
        this.host = host;
        this.order = order;

        this.imageUrl = url;

        pdfView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * url is kept for saveInvoice, while data is rendered at once and kept for openInvoice.
     */
    public void showPdfInvoice(BaseFragment host, OrderInfo order, final String url, byte[] data) {
        this.host = host;
        this.order = order;

        this.imageUrl = url;
        this.pdfData = data;

        pdfView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        pdfView
                .fromBytes(data)
                .load();
    }

    /**
     * With PDF bytes the host opens PdfFragment on them; otherwise it opens an image preview of a
     * one-item list holding imageUrl, starting at index 0. The dialog is dismissed either way.
     */
    public final void openInvoice() {
        if (pdfData != null) {
            //显示文件
            host.start(PdfFragment.newInstanceByData(pdfData));
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(imageUrl);

            host.start(ImagePreviewFragment.newPathsInstance(list, 0));
        }

        dismiss();
    }

    /**
     * Static accessors that the anonymous observer in sendInvoiceByEmail uses to reach the
     * dialog's host and panels.
     */
    public static BaseFragment getHost(InvoiceView view) {
        return view.host;
    }

    public static View getEmailFormView(InvoiceView view) {
        return view.emailFormView;
    }

    public static View getSentView(InvoiceView view) {
        return view.sentView;
    }
}
