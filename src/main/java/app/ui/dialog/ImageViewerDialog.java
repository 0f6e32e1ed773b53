/*
 * Shows a swipeable pager of picture thumbnails and saves the currently shown picture to external
 * storage. setPictures must come first: it fills pictures and the matching imageUrls list in the
 * same order, so a page index also indexes pictures. It also stores the fragment that both shows
 * the loading indicator and scopes the download. downloadImage fetches the image by id from
 * downloadWaterImgPath, names the file from the response, writes it into a fixed folder and asks
 * the media scanner to index it.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.widget.HackyViewPager;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import com.gartaro.aiparty.R;
import app.ui.base.BaseDialog;
import app.ui.base.BaseFragment;
import app.ui.adapter.PhotoPagerAdapter;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ImageViewerDialog extends BaseDialog {

    /**
     * Thumbnail URLs shown by the pager, built from pictures in the same order.
     */
    public List<String> imageUrls = new ArrayList<>();
    public List<ReferencePicture> pictures = new ArrayList<>();
    /**
     * Set in setPictures. Downloads are disposed when this fragment reaches ON_DESTROY, and it
     * shows and hides the loading indicator.
     */
    public BaseFragment loadingDialog;
    public HackyViewPager pager;

    public ImageViewerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_image_viewer;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        pager = dialog.findViewById(R.id.vp_photo);
        dialog.findViewById(R.id.btn_download).setOnClickListener(this::onDownloadClicked);
    }

    private void onDownloadClicked(View view) {
        // The pager's page index selects the picture, which works because setPictures builds
        // imageUrls from pictures one to one.
        downloadImage(pictures.get(pager.getCurrentItem()).getId());
    }

    public final void downloadImage(String id) {
        // Creates the folder if it does not exist yet, before the request starts, so the write in
        // onNext has a place to go.
        File directory = new File(Environment.getExternalStorageDirectory(), "设计效果图");
        FileUtils.createOrExistsDir(directory);

        ApiClient.getApiService()
                .fetchRawResult(ApiPaths.imgHost + ApiPaths.downloadWaterImgPath + "/" + id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2000))
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(loadingDialog, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        new Observer<Response<ResponseBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // onNext and onError each hide it again.
                                loadingDialog.showLoading();
                            }

                            @Override
                            public void onNext(Response<ResponseBody> response) {
                                // Falls back to <id>.png when the response gives no usable file
                                // name.
                                String filename = id + ".png";
                                Headers headers = response.headers();
                                // Prefer the file name sent in the Content-Disposition header
                                if (headers.names().contains("content-disposition")) {
                                    String value = headers.get("content-disposition");
                                    // The name is everything after "filename=" (9 characters),
                                    // URL-decoded and cut to its last path segment. For
                                    // "attachment; filename=a%20b.png" the index is 12, and the
                                    // file becomes "a b.png". An index of 0 or -1 keeps the
                                    // fallback name.
                                    int index = value.indexOf("filename=");
                                    if (index > 0) {
                                        filename = new File(URLDecoder.decode(value.substring(index + 9))).getName();
                                    }
                                }
                                try {
                                    // On IOException a failure message is shown and the loading indicator is dismissed.
                                    byte[] data = response.body().bytes();
                                    String path = directory.getAbsolutePath() + "/" + filename;
                                    // The whole body is read into memory before this write.
                                    FileIOUtils.writeFileFromBytesByStream(path, data);
                                    ToastUtils.showShort("下载成功");
                                    Uri uri = Uri.fromFile(new File(path));
                                    // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE for the new file
                                    // lets gallery apps list it without waiting for a full rescan.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(uri);
                                    context.sendBroadcast(intent);
                                    loadingDialog.dismissLoading();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("下载失败失败，请稍后再试");
                                    loadingDialog.dismissLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reached when the request still fails after RetryWithDelay; it
                                // shows the same failure toast as an IOException while saving.
                                ToastUtils.showShort("下载失败失败，请稍后再试");
                                loadingDialog.dismissLoading();
                            }

                            @Override
                            public void onComplete() {}
                        });
    }

    /**
     * Call after bindViews, as it uses pager. position picks the first page shown and must be a
     * valid index into pictures. Both lists are cleared first, so a repeat call replaces the
     * earlier set.
     */
    public void setPictures(BaseFragment fragment, List<ReferencePicture> pictures, int position) {
        this.loadingDialog = fragment;
        imageUrls.clear();
        this.pictures.clear();
        this.pictures.addAll(pictures);
        for (ReferencePicture picture : pictures) {
            imageUrls.add(ApiPaths.resolveImageUrl(picture.getThumbnail()));
        }
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(imageUrls);
        pager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {}

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
    }
}
