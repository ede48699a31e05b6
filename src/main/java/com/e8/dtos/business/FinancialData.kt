package com.e8.dtos.business

/**
 * One financial record of a business, as PLBusinessPayload carries it to and from the server.
 */
class FinancialData
