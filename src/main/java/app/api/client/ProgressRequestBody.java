/*
 * Wraps another RequestBody so that bytes written during upload are counted and reported to a
 * listener as a percentage. writeTo routes the delegate's output through a ForwardingSink that
 * adds up each chunk and calls onProgress, while content type and length come straight from the
 * delegate. The first writeTo call on an instance writes nothing, and only later calls stream the
 * body.
 */
package app.api.client;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    public interface ProgressListener {
        void onProgress(int percent);
    }

    public RequestBody delegate;
    public ProgressListener listener;
    public BufferedSink sink;
    public boolean firstWrite = true;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.firstWrite = true;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if(firstWrite){
            //第一次调用时不写入任何数据，直接返回
            firstWrite= false;
            return;
        }
        // Builds a fresh counting sink on each call, so bytesWritten starts again at zero every
        // time the body is written.
        this.sink = Okio.buffer(countingSink(sink));
        delegate.writeTo(this.sink);
        this.sink.flush();
    }

    public final Sink countingSink(BufferedSink sink){
        return new ForwardingSink(sink) {
            public long bytesWritten=0L;
            public long contentLength=0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // contentLength() here is the outer class's method, which asks the delegate. It is
                // fetched on the first write and fetched again as long as it stays 0.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                ProgressListener progressListener = ProgressRequestBody.getListener(ProgressRequestBody.this);
                // Example: 512 of 2048 bytes gives 512*100/2048 = 25. The int cast drops
                // fractions, so 1000 of 3000 reports 33.
                progressListener.onProgress((int)((Double.valueOf(bytesWritten) * 100) / Double.valueOf(contentLength)));
            }
        };
    }

    public static ProgressListener getListener(ProgressRequestBody requestBody) {
        return requestBody.listener;
    }
}
