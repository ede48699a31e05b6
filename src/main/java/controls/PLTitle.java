/*
 * Title bar view configured from XML. It reads plShowHelp, plText and plTitleBackground, inflates
 * pltitle_layout, and applies the text, background colour and help-icon visibility. Taps on the
 * back arrow and the help icon post true into the public backClicked and helpClicked LiveData,
 * which host screens observe; neither value is reset here. setText changes the title after
 * construction.
 */
package controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import os.pokledlite.R;

public class PLTitle extends FrameLayout {

    TextView title;
    Context context;
    /**
     * Receives true on each help tap; LiveData notifies observers even when the value stays true,
     * though posts made before the main thread dispatches collapse into one.
     */
    public MutableLiveData<Boolean> helpClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> backClicked = new MutableLiveData<>();

    public PLTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by their index in R.styleable.PLTitle
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PLTitle);
        // Defaults to true, so the help icon shows unless the attribute is set to false.
        Boolean showHelp = ta.getBoolean(R.styleable.PLTitle_plShowHelp, true);
        String text = ta.getString(R.styleable.PLTitle_plText);
        int backgroundColor = ta.getColor(R.styleable.PLTitle_plTitleBackground, ContextCompat.getColor(context, R.color.colorPrimaryDark));
        // Every value is copied out first, because the TypedArray must not be used after recycle.
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.pltitle_layout, this);
        title = findViewById(R.id.txtTitle);
        AppCompatImageView backArrow = findViewById(R.id.backArrow);
        AppCompatImageView helpButton = findViewById(R.id.help);
        this.setBackgroundColor(backgroundColor);
        title.setText(text);
        // INVISIBLE rather than GONE, so the hidden icon still reserves its space in the layout.
        helpButton.setVisibility(!showHelp ? View.INVISIBLE : View.VISIBLE);
        helpButton.setOnClickListener(view -> {
            helpClicked.postValue(true);
        });
        backArrow.setOnClickListener(view -> {backClicked.postValue(true);});
    }

    public void setText(String input) { title.setText(input); }
}
