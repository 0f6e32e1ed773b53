/*
 * Gets one square, compressed image from the camera or the gallery and reports its local file path
 * to a fragment. pickImage shows an ActionDialog whose two actions call openCamera2 and
 * pickFromGallery. Each of these asks for runtime permissions and, once granted, opens
 * PictureSelector with 1:1 cropping, compression and the shared Glide engine. The first returned
 * item goes through handleMedia to resolveMediaPath, which chooses a path and passes it to the
 * PathCallback. Permission results are dropped once the fragment reaches ON_DESTROY, and
 * cancelling or being denied never calls the callback.
 */
package app.util;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.ui.base.BaseFragment;
import app.ui.dialog.ActionDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.functions.Consumer;

public class ImagePicker {

    /**
     * Called once per completed pick with the path chosen by resolveMediaPath; that path can be
     * empty or null if the selector reported none.
     */
    public interface PathCallback {
        void onPathResolved(String path);
    }

    /** 显示选择弹窗并处理结果 */
    public static void pickImage(BaseFragment fragment, PathCallback callback) {
        ActionDialog dialog = new ActionDialog(fragment.getActivity());
        // The three strings go to the dialog as given; the first lambda opens the camera and the
        // second the gallery.
        dialog.setButtonsAndActions(
                "人脸头像图",
                "拍摄",
                "从手机选择",
                v -> openCamera2(fragment, callback),
                v -> pickFromGallery(fragment, callback)
        );
        dialog.show();
    }

    public static void openCamera2(BaseFragment fragment, PathCallback callback) {
        // RxPermissions emits one Boolean, true only if both camera and storage permissions are
        // granted. AutoDispose disposes the subscription at the fragment's ON_DESTROY, so no
        // result is handled after the fragment is destroyed.
        new RxPermissions(fragment)
                .request(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                        fragment, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            // Opens the camera for images only; the shot is cropped to 1:1 and
                            // compressed before onResult receives it.
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isEnableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .isCompress(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Only the first item is used.
                                            handleMedia(fragment, callback, result.get(0));
                                        }

                                        // Cancelling does nothing, so the callback is not invoked.
                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            // A denied permission ends here with a short toast and no callback.
                            com.blankj.utilcode.util.ToastUtils.showShort("无权限");
                        }
                    }
                });
    }

    public static void pickFromGallery(BaseFragment fragment, PathCallback callback) {
        // Only read access to storage is requested, since the gallery picks existing files.
        new RxPermissions(fragment)
                .request(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                        fragment, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            // Single-selection mode with direct return finishes on the first tap,
                            // then crops to 1:1 and compresses. isCamera(false) keeps the camera
                            // entry out of the gallery grid.
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isSingleDirectReturn(true)
                                    .isEnableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            handleMedia(fragment, callback, result.get(0));
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("无权限");
                        }
                    }
                });
    }

    /**
     * Only forwards to resolveMediaPath with the same arguments.
     */
    public static void handleMedia(BaseFragment fragment, PathCallback callback, LocalMedia media) {
        resolveMediaPath(fragment, callback, media);
    }

    /**
     * Prefers the compressed file, then the real path, then the original path; TextUtils.isEmpty
     * treats null and "" alike. Example: an empty compress path and a real path of "/sdcard/a.jpg"
     * give "/sdcard/a.jpg". If both are empty, getPath is passed on even when it is empty too.
     */
    public static void resolveMediaPath(BaseFragment component, PathCallback localPathCallback, LocalMedia media) {
        String compressPath = media.getCompressPath();
        String cutPath = media.getRealPath();
        String srcPath = media.getPath();
        String filePath;
        if (TextUtils.isEmpty(compressPath)) {
            filePath = TextUtils.isEmpty(cutPath) ? srcPath : cutPath;
        } else {
            filePath = compressPath;
        }
        localPathCallback.onPathResolved(filePath);
    }
}
