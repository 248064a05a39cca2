// Stand-in for the maio ad network SDK (jp.maio.sdk.android), which is not on Maven Central:
// the reason handed to a listener's onFailed.
package jp.maio.sdk.android;

public final class a_2 {
}
