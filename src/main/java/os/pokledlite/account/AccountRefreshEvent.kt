/*
 * Carries an account operation type over the default EventBus. SendEvent builds the event and
 * posts it in a single step.
 */
package os.pokledlite.account

import com.e8.common.enums.AccountOperationTypeEnum
import org.greenrobot.eventbus.EventBus

class AccountRefreshEvent {
    var accountOperationType: AccountOperationTypeEnum? = null
    /**
     * Returns the event itself so the setter can be chained into the post call.
     */
    fun setAccountOperationType(accountOperationType: AccountOperationTypeEnum?): AccountRefreshEvent {
        this.accountOperationType = accountOperationType
        return this
    }

    var businessName: String? = null
        private set
    var uuid: String? = null
        private set

    companion object {
        fun SendEvent(accountOperationType: AccountOperationTypeEnum?) {
            EventBus.getDefault().post(AccountRefreshEvent().setAccountOperationType(accountOperationType))
        }
    }
}
