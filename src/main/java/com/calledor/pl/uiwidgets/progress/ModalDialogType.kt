/*
 * Lists the app's modal dialogs as a sealed class of singleton objects, each fixing a fragment tag
 * and four string resource ids: header, body, negative button and positive button.
 * ModalDialogManager uses fragmentTag to show and dismiss a dialog, and hands the type to the
 * model builders it calls. Because the class is sealed, a when over ModalDialogType can be
 * exhaustive. Tags are not unique across objects, so types that share a tag are shown and
 * dismissed under the same tag.
 */
package com.calledor.pl.uiwidgets.progress

import androidx.annotation.StringRes
import os.pokledlite.R

/**
 * Construct Modal Dialog Model ( [DLSDialogModel] ) based on [ModalDialogType] type
 * Define Fragment Tag and strings to be rendered in dialog
 */
sealed class ModalDialogType(
    val fragmentTag: String,
    @StringRes val headerTextRes: Int,
    @StringRes val bodyTextRes: Int,
    @StringRes val negativeButtonTextRes: Int,
    @StringRes val positiveButtonTextRes: Int
) {
    /** AlertDialog used for failed sign-up when the user already exists */
    data object RegisterUserExistType : ModalDialogType(
        fragmentTag = "RegisterUserExistType",
        headerTextRes = R.string.signup_fail_title,
        bodyTextRes = R.string.signup_fail_desc,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.retry_action,
    )

    /**
     * Offers Yes as the positive action and cancel as the negative one. Its tag equals the object
     * name.
     */
    data object DataReceived : ModalDialogType(
        fragmentTag = "DataReceived",
        headerTextRes = R.string.datareceived,
        bodyTextRes = R.string.datareceived_desc,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.btn_Yes,
    )

    /** AlertDialog used for Invalid PIN Login Entry,*/
    data object PinMismatchType : ModalDialogType(
        fragmentTag = "PinMismatchType",
        headerTextRes = R.string.signin_fail_title,
        bodyTextRes = R.string.signin_pin_mismatch,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.retry_action,
    )

    /**
     * The negative button carries the settings label instead of cancel, so the dialog offers no
     * plain cancel; retry is the positive action.
     */
    data object NetworkAbsentErrorType : ModalDialogType(
        fragmentTag = "NetworkAbsentErrorType",
        headerTextRes = R.string.network_error_title,
        bodyTextRes = R.string.network_absent,
        negativeButtonTextRes = R.string.settings,
        positiveButtonTextRes = R.string.retry_action,
    )

    /** AlertDialog used for User Not Found Login Entry*/
    data object UserNotFound : ModalDialogType(
        fragmentTag = "UserNotFound",
        headerTextRes = R.string.diag_error,
        bodyTextRes = R.string.email_mismatch,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.retry_action,
    )

    /** AlertDialog used for SignOut Confirmation Dialog*/
    object SignOutDialogType : ModalDialogType(
        fragmentTag = "signOutConfirmationDialog",
        headerTextRes = R.string.sign_out_confirmation_title,
        bodyTextRes = R.string.sign_out_confirmation_body,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.sign_out_cta,
    )

    /** AlertDialog used for Database Switch Confirmation Dialog*/
    object DBSwitchType : ModalDialogType(
        fragmentTag = "DBSwitchType",
        headerTextRes = R.string.db_switch_title,
        bodyTextRes = R.string.db_switch_body,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.db_switch_confirm,
    )



    /** AlertDialog used for Unknown Error, etc.*/
    data object UnknownErrorType : ModalDialogType(
        fragmentTag = "UnknownErrorType",
        headerTextRes = R.string.signin_fail_title,
        bodyTextRes = R.string.unknown_error,
        negativeButtonTextRes = R.string.contact_support,
        positiveButtonTextRes = R.string.retry_action,
    )

    /**
     * Uses the app_restart string both as header and as positive label, and reuses
     * pin_change_notnow as the negative label. Its tag is "Lan Change".
     */
    data object AppRestartSettingChange : ModalDialogType(
        fragmentTag = "Lan Change",
        headerTextRes = R.string.app_restart,
        bodyTextRes = R.string.app_restart_msg,
        negativeButtonTextRes = R.string.pin_change_notnow,
        positiveButtonTextRes = R.string.app_restart,
    )

    /**
     * Neither button carries the cancel label: the negative slot shows view_account and the
     * positive slot shows buy_plan.
     */
    data object UpgradeAccount : ModalDialogType(
        fragmentTag = "UpgradeAccount",
        headerTextRes = R.string.upgrade_header,
        bodyTextRes = R.string.upgrade_msg_buyad,
        negativeButtonTextRes = R.string.view_account,
        positiveButtonTextRes = R.string.buy_plan,
    )

    /**
     * Reuses pin_change_notnow for the negative label, as AppRestartSettingChange does. Its tag
     * "Licence Expiring" differs from the object name, so callers must dismiss it through this
     * type.
     */
    data object PermUpdate : ModalDialogType(
        fragmentTag = "Licence Expiring",
        headerTextRes = R.string.perm_updated,
        bodyTextRes = R.string.perm_updated_body,
        negativeButtonTextRes = R.string.pin_change_notnow,
        positiveButtonTextRes = R.string.continue_next,
    )

    /**
     * Shares the "Share Receipt" tag with DesktopWebLogin, so dismiss with either type passes the
     * same tag. The negative label is tour_never_show.
     */
    data object ShowTour : ModalDialogType(
        fragmentTag = "Share Receipt",
        headerTextRes = R.string.tour_assistant,
        bodyTextRes = R.string.tour_msg_body,
        negativeButtonTextRes = R.string.tour_never_show,
        positiveButtonTextRes = R.string.btn_Yes,
    )

    /**
     * Carries the log_in string as its negative label and cancel_login as its positive label. It
     * shares the "Share Receipt" tag with ShowTour.
     */
    data object DesktopWebLogin : ModalDialogType(
        fragmentTag = "Share Receipt",
        headerTextRes = R.string.desktop_login,
        bodyTextRes = R.string.desktop_login_msg_desc,
        negativeButtonTextRes = R.string.log_in,
        positiveButtonTextRes = R.string.cancel_login,
    )

    /**
     * The tag "ReportReady" does not match the object name. The buttons are cancel and OK.
     */
    data object NotificationNotEnabled : ModalDialogType(
        fragmentTag = "ReportReady",
        headerTextRes = R.string.ui_reminder,
        bodyTextRes = R.string.notification_not_enabled,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.btn_Ok,
    )

    /**
     * The tag is "Databackup", which differs from the object name. The buttons are cancel and OK.
     */
    data object ManualDatabackup : ModalDialogType(
        fragmentTag = "Databackup",
        headerTextRes = R.string.manual_bk_title,
        bodyTextRes = R.string.manual_bk_desc,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.btn_Ok,
    )
    /**
     * The tag equals the object name. Unlike DeleteParty, the positive label is OK rather than
     * ui_delete.
     */
    data object DeleteAccount : ModalDialogType(
        fragmentTag = "DeleteAccount",
        headerTextRes = R.string.delete_account_title,
        bodyTextRes = R.string.delete_account_desc,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.btn_Ok,
    )
    /**
     * The positive slot carries contact_support, the label that UnknownErrorType places in its
     * negative slot.
     */
    data object ContentNotAvailable : ModalDialogType(
        fragmentTag = "ContentNotAvailable",
        headerTextRes = R.string.content_unavailable,
        bodyTextRes = R.string.content_unavailable_body,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.contact_support,
    )
    /**
     * Shares the tour_never_show negative label with ShowTour. The positive label is OK.
     */
    data object MiscellaneousParty : ModalDialogType(
        fragmentTag = "MiscellaneousParty",
        headerTextRes = R.string.party_not_selected,
        bodyTextRes = R.string.miscellaneous_party,
        negativeButtonTextRes = R.string.tour_never_show,
        positiveButtonTextRes = R.string.btn_Ok,
    )
    /**
     * The tag is "SunEntry", which dismiss must match exactly. The negative slot holds
     * remind_everytime and the positive slot holds Yes.
     */
    data object SubEntryBalanceUpdate : ModalDialogType(
        fragmentTag = "SunEntry",
        headerTextRes = R.string.subentry_update,
        bodyTextRes = R.string.subentry_update_body,
        negativeButtonTextRes = R.string.remind_everytime,
        positiveButtonTextRes = R.string.btn_Yes,
    )
    /**
     * Uses the tag "DeleteEntry", the same as the DeleteEntry object, so both types show and
     * dismiss under one tag. The positive label is ui_delete.
     */
    data object DeleteParty : ModalDialogType(
        fragmentTag = "DeleteEntry",
        headerTextRes = R.string.delete_party,
        bodyTextRes = R.string.delete_party_msg,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.ui_delete,
    )
    /**
     * Shares its tag with DeleteParty, but its positive label is OK rather than ui_delete.
     */
    data object DeleteEntry : ModalDialogType(
        fragmentTag = "DeleteEntry",
        headerTextRes = R.string.diag_delete_entry_title,
        bodyTextRes = R.string.diag_delete_entry_msg,
        negativeButtonTextRes = R.string.btn_cancel,
        positiveButtonTextRes = R.string.btn_Ok,
    )
}
