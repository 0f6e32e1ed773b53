/*
 * Keeps one WebSocket connection to the server's sync channel and caches the scene counts it
 * receives. connect builds a ws or wss URL from ApiPaths.passHost. When the connection opens, the
 * client sends an encrypted register message; a successful register reply triggers a count
 * request, and count replies fill the cached fields and notify listeners. A close with any code
 * other than 1000 schedules a reconnect 3 seconds later on the main-thread handler, and disconnect
 * cancels it. A nested holder class supplies the single instance.
 */
package app.user;

import android.os.Handler;
import android.os.Looper;

import com.gartaro.entity.gson.SceneCount;
import com.gartaro.entity.gson.SocketResult;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.client.ApiPaths;
import app.api.client.SafeSslWebSocketClient;

import app.util.ActivateStore;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.web.listener.SceneCountListener;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import org.java_websocket.handshake.ServerHandshake;

public class SocketManager {

    /**
     * This main-looper handler is used only for delayed reconnects, so disconnect can clear all of
     * its pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private SafeSslWebSocketClient socketClient;

    private List<SceneCountListener> listeners = new ArrayList<>();

    /**
     * Latest counts for data keys 0, 1, 4 and 5. Each stays null until its key first appears and
     * keeps its old value when a later message leaves that key out.
     */
    private SceneCount sceneCount0;
    private SceneCount sceneCount1;
    private SceneCount sceneCount4;
    private SceneCount sceneCount5;


    // 单例模式
    private SocketManager() {
    }

    public static SocketManager getInstance() {
        return SocketManagerHolder.getInstance();
    }

    /**
     * Reuses the current client. It does nothing once disconnect has set the client to null, or
     * when the client is already open.
     */
    private void reconnect() {
        LogUtil.log("SocketManager", "startReconnect");
        if (socketClient != null && !socketClient.isOpen()) {
            socketClient.reconnect();
        }
    }

    public void connect() {
        try {
            String socketHost = ApiPaths.passHost + "/cliwbs/sync/message";
            if (socketHost.startsWith("https")) {
                socketHost = socketHost.replace("https", "wss");
            } else if (socketHost.startsWith("http")) {
                socketHost = socketHost.replace("http", "ws");
            }
            URI uri = new URI(socketHost);
            Map<String, String> headers = new HashMap<>();
            headers.put("Origin", "*");
            socketClient = new SafeSslWebSocketClient(uri, headers) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    LogUtil.log("SocketManager", "onOpen");
                    // Registration is the first message on each newly opened connection, including
                    // one reopened by reconnect.
                    sendRegister();
                }

                @Override
                public void onMessage(String message) {
                    LogUtil.log("SocketManager", "onMessage " + message);
                    handleMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LogUtil.log("SocketManager", "onClose -> code = " + code + " reason = " + reason + " remote = " + remote);
                    // 1000 is the WebSocket normal-closure code, used by a plain close() call, so
                    // only abnormal closes lead to a reconnect.
                    if (code != 1000) {
                        scheduleReconnect();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    LogUtil.log("SocketManager", "onError:" + ex.getMessage());
                }
            };
            // The default SSL socket factory is set only for secure URLs; plain ws keeps the
            // client's default socket.
            if (socketHost.startsWith("wss") || socketHost.startsWith("https")) {
                socketClient.setSocketFactory(SSLSocketFactory.getDefault());
            }
            socketClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        // Cancels any queued reconnect before closing, so a pending 3-second retry cannot reopen
        // the session.
        handler.removeCallbacksAndMessages(null);
        if (socketClient != null) {
            if (!socketClient.isClosed()) {
                socketClient.close();
            }
            socketClient = null;
        }
    }

    public void addListener(SceneCountListener listener) {
        listeners.add(listener);
    }

    /**
     * Replies with a non-zero code or a uri not listed below are ignored. A register reply
     * triggers the history count request, and history and sync count replies are parsed the same
     * way.
     */
    private void handleMessage(String message) {
        SocketResult socketResult = new Gson().fromJson(message, SocketResult.class);
        if (socketResult.getCode() == 0) {
            switch (socketResult.getUri()) {
                case "register":
                    sendSceneCountRequest();
                    break;
                case "history/case_scene/statu/count":
                case "sync/case_scene/statu/count":
                    parseSceneCounts(message);
                    break;
            }
        }
    }

    /**
     * Listeners are notified whenever a data object is present, even if none of the keys appear. A
     * JSONException, such as data not being an object, skips the notification.
     */
    private void parseSceneCounts(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("data")) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                if (dataObj.has("0")) {
                    JSONObject case0 = dataObj.getJSONObject("0");
                    sceneCount0 = new Gson().fromJson(case0.toString(), SceneCount.class);
                }
                if (dataObj.has("1")) {
                    JSONObject case1 = dataObj.getJSONObject("1");
                    sceneCount1 = new Gson().fromJson(case1.toString(), SceneCount.class);
                }
                if (dataObj.has("2")) {
                    JSONObject case2 = dataObj.getJSONObject("2");
                    SceneCount sceneCount2 = new Gson().fromJson(case2.toString(), SceneCount.class);
                }
                if (dataObj.has("3")) {
                    JSONObject case3 = dataObj.getJSONObject("3");
                    SceneCount sceneCount3 = new Gson().fromJson(case3.toString(), SceneCount.class);
                }
                if (dataObj.has("4")) {
                    JSONObject case4 = dataObj.getJSONObject("4");
                    sceneCount4 = new Gson().fromJson(case4.toString(), SceneCount.class);
                }
                if (dataObj.has("5")) {
                    JSONObject case5 = dataObj.getJSONObject("5");
                    sceneCount5 = new Gson().fromJson(case5.toString(), SceneCount.class);
                }
                for (SceneCountListener listener : listeners) {
                    listener.onSceneCountUpdated();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SceneCount getSceneCount0() {
        return sceneCount0;
    }

    public SceneCount getSceneCount1() {
        return sceneCount1;
    }

    public SceneCount getSceneCount4() {
        return sceneCount4;
    }

    public SceneCount getSceneCount5() {
        return sceneCount5;
    }

    /**
     * Badge total over the kept cases 0, 1, 4 and 5, counting only positive values as the scene
     * menu does; null until a count message has arrived.
     */
    public SceneCount getSceneCount() {
        // For example, counts of 3, null, -2 and 4 give a total of 7, because null and
        // non-positive entries add nothing.
        if (sceneCount0 == null && sceneCount1 == null && sceneCount4 == null && sceneCount5 == null) {
            return null;
        }
        int total = 0;
        for (SceneCount count : new SceneCount[]{sceneCount0, sceneCount1, sceneCount4, sceneCount5}) {
            if (count != null && count.getClient_progress_count() > 0) {
                total += count.getClient_progress_count();
            }
        }
        // A new object is built on each call, and only client_progress_count is set on it.
        SceneCount sum = new SceneCount();
        sum.setClient_progress_count(total);
        return sum;
    }

    /**
     * The message is dropped without notice when no client exists, such as before connect or after
     * disconnect.
     */
    private void sendMessage(String message) {
        if (socketClient != null) {
            LogUtil.log("SocketManager", "send = " + message);
            socketClient.send(message);
        }
    }

    /**
     * The payload holds the uri, the device uuid, and data with the account id (-1 when logged
     * out), the current time, and an end time one day later, such as 10:00 today to 10:00
     * tomorrow. The JSON text is RSA-encrypted with the socket key file before it is sent.
     */
    private void sendRegister() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("uri", "register");
            jsonObj.put("uuid", ActivateStore.getDeviceSerial());
            JSONObject data = new JSONObject();
            data.put("user_id", UserManager.getInstance().getAccountId());
            data.put("created_time", TimeUtils.getNowString());
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            data.put("end_time", TimeUtils.date2String(calendar.getTime()));
            jsonObj.put("data", data);
            String encryptMsg = RsaUtil.encrypt("rsa_public_key_socket.pem", "SOCKET_SECRET_PLACEHOLDER", jsonObj.toString());
            sendMessage(encryptMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the count history as of the current time; handleMessage passes the reply to
     * parseSceneCounts.
     */
    private void sendSceneCountRequest() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("uri", "history/case_scene/statu/count");
            jsonObj.put("uuid", ActivateStore.getDeviceSerial());
            JSONObject data = new JSONObject();
            data.put("time", TimeUtils.getNowString());
            jsonObj.put("data", data);
            String encryptMsg = RsaUtil.encrypt("rsa_public_key_socket.pem", "SOCKET_SECRET_PLACEHOLDER", jsonObj.toString());
            sendMessage(encryptMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each abnormal close queues one reconnect attempt 3 seconds later on the main looper.
     */
    private void scheduleReconnect() {
        handler.postDelayed(() -> reconnect(), 3000L);
    }

    /**
     * Removes one occurrence, since addListener allows duplicates.
     */
    public void removeListener(SceneCountListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance.
     */
    private static class SocketManagerHolder {
        private static final SocketManager INSTANCE = new SocketManager();

        public static SocketManager getInstance() {
            return INSTANCE;
        }
    }
}
