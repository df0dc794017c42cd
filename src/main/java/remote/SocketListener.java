package remote;

import androidx.fragment.app.Fragment;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.database.AppDatabase;
import com.alviza.rokuremote.model.RokuApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import callbacks.ImageLoadCallback;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Listens to the ECP session that MainActivity.sendEcpCommand opens. The command that opened it
 * goes out once the session is open; query-apps and query-icon replies are stored in the database.
 */
public final class SocketListener extends WebSocketListener {
    public final MainActivity activity;
    public final String request;
    public final String param;

    public SocketListener(MainActivity activity, String request, String param) {
        this.activity = activity;
        this.request = request;
        this.param = param;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        webSocket.send(activity.buildRequestJson(request, param));
        report(true);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        AppDatabase database = AppDatabase.instance;
        if (database == null) return;
        Gson gson = new Gson();
        JsonObject reply = gson.fromJson(text, JsonObject.class);
        String response = reply.has("response") ? reply.get("response").getAsString() : "";
        if (response.equals("query-apps") && reply.has("apps")) {
            List<RokuApp> apps = gson.fromJson(reply.get("apps"), new TypeToken<List<RokuApp>>() {}.getType());
            AppDatabase.databaseExecutor.execute(() -> database.getDao().saveApps(apps));
        } else if (response.equals("query-icon") && reply.has("content-data")) {
            String appId = reply.get("response-id").getAsString();
            String base64 = reply.get("content-data").getAsString();
            AppDatabase.databaseExecutor.execute(() -> database.getDao().saveIcon(appId, base64));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        lost(webSocket);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        lost(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        lost(webSocket);
    }

    /**
     * Clears the session so the next command opens a new one. It runs on the main thread, where
     * sendEcpCommand reads the field, sends on it and stores a new session, so none of those sees
     * it cleared halfway. A session that MainActivity closed itself (onPause clears the field) is
     * not reported.
     */
    public void lost(WebSocket webSocket) {
        activity.runOnUiThread(() -> {
            if (activity.webSocket != webSocket) return;
            activity.webSocket = null;
            report(false);
        });
    }

    /**
     * Tells MainActivity and one attached fragment that follows the session, the topmost (playback
     * over the tabs, else a remote tab): each shows the toast or opens the device list, so one tells it once.
     */
    public void report(boolean connected) {
        if (connected) activity.onRegistrationCompleted();
        else activity.onConnectionFailed();
        activity.runOnUiThread(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (!(fragment instanceof ImageLoadCallback) || !fragment.isAdded()) continue;
                if (connected) ((ImageLoadCallback) fragment).onRegistrationCompleted();
                else ((ImageLoadCallback) fragment).onConnectionFailed();
                return;
            }
        });
    }
}
