/*
 * One value per outcome, so callers can branch over them with an exhaustive when.
 */
package group.deny.platform_api.payment.model

/** Outcome of a store action (purchase, acknowledge, consume). */
enum class ActionStatus {
    SUCCESS,
    NOT_LOGIN,
    USER_CANCEL,
    PRODUCT_OWNED,
    UNKNOWN_ERROR
}
