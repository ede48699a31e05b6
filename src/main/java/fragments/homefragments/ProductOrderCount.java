/*
 * Carries a product count as a single public int set at construction.
 */
package fragments.homefragments;

public class ProductOrderCount {
    public int productcount;

    public ProductOrderCount(int pc)
    {
     productcount = pc;
    }
}
