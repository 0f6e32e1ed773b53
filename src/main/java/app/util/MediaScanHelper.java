/*
 * Asks the system media scanner to index one file: the constructor connects, the connected
 * callback starts the scan of the file's absolute path, and the completion callback disconnects.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScannerConnection connection;
    public File file;

    public MediaScanHelper(Context context, File f) {
        file = f;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
