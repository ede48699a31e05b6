package os.pokledlite.product.view;

import base.IView;

import models.ProductSummary;

/**
 * Callbacks delivering a product summary report or signalling that loading it failed.
 */
public interface ProductReportView extends IView {
    void onSuccessfulGetProductReports(ProductSummary productSummary);
    void onFailedGetProductReports();
}
