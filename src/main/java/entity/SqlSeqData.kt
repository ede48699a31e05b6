/*
 * Holds a private name and sequence text, both nullable.
 */
package entity

class SqlSeqData {
    private var name: String? = null
    private var seq: String? = null
}
