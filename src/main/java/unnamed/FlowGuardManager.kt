/*
 * Every flag is a getter without a backing field. Each read asks FeatureFlags again, with no
 * caching, so a changed style shows at the next read.
 */
package unnamed

/**
 * The guard flow's flags that choose how the intercept-count and login steps are drawn. Like FeatureFlags,
 * the configured style decides them: a flag is on when FeatureFlags.style names it.
 */
object FlowGuardManager {
    /**
     * Each flag passes its own property name as the string, and that string is what gets matched
     * against the style. Renaming a property must keep the string as it is.
     */
    val UnlockingText: Boolean get() = FeatureFlags.on("UnlockingText")
    val UnlockingTextInfo: Boolean get() = FeatureFlags.on("UnlockingTextInfo")
    val Lockingbeenprogress: Boolean get() = FeatureFlags.on("Lockingbeenprogress")
    val PreviousSuccess: Boolean get() = FeatureFlags.on("PreviousSuccess")
    val LoginSuccess: Boolean get() = FeatureFlags.on("LoginSuccess")
    val findWifiSuccess: Boolean get() = FeatureFlags.on("findWifiSuccess")
    val DidSwitchNetwork: Boolean get() = FeatureFlags.on("DidSwitchNetwork")
    val CurrentProcess: Boolean get() = FeatureFlags.on("CurrentProcess")
    val WifiCurrent: Boolean get() = FeatureFlags.on("WifiCurrent")
    val FindingWifi: Boolean get() = FeatureFlags.on("FindingWifi")
    val ShowFlowAnimation: Boolean get() = FeatureFlags.on("ShowFlowAnimation")
    val ShowVideoAndAI: Boolean get() = FeatureFlags.on("ShowVideoAndAI")
    val ShowLoadedIcon: Boolean get() = FeatureFlags.on("ShowLoadedIcon")
    val DidInterceptResultSuccess: Boolean get() = FeatureFlags.on("DidInterceptResultSuccess")
    val DidLoginFail: Boolean get() = FeatureFlags.on("DidLoginFail")
    /**
     * Adding a flag takes only one more line in this pattern.
     */
    val Prompt: Boolean get() = FeatureFlags.on("Prompt")
}
