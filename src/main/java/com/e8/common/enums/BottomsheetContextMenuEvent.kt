/*
 * Declares 33 data-free event constants, all lowercase; their names are the exact strings that
 * name and valueOf use, and ordinals follow declaration order, so close is 0 and pdfreceipt is 32.
 */
package com.e8.common.enums

enum class BottomsheetContextMenuEvent {

    close,
    print,
    delete,
    showentry,
    showpayments,
    share,
    receipt,
    addreceipt,
    edit,
    iob,
    addiob,
    payment,
    trialbalance,
    profilepic,
    addentry,
    callparty,
    sendbalance,
    interpartytransfer,
    partyimport,
    partyexport,
    createpdf,
    addinvoice,
    markpaid,
    addreminder,
    deletereminder,
    deletereceipt,
    excelexport,
    approval,
    copy,
    mergeparty,
    addsubentry,
    viewsubentry,
    pdfreceipt  // Show PDF receipt dialog instead of image receipt
}
