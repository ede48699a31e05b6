/*
 * Records per-entity counts for a data backup and renders six of them, plus extra text, either as
 * a multi-line list or as a comma-separated line.
 */
package entity

class DatabackupEntityCounts {

    var lec: Int = 0
    var ac: Int = 0
    var c: Int = 0
    var cc: Int = 0
    var ca: Int = 0
    var iob: Int = 0
    var i: Int = 0
    var ii: Int = 0
    var le: Int = 0
    var p: Int = 0
    var pt: Int = 0
    var pu: Int = 0
    var r: Int = 0
    var t: Int = 0
    var tt: Int = 0
    var ur: Int = 0
    var spc: Int = 0
    var extra: String? = null

    /**
     * trimIndent strips the shared leading indentation, so each label line starts flush; a null
     * extra prints as the text null.
     */
    fun toListString(): String {

        return """
             Parties - ${c}
             Entries - ${le}
             Products - ${p}
             Invoice - ${i}
             Receipts - ${r}
             Reports - ${ur}
             ${extra}
             """.trimIndent()

    }

    /**
     * Puts all counts on one line and extra on the next; no indentation is stripped here.
     */
    fun toFlatString(): String {

        return """${c} Parties,${le} Entries,${p} Products,${i} Invoice,${r} Receipts,${ur} Reports
${extra}"""
    }
}
