/*
 * Previews the back camera on a GL view in full screen and records one MP4 clip, then returns its
 * path to the caller. onResume builds a fresh GL view and CameraRecorder, and onStop tears both
 * down, so the camera is held only while the activity is visible. The first tap on the record
 * button starts recording and a per-second timer label. The second tap stops recording, has the
 * media scanner index the file, sets RESULT_OK with KEY_FILE_PATH and finishes. recorder, glView
 * and the timer fields are shared by these paths and are set to null on release.
 */
package com.gartaro.aiparty.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.widget.SampleGLView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.util.LogUtil;
import app.util.MediaScanHelper;
import app.util.TimeFormatter;
import com.daasuu.camerarecorder.CameraRecordListener;
import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;
import com.daasuu.camerarecorder.LensFacing;

public class RecordVideoActivity extends AppCompatActivity {
    private static final String TAG = "RecordVideoActivity";
    public static final String KEY_FILE_PATH = "FILE_PATH"; //mp4文件路径

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_record)
    ImageView mIvRecord;

    /**
     * Recording is 1280 x 720 from a 1280 x 720 camera preview, always from the back lens.
     */
    private final LensFacing cameraFacing = LensFacing.BACK;
    private int videoWidth = 1280;
    private int videoHeight = 720;
    private int previewWidth = 1280;
    private int previewHeight = 720;

    /**
     * onCameraThreadFinish restarts the preview only while this is true, and then clears it.
     */
    private boolean isPendingStop = false;

    private SampleGLView glView;
    private CameraRecorder recorder;

    private boolean isRecording = false;
    private String videoPath;

    private Timer timer;
    private TimerTask timerTask;
    private long recordSeconds = 0;

    static public void exportMp4ToGallery(Context context, String filePath) {
        // Hands the file to the media scanner, with no MIME type and no callback, so that it gets
        // indexed.
        MediaScannerConnection.scanFile(context,new String[] { filePath }, null,null);
    }

    public static File getAndroidImageFolder(){
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public static String getImageFilePath(){
        // The name is built from the current time in the SimpleDateFormat pattern shown, followed
        // by "cameraRecorder.png", inside the public Pictures folder.
        return getAndroidImageFolder().getAbsolutePath() + "/"
                + new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date()) + "cameraRecorder.png";
    }

    static public File getAndroidMoviesFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    static public String getVideoFilePath() {
        // File names are "VID_" plus the current epoch milliseconds, so each recording gets a new
        // path in the public Movies folder.
        final String timeStamp = "VID_" + System.currentTimeMillis() + ".mp4";
        return getAndroidMoviesFolder().getAbsolutePath() + "/" + timeStamp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new preview is built on every resume because onStop released the previous recorder and
        // view.
        startPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseRecorder();
    }

    public void saveAsPngImage(Bitmap bitmap, String filePath) {
        try {
            File file = new File(filePath);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. Write errors are only
            // printed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseRecorder() {
        // The GL view is paused before the recorder is stopped and released. The view is removed
        // last, and the timer is stopped so no tick updates the label afterwards.
        if (glView != null) {
            glView.onPause();
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (glView != null)
        {
            final FrameLayout frame = (FrameLayout) findViewById(R.id.bg_content);
            frame.removeView(glView);
            glView = null;
        }
        stopTimer();
    }

    private void startPreview() {
        // This runs setupGlView first. Called on the UI thread, runOnUiThread runs it at once, so
        // glView is the fresh view when the builder below receives it.
        clearPreview();
        mIvRecord.setImageResource(R.drawable.ic_record_start);
        isRecording = false;
        CameraRecorderBuilder builder = new CameraRecorderBuilder(this, glView);
        builder.cameraRecorderListener(new CameraRecordListener() {
            @Override
            public void onRecordStart() {
            }

            @Override
            public void onError(final Exception exception) {
                LogUtil.e(TAG, exception.toString());
            }

            @Override
            public void onCameraThreadFinish() {
                if (isPendingStop) {
                    // The camera thread calls back off the UI thread, so the restart is posted
                    // there.
                    RecordVideoActivity.this.runOnUiThread(() -> startPreview());
                }
                isPendingStop = false;
            }

            @Override
            public void onGetFlashSupport(boolean active) {

            }

            @Override
            public void onRecordComplete() {
                // The finished clip is registered with the gallery as well.
                RecordVideoActivity.exportMp4ToGallery(getApplicationContext(), videoPath);
            }
        });
        builder.cameraSize(previewWidth, previewHeight);
        builder.videoSize(videoWidth, videoHeight);
        builder.lensFacing(cameraFacing);
        // setup recorder
        recorder = builder.build();
    }

    private void clearPreview() {
        // recreate the preview view on the UI thread
        this.runOnUiThread(() -> setupGlView());
    }

    @OnClick({R.id.iv_record})
    void onClick() {
        // This toggles on isRecording. The first tap picks a new path and starts the recorder and
        // timer.
        if (!isRecording) {
            videoPath = getVideoFilePath();
            recorder.start(videoPath);
            mIvRecord.setImageResource(R.drawable.ic_record_stop);
            mTvTime.setVisibility(View.VISIBLE);
            startTimer();
            isRecording = true;
        } else {
            stopTimer();
            recorder.stop();
            mIvRecord.setImageResource(R.drawable.ic_record_start);
            // The stop branch does not reset isRecording, since finish() ends the activity with
            // the path as its result.
            new MediaScanHelper(this, new File(videoPath));
            //返回结果
            Intent intent = new Intent();
            intent.putExtra(KEY_FILE_PATH, videoPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void startTimer() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                RecordVideoActivity.this.runOnUiThread(() -> {
                    recordSeconds++;
                    mTvTime.setText(TimeFormatter.format(recordSeconds));
                });
            }
        };
        timer = new Timer();
        // The first tick comes after one second and then repeats every second. The increment runs
        // on the UI thread, so recordSeconds and mTvTime change only there.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void stopTimer() {
        // Both are nulled after cancelling, so calling this again, or before any start, is
        // harmless.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

        timerTask = null;
        timer = null;
    }

    private void setupGlView() {
        final FrameLayout frame = (FrameLayout) findViewById(R.id.bg_content);
        // Removing all children drops any earlier GL view before the new one is added. Touches on
        // the new view are forwarded for focus.
        frame.removeAllViews();
        glView = null;
        glView = new SampleGLView(getApplicationContext());
        glView.setTouchListener((event, width, height) -> RecordVideoActivity.this.dispatchTouch(event, width, height));
        frame.addView(glView);
    }

    private void dispatchTouch(final MotionEvent event, final int width, final int height) {
        // Touches that arrive after the recorder is released are ignored. Otherwise the point and
        // the view size go to manual focus.
        if (recorder == null) return;
        recorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
    }
}
