/*
 * Sets up the process-wide libraries once at startup and exposes the application object and a
 * database session. onCreate stores the instance first. It then initializes key-value storage and
 * utilities and configures the file downloader, the default load-more view, Glide's network loader
 * and the video player. It opens the database last. Other code reaches the greenDAO session
 * through getApplication().getDaoSession(), which is null until onCreate finishes.
 */
package com.gartaro.aiparty;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.gartaro.db.dao.DaoMaster;
import com.gartaro.db.dao.DaoSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.common.widget.PopEvent;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.mmkv.MMKV;

import org.greenrobot.greendao.database.Database;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class App extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate, so getApplication returns null before that.
     */
    public static App instance;
    
    //配置DaoSession
    public DaoSession daoSession;

    public static App getApplication() {
        return instance;
    }
    
    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override 
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 初始化 MMKV
        MMKV.initialize(this);
        // Gives the utility library the application context, which helpers such as ToastUtils need
        // later.
        Utils.init(this);
        DownloadMgrInitialParams.InitCustomMaker builder = FileDownloader.setupOnApplicationOnCreate(this);
        // Lets up to 100 downloads use network threads in parallel.
        builder.maxNetworkThreadCount(100);
        // Connect and read timeouts are both 150000 ms, that is 150 seconds.
        FileDownloadUrlConnection.Creator engine = new FileDownloadUrlConnection.Creator(
                new FileDownloadUrlConnection.Configuration()
                .connectTimeout(150000)
                .readTimeout(150000));
        builder.connectionCreator(engine);
        // The downloader settings above take effect only when committed.
        builder.commit();
        // 默认的加载更多视图
        LoadMoreModuleConfig.setDefLoadMoreView(new PopEvent());
        // Builds a client with default settings; after the replace below, Glide loads GlideUrl
        // images over HTTP through this client.
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        OkHttpClient okHttpClient = clientBuilder.build();
        Glide.get(this).getRegistry().replace(GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
        //配置播放类型
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // 初始化数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "red-db");
        // greenDAO's DevOpenHelper drops and recreates the tables on a schema upgrade, so stored
        // rows are lost. The database is opened synchronously during startup.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }
}
