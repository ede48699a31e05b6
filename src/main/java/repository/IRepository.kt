/*
 * Contract for attaching a view of type V and releasing it.
 */
package repository

interface IRepository<V : IView?> {
    fun attachView(iMvpView: V)
    fun detachView()
}
