/*
 * Handles one config answer for a ConfigManager.Loader: a 2xx answer is logged, stored as a
 * trimmed copy through the loader's Storage, stamped with the time, the device's API level and the
 * response headers, and applied; anything else goes to onFailure. Both paths end by scheduling the
 * next fetch through a RetryTask, after the refresh interval on success and the retry interval on
 * failure, but never after a 403 or when the loader has no callback. Key and tag strings come from
 * decryptString, run under XorDecoderState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

import java.net.HttpURLConnection;

final class ConfigResponseHandler implements ResponseListener {
    private static int flowIndex = 0, flowState = 1;
    /**
     * Fixed per request, since fetch builds a new handler each time.
     */
    final ConfigManager.Loader loader;
    final Context context;
    final ConfigHolder config;
    /**
     * Mixed into every decoded character; static, so all decoding here shares it.
     */
    private static long decryptKey = -5292038225857206584L;

    ConfigResponseHandler(ConfigManager.Loader loader, Context context, ConfigHolder config) {
        this.loader = loader;
        this.context = context;
        this.config = config;
    }

    private void scheduleRetry(int delay) {
        // Locks on the loader, so the callback check and the scheduling happen together for all
        // handlers of one loader.
        synchronized (loader) {
            // No callback means a one-shot load, so nothing is scheduled after it.
            if (ConfigManager.Loader.getCallback(loader) != null) {
                Scheduler.schedule(new RetryTask(this), delay);
            }
        }
    }

    // XOR-decodes a string; the first four characters of the prepared buffer serve as key.
    private static String decryptString(String input, int key) {
        char[] chars = input == null ? null : input.toCharArray();
        // XorDecoderState's static fields are shared by all decoding, so the whole pass runs under
        // its lock.
        synchronized (XorDecoderState.lock) {
            char[] array = XorDecoderState.prepare(decryptKey, chars, key);
            // Positions 0 to 3 hold the key characters and are left as they are.
            XorDecoderState.index = 4;
            while (true) {
                if (!(XorDecoderState.index < array.length)) break;
                XorDecoderState.offset = XorDecoderState.index - 4;
                // Each character is XORed with key character index % 4 and with decryptKey times
                // its offset, then cut to 16 bits: at index 6 the offset is 2 and the key
                // character is array[2].
                array[XorDecoderState.index] = (char)(decryptKey * XorDecoderState.offset ^ ((int)array[XorDecoderState.index] ^ (int)array[XorDecoderState.index % 4]));
                XorDecoderState.index = XorDecoderState.index + 1;
            }
            // Skips the four key characters: a prepared array of length 9 gives a string of 5.
            return new String(array, 4, array.length - 4);
        }
    }

    @Override
    public final void onSuccess(Response response) {
        int counter = flowState + 17;
        flowIndex = counter % 128;
        try {
            int code = response.getStatus().getCode();
            String message = response.getStatus().getMessage();
            int lowerBound = counter % 2 != 0 ? 27058 : 200;
            if (code < lowerBound) {
                onFailure(response, message);
                return;
            }
            // Codes above 299 go to onFailure, which schedules the retry, and return before the
            // refresh below.
            if (code > 299) {
                onFailure(response, message);
                return;
            }
            // If reading the JSON throws, the catch below reports it and the refresh at the end
            // still runs.
            JSONObject json = response.getJson();
            // optBoolean gives false for a missing or non-boolean value, so the session is reset
            // only when the answer sets that flag.
            if (json.optBoolean(decryptString("",
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) {
                int next = flowIndex + 37;
                flowState = next % 128;
                SessionManager.getInstance().reset();
                if (next % 2 == 0) {
                    // Raises a NullPointerException that ends up in the error report below.
                    int length = ((Object[]) null).length;
                }
            }
            SdkLog.logJson(decryptString("",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(),
                    decryptString("",
                    KeyEvent.keyCodeFromString("")).intern(), json);
            // The stored copy leaves out one key and is taken before the fields added below, so
            // storage holds the server's JSON without any of them.
            JSONObject copy = JsonUtils.copy(json);
            copy.remove(decryptString("",
                    ViewConfiguration.getScrollBarFadeDuration() >> 16).intern());
            // A null callback: nothing waits for the write.
            ConfigManager.Loader.getStorage(loader)
                    .save(decryptString("",
                    android.os.Process.getGidForName("") + 1).intern(), copy.toString(), null);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The live config gets the load time in ms and the device's API level from
            // Environment, and then the response headers.
            json.put(decryptString("",
                    1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    Environment.getTimestamp());
            json.put(decryptString("", TextUtils.indexOf("", "", 0, 0)).intern(),
                    Environment.getVersion());
            ConfigManager.Loader.attachHeaders(json, response.getHeaders());
            // Applied after all additions, so the config held in AppSettings includes them.
            loader.applyConfig(json);
        } catch (Exception e) {
            // Any exception during handling is reported as not fatal and as coming from a remote
            // answer; the lines after the catch still run.
            ErrorReporter.report(decryptString("",
                    ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(),
                    decryptString("",
                    View.resolveSizeAndState(0, 0, 0)).intern(), e, false, true);
        }
        // Reached after a 2xx answer whether its handling finished or threw, so the callback is
        // told and the refresh queued either way.
        ConfigManager.Loader.onRequestFinished(loader);
        scheduleRetry(loader.getRefreshInterval());
    }

    @Override
    public final void onFailure(Response response, String message) {
        int counter = flowIndex + 43;
        flowState = counter % 128;
        int status;
        if (counter % 2 == 0) {
            // Throws an ArithmeticException on an even counter.
            int zero = 4 / 0;
        }
        // A null response means the request itself failed in fetch, and -1 marks it.
        if (response != null) {
            status = response.getStatus().getCode();
        } else {
            status = -1;
            int next = flowState + 109;
            flowIndex = next % 128;
        }
        // The log line is a fixed prefix followed by the status, such as 503 or -1.
        String messageText = new StringBuilder()
                .append(decryptString("", View.resolveSizeAndState(0, 0, 0)).intern())
                .append(status).toString();
        SdkLog.log(decryptString("", (android.os.Process.getThreadPriority(0) + 20) >> 6).intern(), messageText);
        // A 403 ends the cycle: nothing is scheduled, so this handler starts no further load.
        if (status != HttpURLConnection.HTTP_FORBIDDEN) {
            int next = flowState + 67;
            flowIndex = next % 128;
            scheduleRetry(loader.getRetryInterval());
        }
    }
}
