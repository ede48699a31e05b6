/*
 * Declares callbacks that deliver a product summary report or signal that loading it failed.
 */
package os.pokledlite.product.view;

import models.ProductSummary;

import repository.IView;

public interface ProductReportView extends IView {
    void onSuccessfulGetProductReports(ProductSummary productSummary);
    void onFailedGetProductReports();
}
