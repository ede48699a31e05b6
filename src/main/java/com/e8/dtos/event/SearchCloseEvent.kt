/*
 * Event type with no data; subscribers react to its arrival alone.
 */
package com.e8.dtos.event

class SearchCloseEvent {}
