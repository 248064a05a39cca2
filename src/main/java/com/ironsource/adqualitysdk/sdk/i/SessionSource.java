package com.ironsource.adqualitysdk.sdk.i;

/**
 * What a web-view tracker ({@code ad.sessionSource()}) hands the session it drives.
 *
 * @param <K> type of the web view
 * @param <T> type of the container
 */
interface SessionSource<K, T> {
}
