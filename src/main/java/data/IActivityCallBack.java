/*
 * Receives either a result of type T or a Throwable.
 */
package data;

public interface IActivityCallBack<T> {
    void Complete(T t);
    void Error(Throwable e);
}
