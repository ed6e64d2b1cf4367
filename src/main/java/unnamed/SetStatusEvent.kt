package unnamed

/** Posted on the app bus with the app's new status. */
class SetStatusEvent(val status: Int)
