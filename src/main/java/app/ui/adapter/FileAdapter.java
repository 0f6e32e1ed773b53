/*
 * Lists files and folders from disk, one row each, with an icon, an action label and a detail
 * line. Folders show how many entries they contain. Other files get a video or audio icon and a
 * duration string, which formatDuration gets by opening the file with MediaPlayer.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;
import android.media.MediaPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.util.FileOpener;
import com.blankj.utilcode.util.FileUtils;

public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public FileAdapter(List<File> data) {
        super(R.layout.item_file, data);
    }

    @Override
    public void convert(BaseViewHolder helper, File item) {
        // Folder rows and file rows set the same views, so a recycled row never keeps text or an
        // icon from its earlier item.
        helper.setText(R.id.tv_common_1, FileUtils.getFileName(item));
        if (item.isDirectory()) {
            helper.setImageResource(
                    R.id.iv_common_1,
                    R.mipmap.ic_folder
            );
            helper.setText(R.id.tv_opt, "打开");
            // The count comes from listing the folder each time the row is bound.
            helper.setText(R.id.tv_des, "(共" + FileUtils.listFilesInDir(item).size() + "个文件)");
        } else {
            helper.setText(R.id.tv_opt, "播放");
            // The icon choice depends only on the path passing the video check; anything else,
            // including files that are not media, gets the audio icon.
            if (FileOpener.isVideoUrl(item.getAbsolutePath())) {
                helper.setImageResource(
                        R.id.iv_common_1,
                        R.mipmap.ic_media_video
                );
            } else {
                helper.setImageResource(
                        R.id.iv_common_1,
                        R.mipmap.ic_media_audio
                );
            }
            helper.setText(R.id.tv_des, "时长：" + formatDuration(item));
        }
    }

    /**
     * Each call prepares the file synchronously on the calling thread. Only IOException is caught
     * and leaves the duration at 0. The player is released in finally on every path, including
     * when another exception propagates.
     */
    public final String formatDuration(File file) {
        long duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        StringBuilder builder = new StringBuilder();
        // Example: 125000 ms is over a minute, so min = 2 and second = (125000 - 120000) / 1000 =
        // 5, giving "02:05". Minutes are padded only below 10, so 100 minutes prints as "100:00".
        if (duration > 60 * 1000) {
            long min = duration / (60 * 1000);
            long second = (duration - min * 60 * 1000) / 1000;
            if (min < 10) {
                builder.append("0");
            }
            builder.append(min);
            builder.append(":");
            if (second < 10) {
                builder.append("0");
            }
            builder.append(second);
        } else if (duration > 0) {
            builder.append("00:");
            long second = duration / 1000;
            if (second < 10) {
                builder.append("0");
            }
            builder.append(second);
        } else {
            // Reached when the duration is 0 or negative, including after a failed prepare.
            builder.append("00:00");
        }
        return builder.toString();
    }
}
