package models;

/**
 * A product summary report, as ProductReportView delivers it to its screen.
 */
public class ProductSummary {
}
