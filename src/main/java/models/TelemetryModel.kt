/*
 * Carries the fields of one telemetry entry. Each setter stores its argument and returns the same
 * instance, so calls can be chained, as in TelemetryModel().setEmail(e).setFnname(f). Each getter
 * returns the stored value, which stays null until its setter is called.
 */
package models

 class TelemetryModel {
    private var email: String? = null
    private var fnname: String? = null
    private var flowname: String? = null
    private var messege: String? = null
    private var rootActivityId: String? = null
    private var data: Map<String, String>? = null



    fun getEmail(): String? {
        return email
    }

    fun getFnname(): String? {
        return fnname
    }

    fun getFlowname(): String? {
        return flowname
    }

    fun getMessege(): String? {
        return messege
    }

    fun getData(): Map<String, String>? {
        return data
    }

    fun getRootActivityId(): String? {
        return rootActivityId
    }


    fun setEmail(email: String?): TelemetryModel {
        this.email = email
        return this
    }

    fun setFnname(fnname: String?): TelemetryModel {
        this.fnname = fnname
        return this
    }

    fun setFlowname(flowname: String?): TelemetryModel {
        this.flowname = flowname
        return this
    }

    fun setMessege(messege: String?): TelemetryModel {
        this.messege = messege
        return this
    }


    /**
     * Only the reference is stored. If the caller later changes a mutable map passed here, getData
     * shows those changes.
     */
    fun setData(data: Map<String, String>?): TelemetryModel {
        this.data = data
        return this
    }


    fun setRootActivityId(rootActivityId: String?): TelemetryModel {
        this.rootActivityId = rootActivityId
        return this
    }
}
