/*
 * Holds what one report table cell shows and how it looks: the value, two date flags, left and
 * right margins, a bitmap flag, extra sub-lines, text colour and alignment. Instances come either
 * from the package-private constructor or from the nested builder, and every field can be changed
 * afterwards through void setters. The builder records whether a colour was given, so an unset
 * colour becomes black rather than the int default 0. Other unset fields keep Java defaults:
 * false, 0 or null.
 */
package os.pl.reports;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class CellObject {
    /**
     * A null value here is what makes isEmpty return true.
     */
    private Object data;
    private boolean isDate;
    private boolean isDailyDate;
    private int leftMargin;
    private int rightMargin;
    private boolean isbitmap;
    private List<String> subLines;
    private int color;
    private Paint.Align align;


    CellObject(final Object data, final boolean isDate, final boolean isDailyDate, final int leftMargin,
               final int rightMargin, final boolean isbitmap, final List<String> subLines, final int color,
               final Paint.Align align) {
        this.data = data;
        this.isDate = isDate;
        this.isDailyDate = isDailyDate;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.isbitmap = isbitmap;
        this.subLines = subLines;
        this.color = color;
        this.align = align;
    }

    /**
     * The builder starts with every field unset, and build must be called to get a cell.
     */
    public static CellObjectBuilder builder() {
        return new CellObjectBuilder();
    }

    /**
     * The setters return void, so unlike the builder methods they cannot be chained.
     */
    public void setAlign(final Paint.Align align) {
        this.align = align;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public void setDailyDate(final boolean isDailyDate) {
        this.isDailyDate = isDailyDate;
    }

    public void setData(final Object data) {
        this.data = data;
    }

    public void setDate(final boolean isDate) {
        this.isDate = isDate;
    }

    public void setIsbitmap(final boolean isbitmap) {
        this.isbitmap = isbitmap;
    }

    public void setLeftMargin(final int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(final int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setSubLines(final List<String> subLines) {
        this.subLines = subLines;
    }

    @Override
    public String toString() {
        return "CellObject(data=" + getData() + ", isDate=" + isDate() + ", isDailyDate=" + isDailyDate()
                + ", leftMargin=" + getLeftMargin() + ", rightMargin=" + getRightMargin() + ", isbitmap=" + isIsbitmap()
                + ", subLines=" + getSubLines() + ", color=" + getColor() + ", align=" + getAlign() + ")";
    }

    public Object getData() {
        return this.data;
    }

    public boolean isDate() {
        return this.isDate;
    }

    public boolean isDailyDate() {
        return this.isDailyDate;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public boolean isIsbitmap() {
        return this.isbitmap;
    }

    public List<String> getSubLines() {
        return this.subLines;
    }

    public int getColor() {
        return this.color;
    }

    public Paint.Align getAlign() {
        return this.align;
    }

    /**
     * Only a null value counts as empty, so an empty string or a zero still makes a non-empty
     * cell.
     */
    public boolean isEmpty() {
        return this.data == null;
    }

    /**
     * Fallback colour that build uses when color() was never called on the builder.
     */
    private static int $default$color() {
        return Color.BLACK;
    }

    public static class CellObjectBuilder {
        private Object data;
        private boolean isDate;
        private boolean isDailyDate;
        private int leftMargin;
        private int rightMargin;
        private boolean isbitmap;
        private List<String> subLines;
        /**
         * Tells "never set" apart from an explicit value, so color(0) keeps 0 instead of being
         * replaced by black.
         */
        private boolean color$set;
        private int color$value;
        private Paint.Align align;

        CellObjectBuilder() {
        }

        public CellObjectBuilder align(final Paint.Align align) {
            this.align = align;
            return this;
        }

        public CellObject build() {
            // For example, builder().data("x").build() gets Color.BLACK, while
            // builder().color(Color.RED).build() keeps red.
            int color$value = this.color$value;
            if (!this.color$set)
                color$value = CellObject.$default$color();
            // The subLines list is stored as the same object the builder holds, not as a copy.
            return new CellObject(this.data, this.isDate, this.isDailyDate, this.leftMargin, this.rightMargin, this.isbitmap,
                    this.subLines, color$value, this.align);
        }

        public CellObjectBuilder color(final int color) {
            this.color$value = color;
            this.color$set = true;
            return this;
        }

        public CellObjectBuilder data(final Object data) {
            this.data = data;
            return this;
        }

        public CellObjectBuilder isDailyDate(final boolean isDailyDate) {
            this.isDailyDate = isDailyDate;
            return this;
        }

        public CellObjectBuilder isDate(final boolean isDate) {
            this.isDate = isDate;
            return this;
        }

        public CellObjectBuilder isbitmap(final boolean isbitmap) {
            this.isbitmap = isbitmap;
            return this;
        }

        public CellObjectBuilder leftMargin(final int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public CellObjectBuilder rightMargin(final int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public CellObjectBuilder subLines(final List<String> subLines) {
            this.subLines = subLines;
            return this;
        }

        @Override
        public String toString() {
            // This prints the raw stored colour, which is 0 until color() is called, even though
            // build would then use black.
            return "CellObject.CellObjectBuilder(data=" + this.data + ", isDate=" + this.isDate + ", isDailyDate="
                    + this.isDailyDate + ", leftMargin=" + this.leftMargin + ", rightMargin=" + this.rightMargin
                    + ", isbitmap=" + this.isbitmap + ", subLines=" + this.subLines + ", color$value=" + this.color$value
                    + ", align=" + this.align + ")";
        }
    }
}
