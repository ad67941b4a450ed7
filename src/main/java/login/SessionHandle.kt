package login

/**
 * The session that AppUrlHelper.reLogin restarts: ReLoginManager logs the cached user in again,
 * with the credit-pay and wallet logins as asked.
 */
interface SessionHandle {
    fun reLogin(loginFcp: Boolean, loginFlp: Boolean)
}
