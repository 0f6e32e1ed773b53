/*
 * A WebSocket client base that lets the library apply its SSL parameters only on Android 7.0 and
 * newer, and that keeps any exception from that step from escaping. Subclasses still provide the
 * WebSocketClient callbacks.
 */
package app.api.client;

import android.os.Build;

import java.net.URI;
import java.util.Map;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;

public abstract class SafeSslWebSocketClient extends WebSocketClient {

    public SafeSslWebSocketClient(URI serverUri, Map<String, String> headers) {
        super(serverUri, headers);
    }

    @Override
    public void onSetSSLParameters(SSLParameters sslParameters) {
        try {
            // 1. 仅在 Android 7.0+ (API 24) 调用父类方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.onSetSSLParameters(sslParameters);
            }
        } catch (Exception e) {
            // 2. 捕获所有异常并打印堆栈
            e.printStackTrace();
        }
    }
}
