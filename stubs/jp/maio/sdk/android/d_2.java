// Stand-in for the maio ad network SDK (jp.maio.sdk.android), which is not on Maven Central:
// one of its classes that the bridge names for the script.
package jp.maio.sdk.android;

public class d_2 {
}
