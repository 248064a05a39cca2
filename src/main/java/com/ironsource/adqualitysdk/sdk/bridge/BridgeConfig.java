/*
 * Declares, on top of Bridge, the services an implementation must supply to the rest of the
 * package: reflective lookups that return Field and Method objects, JSON copy, merge and emptiness
 * helpers, string joining, splitting and formatting against JSONArray values, installation of
 * listeners on Views and MediaPlayers, logging, device data, a Handler and a timestamp. The
 * interface has no default methods, so an implementing class must provide every one of these as
 * well as whatever Bridge requires.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface BridgeConfig extends Bridge {

    /**
     * Several lookups here are marked deprecated, including this one; callers that use them get no
     * different behaviour from the signature, only the annotation.
     */
    @Deprecated
    Activity getActivity();

    MethodFilter.Config getSettingsConfig();

    /**
     * Returns a position as an int rather than a list or string, unlike the neighbouring pair
     * helpers splitPair and listPair.
     */
    int indexOfPair(String first, String second);

    Handler getHandler();

    View.OnTouchListener getTouchListener(View view);

    View findContentView(Activity activity);

    <T> Holder<T> createHolder(Object target, HolderFactory factory);

    String buildMessage(PayloadBuilder.Kind kind, TokenCallback callback);

    String formatValue(Object value, String text);

    String joinArray(String text, JSONArray array);

    @Deprecated
    <T> Field findFieldByType(Class owner, Class<T> type);

    Field findFieldByName(Class owner, String name);

    List<Field> listFields(Class owner, FieldFilter filter);

    List<Method> listMethods(Object target, MethodFilter filter);

    List<String> collectStrings(Object target, List<String> values, int count);

    JSONObject copyJson(JSONObject json);

    /**
     * Each MediaPlayer setter takes a listener type from a different tracker, so a player can be
     * given playback, error, completion and general listeners independently.
     */
    void setPlayerListener(MediaPlayer player, PlayerTracker.Listener listener);

    void handleId(ActionTask task);

    void mergeJson(JSONObject target, JSONObject source);

    void mergeJsonOptional(JSONObject target, JSONObject source, boolean flag);

    MediaPlayer getMediaPlayer(VideoView videoView);

    DeviceInfo getDeviceInfo();

    String getFieldValueString(Class owner, String name);

    String buildKeyedString(String key, String value, TokenCallback callback);

    String joinJsonArray(JSONObject json, JSONArray array);

    List<Method> listDeclaredMethods(Class owner, MethodFilter filter);

    List<String> splitPair(String first, String second);

    JSONObject withFlag(JSONObject json, boolean flag);

    /**
     * Unlike logWarning, this variant also carries a JSONObject and a boolean, so error reports
     * can attach event data.
     */
    void logError(String tag, String message, String details, Throwable error, JSONObject data, boolean flag);

    boolean containsItem(String item, JSONArray array);

    long getTimestamp();

    View.OnClickListener getClickListener(View view);

    @Deprecated
    <T> Field findFieldOf(Object target, Class<T> type);

    Method findMethod(Class owner, MethodFilter filter);

    List<String> listPair(String first, String second);

    List<String> listFromArray(String text, JSONArray array);

    /**
     * View-level counterparts of the player setters: a ViewTracker listener here and a
     * TouchTracker callback in setTouchCallback.
     */
    void setViewListener(View view, ViewTracker.Listener listener);

    void dispatchId(ActionTask task);

    /**
     * Returns an array rather than a List, unlike listFields, and takes an instance rather than a
     * Class.
     */
    Field[] getDeclaredFields(Object target, boolean flag);

    String trimValue(String value);

    String concatValues(String first, String second);

    <T> Field findFieldWithFilter(Class owner, FieldFilter filter);

    Method findMethodOf(Object target, MethodFilter filter);

    JSONObject createEmptyJson();

    void logWarning(String tag, String message, String details, Throwable error);

    boolean isVisible(View view);

    boolean isEmptyJson(JSONObject json);

    <E extends View> E findViewOfType(View root, Class<E> type, boolean flag);

    WebView createWebView(Activity activity, int number, String text);

    FieldFilter.State getDeviceState();

    <T> T invokeWithDefault(Class owner, Object target, FieldFilter filter, T fallback) throws Exception;

    String formatArray(Object value, JSONArray array);

    String formatStringArray(String text, JSONArray array);

    @Deprecated
    <T> Field findFieldTyped(Class owner, Class<T> type);

    /**
     * Shares its JSONObject-to-JSONObject shape with copyJson and withFlag; only the
     * implementation distinguishes them.
     */
    JSONObject cloneJson(JSONObject json);

    void setPlaybackListener(MediaPlayer player, PlaybackTracker.Listener listener);

    void setErrorListener(MediaPlayer player, ErrorTracker.Listener listener);

    void setCompletionListener(MediaPlayer player, CompletionTracker.Listener listener);

    void setTouchCallback(View view, TouchTracker.Callback callback);
}
