package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class ConfigResponseHandler implements ResponseListener {
    private static int tempIndex = 0, sequence = 1;
    final ConfigManager.Loader parent;
    final Context context;
    final ConfigHolder config;
    private static long decryptKey = -5292038225857206584L;

    ConfigResponseHandler(ConfigManager.Loader owner, Context ctx, ConfigHolder cfg) {
        this.parent = owner;
        this.context = ctx;
        this.config = cfg;
    }

    private void scheduleRetry(int delay) {
        synchronized (parent) {
            if (ConfigManager.Loader.getCallback(parent) != null) {
                Scheduler.schedule(new RetryTask(this), delay);
            }
        }
    }

    // XOR-decodes a string; the first four characters of the prepared buffer serve as key.
    private static String decryptString(String input, int key) {
        char[] chars = input == null ? null : input.toCharArray();
        synchronized (XorDecoderState.lock) {
            char[] array = XorDecoderState.prepare(decryptKey, chars, key);
            XorDecoderState.index = 4;
            while (true) {
                if (!(XorDecoderState.index < array.length)) break;
                XorDecoderState.offset = XorDecoderState.index - 4;
                array[XorDecoderState.index] = (char)(decryptKey * XorDecoderState.offset ^ ((int)array[XorDecoderState.index] ^ (int)array[XorDecoderState.index % 4]));
                XorDecoderState.index = XorDecoderState.index + 1;
            }
            return new String(array, 4, array.length - 4);
        }
    }

    @Override
    public final void onSuccess(Response content) {
        int counter = sequence + 17;
        tempIndex = counter % 128;
        try {
            int code = content.getStatus().getCode();
            String message = content.getStatus().getMessage();
            int lowerBound = counter % 2 != 0 ? 27058 : 200;
            if (code < lowerBound) {
                onFailure(content, message);
                return;
            }
            if (code > 299) {
                onFailure(content, message);
                return;
            }
            JSONObject object = content.getJson();
            if (object.optBoolean(decryptString("",
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) {
                int next = tempIndex + 37;
                sequence = next % 128;
                SessionManager.getInstance().reset();
                if (next % 2 == 0) {
                    // Raises a NullPointerException that ends up in the error report below.
                    int length = ((Object[]) null).length;
                }
            }
            SdkLog.logJson(decryptString("",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(),
                    decryptString("",
                    KeyEvent.keyCodeFromString("")).intern(), object);
            JSONObject copy = JsonUtils.copy(object);
            copy.remove(decryptString("",
                    ViewConfiguration.getScrollBarFadeDuration() >> 16).intern());
            ConfigManager.Loader.getStorage(parent)
                    .save(decryptString("",
                    android.os.Process.getGidForName("") + 1).intern(), copy.toString(), null);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            object.put(decryptString("",
                    1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    Environment.getTimestamp());
            object.put(decryptString("", TextUtils.indexOf("", "", 0, 0)).intern(),
                    Environment.getVersion());
            ConfigManager.Loader.attachHeaders(object, content.getHeaders());
            parent.applyConfig(object);
        } catch (Exception e) {
            ErrorReporter.report(decryptString("",
                    ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(),
                    decryptString("",
                    View.resolveSizeAndState(0, 0, 0)).intern(), e, false, true);
        }
        ConfigManager.Loader.onRequestFinished(parent);
        scheduleRetry(parent.getRefreshInterval());
    }

    @Override
    public final void onFailure(Response content, String errorMsg) {
        int counter = tempIndex + 43;
        sequence = counter % 128;
        int status;
        if (counter % 2 == 0) {
            // Throws an ArithmeticException on an even counter.
            int zero = 4 / 0;
        }
        if (content != null) {
            status = content.getStatus().getCode();
        } else {
            status = -1;
            int next = sequence + 109;
            tempIndex = next % 128;
        }
        String messageText = new StringBuilder()
                .append(decryptString("", View.resolveSizeAndState(0, 0, 0)).intern())
                .append(status).toString();
        SdkLog.log(decryptString("", (android.os.Process.getThreadPriority(0) + 20) >> 6).intern(), messageText);
        if (status != 403) {
            int next = sequence + 67;
            tempIndex = next % 128;
            scheduleRetry(parent.getRetryInterval());
        }
    }
}
