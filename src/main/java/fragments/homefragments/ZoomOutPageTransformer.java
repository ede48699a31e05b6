/*
 * Gives ViewPager2 pages a depth effect: the incoming right-hand page stays in place while it
 * shrinks and fades, and the left-hand page slides at half speed and dims slightly.
 */
package fragments.homefragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float pageWidth = page.getWidth();

        float translationValue = 0;
        float scaleFactor = 1;
        float alphaValue = 1;
        if (position >= 1.0F || position <= -1.0F) {
            // off-screen pages keep the identity transform
        } else if (position >= .0F) {
            // scaling down
            translationValue = -pageWidth * position;
            // At position 0.5 the page is half transparent and scaled to 0.9.
            alphaValue = Math.max(1.0F - position, .0F);
            scaleFactor = 1F + (-0.2F * position);
        } else {
            // page to the left: slides at half speed and fades slightly
            translationValue = pageWidth * 0.5F * position;
            // At position -0.5 alpha is 0.95, and it never drops below 0.9.
            alphaValue = Math.max(1 + (position * 0.1f), .0F);
        }

        page.setTranslationX(translationValue);
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(alphaValue);
    }
}
