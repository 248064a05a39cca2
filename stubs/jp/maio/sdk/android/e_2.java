// Stand-in for the maio ad network SDK (jp.maio.sdk.android), which is not on Maven Central:
// the listener the SDK tells of its ads' states.
package jp.maio.sdk.android;

public interface e_2 {

    void onChangedCanShow(String zoneId, boolean canShow);

    void onClickedAd(String zoneId);

    void onClosedAd(String zoneId);

    void onFailed(a_2 reason, String zoneId);

    void onFinishedAd(int playTime, boolean skipped, int duration, String zoneId);

    void onInitialized();

    void onOpenAd(String zoneId);

    void onStartedAd(String zoneId);
}
