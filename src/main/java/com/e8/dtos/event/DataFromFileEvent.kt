/*
 * Immutable event holding one isBackup flag set at construction.
 */
package com.e8.dtos.event

class DataFromFileEvent(val isBackup: Boolean)
