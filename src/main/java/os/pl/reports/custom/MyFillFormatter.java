/*
 * Gives a line chart a fixed fill boundary: every data set's filled area extends to the same y
 * value passed to the constructor, whatever the data set or provider.
 */
package os.pl.reports.custom;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class MyFillFormatter implements IFillFormatter {

    private final float mFillPos;

    public MyFillFormatter(float fillpos) {

        mFillPos = fillpos;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return mFillPos;
    }
}
