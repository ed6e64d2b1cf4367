package unnamed

/** Posted on the app bus when the Wi-Fi guard screen closes. */
class GuardStopEvent
