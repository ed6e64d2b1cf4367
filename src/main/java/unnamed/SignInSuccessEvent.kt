package unnamed

/** Posted on the app bus when today's sign-in is recorded. */
class SignInSuccessEvent
