package com.e8.dtos.event

class DataTransferEvent {


    //region Vars
    private var payload: String? = null
    //endregion

    //region Getter Setter
    fun getPayload(): String? {
        return payload
    }

    /**
     * Returns this for chaining. A null payload is stored as given.
     */
    fun setPayload(payload: String?): DataTransferEvent {
        this.payload = payload
        return this
    }


    //endregion
}
