package unnamed

/** Hears an ad's lifecycle; `ad` is the ad object the event is about. */
interface AdListener {
    fun onAdLoaded(ad: Any?)
    fun onAdLoadFailed(ad: Any?, error: AdResponse)
    fun onAdShown(ad: Any?)
    fun onAdShowFailed(ad: Any?, error: AdResponse)
    fun onAdImpression(ad: Any?)
    fun onAdClicked(ad: Any?)
    fun onAdClosed(ad: Any?)
    fun onAdExpired(ad: Any?)
    fun onAdRewarded(ad: Any?, reward: Reward, info: RewardInfo)
    fun onAdEvent(ad: Any?, event: AdEvent)
    fun onAdUpdate(ad: Any?, update: AdUpdate)
    fun onAdResult(ad: Any?, request: AdLoadRequest, response: AdResponse)
}
