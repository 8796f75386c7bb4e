/*
 * Reloads the owner's personal user-home data, but only while a user is logged in.
 */
package alvoza

import account.UserSession

class UserHomeRefresher(private val owner: AlvoZaFragment) : () -> Unit {

    override fun invoke() {
        if (UserSession.instance.isLoggedIn()) {
            owner.userHomeViewModel.loadPersonal()
        }
    }
}
