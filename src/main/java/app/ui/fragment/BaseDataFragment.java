/*
 * Registers on the activity-scoped event bus in initView and unregisters in onDestroyView, so
 * login events trigger fetches only between those two calls. Each of the four requests runs on the
 * io scheduler, delivers on the main thread and is disposed at ON_DESTROY; each success is turned
 * into JSON with Gson and written under a fixed MMKV key, and failures are ignored. The
 * effect-image list also starts a background pass that downloads each image into a hidden folder
 * on external storage unless a file for it is already there.
 */
package app.ui.fragment;

import android.os.Environment;

import androidx.lifecycle.Lifecycle;

import com.gartaro.entity.gson.ProductInfo;
import com.gartaro.entity.gson.WallEffect;
import com.gartaro.entity.gson.WallEffectImage;
import com.gartaro.entity.gson.WallTexture;
import com.gartaro.http.observer.BaseListObserver;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.core.event.LoginEvent;
import app.ui.base.BaseFragment;
import app.user.DownloadManager;
import app.user.UserManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;
import app.util.FileUtils;

/**
 * Loads the product, effect and texture lists into MMKV while logged in, and refreshes them when a
 * LoginEvent event arrives.
 */
public abstract class BaseDataFragment extends BaseFragment {
    /**
     * Pairs with the register call in initView; without it the bus would keep a reference to this
     * fragment and keep delivering LoginEvent after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    /**
     * fetchAll checks the login state again, so an event that arrives while the user is logged out
     * starts no requests.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        fetchAll();
    }

    /**
     * Registration comes before the first fetch, so a login event posted from here on triggers a
     * refresh, while the direct call covers a user who is already logged in.
     */
    @Override
    public void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        fetchAll();
    }

    /**
     * Replaces the JSON under PRODUCT_INFO with the returned list; the total count passed to
     * onSuccess is unused, and a failed request leaves the previously cached value in place.
     */
    public final void fetchProducts() {
        ApiClient.getApiService().listProducts(-1, 1, 1000)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(5, 2000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<ProductInfo>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<ProductInfo> productInfoList, int t) {
                        String s = new Gson().toJson(productInfoList);
                        // An empty list still overwrites the key, with the JSON text of an empty
                        // array.
                        MMKV.defaultMMKV().putString("PRODUCT_INFO", s);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public final void fetchEffectImages() {
        // Passed as the third argument of a single request; nothing here asks for further pages,
        // so only what this one call returns is cached.
        int size = 100000;
        ApiClient.getApiService().listWallEffectImages(-1, 1, size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(5, 2000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<WallEffectImage>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    // The list is cached under EFFECT_IMAGE_INFO before the downloads start, so
                    // readers of that key see the new list while files are still being fetched.
                    @Override
                    public void onSuccess(List<WallEffectImage> effectInfo, int t) {
                        String s = new Gson().toJson(effectInfo);
                        MMKV.defaultMMKV().putString("EFFECT_IMAGE_INFO", s);

                        downloadEffectImages(effectInfo);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Of the four fetches, only this one calls dismissLoading, from onFinish; the others leave any
     * loading indicator alone.
     */
    public final void fetchEffects() {
        int size = 100000;
        ApiClient.getApiService().listWallEffects(1, size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(5, 2000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<WallEffect>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<WallEffect> effectInfo, int t) {
                        String s = new Gson().toJson(effectInfo);
                        // Kept under EFFECT_INFO, separate from the per-image list stored under
                        // EFFECT_IMAGE_INFO.
                        MMKV.defaultMMKV().putString("EFFECT_INFO", s);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Uses BaseListObserver, whose onSuccess carries only the list and no total, and replaces
     * TEXTURE_INFO with the result.
     */
    public final void fetchTextures() {
        ApiClient.getApiService().listWallTextures(1, 1000)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(5, 2000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListObserver<WallTexture>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<WallTexture> effectInfo) {
                        String s = new Gson().toJson(effectInfo);
                        MMKV.defaultMMKV().putString("TEXTURE_INFO", s);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Runs on the io thread when called from saveImagesAndNotify. The local name is
     * FileUtils.encodeName of the folder path joined with the image URI, and FileUtils.exists is
     * checked on that path before DownloadManager is asked to fetch it, which skips files saved on
     * an earlier refresh; the download address comes from ApiPaths.passUrl on the same URI.
     */
    public final void saveEffectImage(WallEffectImage effectImage) {
        try {
            String dirPath = new File(Environment.getExternalStorageDirectory(), "Communist").getAbsolutePath() + "/.WallEffect";
            File dir = new File(dirPath);
            // mkdirs also creates any missing parent folders along the path.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            String path = dirPath +"/"+FileUtils.encodeName(dirPath+ "/" + effectImage.getUri());
            String s = ApiPaths.passUrl(effectImage.getUri());
            if (!FileUtils.exists(path)){
                DownloadManager.getInstance().downloadFile(s,path);
            }
        } catch (Exception e) {
            // Any exception, for example from storage access, is printed and swallowed, so one bad
            // image does not stop the loop over the rest.
            e.printStackTrace();
        }
    }

    /**
     * Moves the blocking per-image work off the main thread; the observer has empty callbacks, so
     * the value emitted at the end only marks that the loop ran and nothing reacts to it.
     */
    public final void downloadEffectImages(List<WallEffectImage> imageInfos) {
        Observable.<Integer>create(emitter -> saveImagesAndNotify(imageInfos, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    /**
     * Calls saveEffectImage once per entry in list order, then emits 0 once; an empty list emits 0
     * at once.
     */
    private void saveImagesAndNotify(List<WallEffectImage> imageInfos, ObservableEmitter<Integer> emitter) throws Throwable {
        for (WallEffectImage image : imageInfos) {
            saveEffectImage(image);
        }
        emitter.onNext(0);
    }

    /**
     * Does nothing when logged out; when logged in, the four requests start one after another
     * without waiting, so their results can arrive and be stored in any order.
     */
    public final void fetchAll() {
        if (UserManager.getInstance().isLoggedIn()) {
            fetchEffects();
            fetchEffectImages();
            fetchTextures();
            fetchProducts();
        }

    }

}
