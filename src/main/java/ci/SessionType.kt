package ci

/** What kind of launch DefaultSessionManager.computeSessionType found. */
enum class SessionType { NewUser, Tracked, ReturningUser, DayTwoUser, NoSession }
