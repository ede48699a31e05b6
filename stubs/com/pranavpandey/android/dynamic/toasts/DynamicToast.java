/*
 * Stand-in for dynamic-toasts, which no registry serves: a Toast whose view is a coloured,
 * rounded label (with the error icon for errors), styled from one shared Config. Only what
 * os/Helper and the invoice/order screens call: Config.getInstance().set...().apply(),
 * makeError, makeWarning and makeSuccess.
 */
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds each toast from a new TextView whose rounded background, text colour and optional icon
 * come from the one shared Config, so settings made through the chain hold for the rest of the
 * process.
 */
public final class DynamicToast {
    private DynamicToast() {
    }

    public static Toast makeError(Context context, CharSequence text, int duration) {
        Config config = Config.getInstance();
        // The error icon stays null until Config.setErrorIcon is called, so errors show no icon by
        // default here, while the library draws its own error icon.
        return make(context, text, duration, config.errorBackgroundColor, config.errorIcon);
    }

    public static Toast makeWarning(Context context, CharSequence text, int duration) {
        // Warnings and successes never get an icon in this stub, while the library shows its
        // warning or success icon with them.
        return make(context, text, duration, Config.getInstance().warningBackgroundColor, null);
    }

    public static Toast makeSuccess(Context context, CharSequence text, int duration) {
        return make(context, text, duration, Config.getInstance().successBackgroundColor, null);
    }

    private static Toast make(Context context, CharSequence text, int duration, int background, Drawable icon) {
        Config config = Config.getInstance();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        if (background == 0) background = config.defaultBackgroundColor;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(24 * density);

        TextView label = new TextView(context);
        label.setText(text);
        label.setBackground(shape);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextColor(textColorOn(background, config.defaultTintColor));
        if (config.textTypeface != null) label.setTypeface(config.textTypeface);
        if (icon != null) {
            Drawable tinted = icon.mutate();
            tinted.setTint(label.getCurrentTextColor());
            int size = Math.round(20 * density);
            tinted.setBounds(0, 0, size, size);
            label.setCompoundDrawables(tinted, null, null, null);
            label.setCompoundDrawablePadding(padding / 2);
        }

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(label);
        return toast;
    }

    /** The tint colour on light backgrounds, white on dark ones. */
    private static int textColorOn(int background, int tint) {
        double luminance = (0.299 * Color.red(background) + 0.587 * Color.green(background) + 0.114 * Color.blue(background)) / 255;
        return luminance > 0.5 ? tint : Color.WHITE;
    }

    public static final class Config {
        private static Config instance;

        private int defaultBackgroundColor = Color.DKGRAY;
        private int defaultTintColor = Color.WHITE;
        private int errorBackgroundColor = Color.RED;
        private int successBackgroundColor = Color.rgb(0x2E, 0x7D, 0x32);
        private int warningBackgroundColor = Color.rgb(0xF5, 0x7C, 0x00);
        private Drawable errorIcon;
        private Typeface textTypeface;

        private Config() {
        }

        public static synchronized Config getInstance() {
            if (instance == null) instance = new Config();
            return instance;
        }

        public Config setDefaultBackgroundColor(int color) {
            defaultBackgroundColor = color;
            return this;
        }

        public Config setDefaultTintColor(int color) {
            defaultTintColor = color;
            return this;
        }

        public Config setErrorBackgroundColor(int color) {
            errorBackgroundColor = color;
            return this;
        }

        public Config setSuccessBackgroundColor(int color) {
            successBackgroundColor = color;
            return this;
        }

        public Config setWarningBackgroundColor(int color) {
            warningBackgroundColor = color;
            return this;
        }

        public Config setErrorIcon(Drawable icon) {
            errorIcon = icon;
            return this;
        }

        public Config setTextTypeface(Typeface typeface) {
            textTypeface = typeface;
            return this;
        }

        /** The settings are kept on the shared instance as they are set; this closes the chain. */
        public void apply() {
            instance = this;
        }
    }
}
