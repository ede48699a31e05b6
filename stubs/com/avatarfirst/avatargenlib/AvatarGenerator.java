/*
 * Stand-in for avatargenlib, which no registry serves: draws a letter tile, the first letter of
 * the label centred on a square (or round) background, as a BitmapDrawable. Only what the party,
 * product and shared-user lists call: AvatarBuilder(context).setBackgroundColor(colour resource)
 * .setAvatarSize(dp).setTextSize(sp).toCircle().setLabel(text).build().
 */
package com.avatarfirst.avatargenlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import java.util.Locale;

public final class AvatarGenerator {
    private AvatarGenerator() {
    }

    public static final class AvatarBuilder {
        private final Context context;
        private int backgroundColor = Color.GRAY;
        private int avatarSizeDp = 40;
        private int textSizeSp = 16;
        private boolean circle;
        private String label = "";

        public AvatarBuilder(Context context) {
            this.context = context;
        }

        /** Takes a colour resource id, as the callers pass R.color values. */
        public AvatarBuilder setBackgroundColor(int colorRes) {
            backgroundColor = context.getResources().getColor(colorRes, context.getTheme());
            return this;
        }

        public AvatarBuilder setAvatarSize(int sizeDp) {
            avatarSizeDp = sizeDp;
            return this;
        }

        public AvatarBuilder setTextSize(int sizeSp) {
            textSizeSp = sizeSp;
            return this;
        }

        public AvatarBuilder toCircle() {
            circle = true;
            return this;
        }

        public AvatarBuilder setLabel(String label) {
            this.label = label == null ? "" : label;
            return this;
        }

        public BitmapDrawable build() {
            float density = context.getResources().getDisplayMetrics().density;
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            int size = Math.max(1, Math.round(avatarSizeDp * density));
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(backgroundColor);
            if (circle) canvas.drawCircle(size / 2f, size / 2f, size / 2f, background);
            else canvas.drawRect(0, 0, size, size, background);

            String letter = label.trim().isEmpty() ? "" : label.trim().substring(0, 1).toUpperCase(Locale.getDefault());
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(isLight(backgroundColor) ? Color.BLACK : Color.WHITE);
            text.setTextSize(textSizeSp * scaledDensity);
            text.setTextAlign(Paint.Align.CENTER);
            float baseline = size / 2f - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(letter, size / 2f, baseline, text);

            return new BitmapDrawable(context.getResources(), bitmap);
        }

        private static boolean isLight(int color) {
            return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) > 150;
        }
    }
}
