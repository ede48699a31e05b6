/*
 * Empty marker interface that bounds the repositories' view type parameter.
 */
package repository

interface IView {

}
