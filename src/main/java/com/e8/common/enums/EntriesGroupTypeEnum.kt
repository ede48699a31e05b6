/*
 * Pairs each grouping kind with a distinct integer code from 1 to 9.
 */
package com.e8.common.enums

enum class EntriesGroupTypeEnum(val code:Int){

     /**
      * Each code equals the ordinal plus one, e.g. DAY is ordinal 0 and code 1.
      */
     DAY(code = 1),

     WEEK(code = 2),

     MONTH(code =3),

     YEAR(code = 4),

     CATEGORY(code=5),

     PARTY(code=6),

     PAYMENTTYPE(code=7),

     RECEIPT(code=8),

    //No grouping is required
     NONE(code=9)

}
