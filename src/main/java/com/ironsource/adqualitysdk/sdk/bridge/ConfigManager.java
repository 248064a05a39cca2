/*
 * Loads the remote config: Loader.fetch runs an HTTP request for Settings.url through
 * MainThread.runAsync and hands the Response to a new ConfigResponseHandler, which checks it,
 * stores a copy through Storage and calls applyConfig. applyConfig puts the JSON into the
 * AppSettings singleton and posts a MonitoringToggleTask to the main thread; onRequestFinished
 * then passes the held config to the Callback. Monitor, Storage and Callback come from the caller,
 * and the Loader object is the lock under which the next load is scheduled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The remote config: loaded over HTTP from the address in the settings, stored, applied, and
 * loaded again after the refresh interval (or the retry interval when a load failed).
 */
final class ConfigManager {

    /**
     * Private: the class only groups the nested types.
     */
    private ConfigManager() {
    }

    /** What the config turns on and off: started when the settings enable monitoring. */
    interface Monitor {
        void start();

        void stop();

        boolean isRunning();
    }

    /** Keeps the last config loaded under a key. */
    interface Storage {
        void save(String key, String value, Runnable onSaved);
    }

    /** Told after each load answered, with the config applied last. */
    interface Callback {
        void onConfigLoaded(JSONObject config);
    }

    static final class Monitoring {

        /**
         * Written and read from different threads; volatile makes each write visible to later
         * reads without a lock.
         */
        private volatile boolean enabled;

        boolean isEnabled() {
            return enabled;
        }

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The config's address, its refresh and retry intervals (ms) and the monitoring flag. */
    static final class Settings {

        final String url;
        /**
         * Delay in ms before the next load after a 2xx answer was handled, including one whose
         * handling threw.
         */
        final int refreshInterval;
        /**
         * Delay in ms after a failed load, meaning a non-2xx status or an I/O error; a 403
         * schedules nothing.
         */
        final int retryInterval;
        /**
         * Each Settings gets its own Monitoring, created with it and never replaced.
         */
        private final Monitoring monitoring = new Monitoring();

        Settings(String url, int refreshInterval, int retryInterval) {
            this.url = url;
            this.refreshInterval = refreshInterval;
            this.retryInterval = retryInterval;
        }

        Monitoring getMonitoring() {
            return monitoring;
        }
    }

    static final class Loader {

        /**
         * attachHeaders puts the headers under this key, replacing any value of that name that
         * came from the server.
         */
        private static final String KEY_HEADERS = "headers";

        private final Settings settings;
        private final Monitor monitor;
        private final Storage storage;
        private final Callback callback;

        /** Without a callback the config is loaded once and not again. */
        Loader(Settings settings, Monitor monitor, Storage storage, Callback callback) {
            this.settings = settings;
            this.monitor = monitor;
            this.storage = storage;
            // May be null: onRequestFinished and the handler's scheduling both check it.
            this.callback = callback;
        }

        Settings getSettings() {
            return settings;
        }

        /**
         * Reports the Monitor's state, not the Loader's.
         */
        boolean isRunning() {
            return monitor.isRunning();
        }

        int getRefreshInterval() {
            return settings.refreshInterval;
        }

        int getRetryInterval() {
            return settings.retryInterval;
        }

        /**
         * Static accessors used by ConfigResponseHandler.
         */
        static Callback getCallback(Loader loader) {
            return loader.callback;
        }

        static Storage getStorage(Loader loader) {
            return loader.storage;
        }

        static Monitor getMonitor(Loader loader) {
            return loader.monitor;
        }

        /** Requests the config on a background thread; the answer goes to a handler for this context and config. */
        void fetch(Context context, ConfigHolder config, boolean initial) {
            // A new handler per fetch ties each answer to the context and config holder passed
            // with it.
            final ResponseListener listener = new ConfigResponseHandler(this, context, config);
            MainThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    Response response;
                    try {
                        response = request(settings.url);
                    } catch (IOException e) {
                        // Only IOException is caught, and a malformed URL is one: onFailure gets a
                        // null Response, which the handler turns into status -1 and a retry.
                        listener.onFailure(null, String.valueOf(e));
                        return;
                    }
                    // Called for any status the server answered, 4xx and 5xx included; the handler
                    // checks the range.
                    listener.onSuccess(response);
                }
            });
        }

        private static Response request(String address) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                int code = connection.getResponseCode();
                // From 400 up the body is in the error stream, and getInputStream would throw; the
                // error stream can be null, hence the check below.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    // Copies in chunks of up to 4096 bytes until read returns -1: a 10000-byte
                    // body takes at least three reads, such as 4096, 4096 and 1808.
                    byte[] buffer = new byte[4096];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, read);
                    }
                    in.close();
                }
                // The body is decoded as UTF-8 whatever charset the server names.
                return new Response(code, connection.getResponseMessage(), body.toString("UTF-8"),
                        connection.getHeaderFields());
            } finally {
                // Runs even when reading throws, so the connection is released before the
                // exception reaches fetch.
                connection.disconnect();
            }
        }

        /** Keeps the config where scripts read it and lets the settings' monitoring flag take effect on the main thread. */
        void applyConfig(JSONObject config) {
            // Stored first, so onRequestFinished, called after this, passes the same config to the
            // callback.
            AppSettings.getInstance().setConfig(config);
            // Posted rather than run here, so the monitor is started or stopped on the main thread
            // whichever thread the answer arrived on.
            MainThread.post(new MonitoringToggleTask(this));
        }

        static void onRequestFinished(Loader loader) {
            // If handling threw before applyConfig, the callback gets the config applied before,
            // or null if none was.
            if (loader.callback != null) {
                loader.callback.onConfigLoaded(AppSettings.getInstance().getConfig());
            }
        }

        /** Adds the answer's headers to the config, under one key. */
        static void attachHeaders(JSONObject config, Map<String, List<String>> headers) throws JSONException {
            JSONObject values = new JSONObject();
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                // HttpURLConnection lists the status line under a null key, which can't be a JSON
                // name, so it is skipped.
                if (header.getKey() != null) {
                    // Repeated headers are joined with commas: two values a and b of one header
                    // become "a,b".
                    values.put(header.getKey(), TextUtils.join(",", header.getValue()));
                }
            }
            config.put(KEY_HEADERS, values);
        }
    }
}
