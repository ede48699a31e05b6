/*
 * Declares a file-private log tag string.
 */
package com.calledor.pl.uiwidgets.progress

private const val TAG = "ModalDialogManager"
