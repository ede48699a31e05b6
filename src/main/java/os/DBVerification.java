/*
 * Pairs two EntityCounts, an old one and a new one; it exposes no methods.
 */
package os;

import entity.EntityCounts;

public class DBVerification {
    private EntityCounts olddatacount;
    private EntityCounts newdatacount;
}
