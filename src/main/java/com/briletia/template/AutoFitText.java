/*
 * A TextView that picks its own text size so the current text fits its box. It binary-searches the
 * size by measuring candidates on a separate TextView that is never added to the hierarchy here,
 * then applies the result to itself. A refit runs once after the first layout pass, again on any
 * size change, and on setText once the view has a non-zero size. Single-line mode fits the width
 * first and then shrinks further if the height overflows. Multi-line mode fits the height only.
 * setMaxLines accepts only 1, which turns single-line mode on.
 */
package com.briletia.template;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class AutoFitText extends AppCompatTextView {

    /**
     * Bounds are in pixels. Each candidate is divided by scaledDensity before it is set as SP, so
     * SP scaling turns it back into the same pixel size.
     */
    private final int MIN_TEXT_SIZE = 10;
    private final int MAX_TEXT_SIZE = 400;
    private boolean mSingleLine = false;
    /**
     * The search stops once the bracket is half a pixel wide or less. From the 10 to 400 range
     * that takes about ten halvings.
     */
    private final float mThreshold = .5f;
    /**
     * Fixed at construction, so a change of font scale while the view exists is not picked up
     * here.
     */
    private final float mScaledDensityFactor;

    /**
     * A copy of this view's paint, read only in the multi-line branch.
     */
    private Paint mTestPaint;
    /**
     * Measuring happens on this view rather than on this widget, so trial sizes never cause a
     * layout of the visible text.
     */
    private TextView mTestView;

    public AutoFitText(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScaledDensityFactor = context.getResources().getDisplayMetrics().scaledDensity;


        mTestView = new TextView(context);

        mTestPaint = new Paint();

        mTestPaint.set(AutoFitText.this.getPaint());

        // The width and height are 0 inside the constructor, so the first fit waits for layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout()
            {
                // Fit the text once after the first layout pass
                onSizeChanged(AutoFitText.this.getWidth(), AutoFitText.this.getHeight(), 0, 0);
                // Removing the listener inside its own callback makes the first-layout fit happen
                // once; later fits come from onSizeChanged and setText.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public AutoFitText(Context context)
    {
        this(context, null);

    }

    /**
     * textWidth and textHeight include padding and are in pixels. The method ends by setting this
     * view's text size, with no return value.
     */
    private void refitText(String text, int textWidth, int textHeight)
    {
        // dynamically set width of textview
        setMaxWidth(textWidth);

        // Padding is subtracted, so a box smaller than its padding gives a negative available
        // size.
        int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        int availableHeight = textHeight - getPaddingTop() - getPaddingBottom();
        mTestView.setLayoutParams(new ViewGroup.LayoutParams(availableWidth, availableHeight));

        mTestView.setMaxWidth(availableWidth);

        float high = MAX_TEXT_SIZE;
        float low = MIN_TEXT_SIZE;
        float nextSize = MIN_TEXT_SIZE;

        if (mSingleLine) {


            // low always holds a size that fit, or the minimum, and high one that did not.
            // nextSize records the last midpoint that fit, so if none fits it stays at
            // MIN_TEXT_SIZE (10).
            while (high - low > mThreshold) {
                float size = (high + low) / 2;
                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size/ mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                int testWidth = mTestView.getMeasuredWidth();


                // Equal to the available width counts as too wide, so the chosen size always
                // leaves some room.
                if (testWidth >= availableWidth) {
                    high = size;
                } else {
                    low = size;
                    nextSize = size;
                }

            }
            // Measures again at nextSize, the largest size that passed the width test.
            mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, nextSize/ mScaledDensityFactor);
            mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int testHeight = mTestView.getMeasuredHeight();

            // A size chosen for width alone can still be too tall, for example with a short word
            // in a low box.
            if ( testHeight > availableHeight)
            {
                // Shrink below the width-fitted size until the height fits too
                low = MIN_TEXT_SIZE;

                // Second search between the minimum and the width-fitted size, keeping low as a
                // height-fitting size.
                while (nextSize-low > mThreshold)
                {
                    float size =  (nextSize+low) / 2;
                    mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size/ mScaledDensityFactor);
                    mTestView.setText(text);
                    mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                    int testHeightSize = mTestView.getMeasuredHeight();

                    if (testHeightSize >= availableHeight) {
                        nextSize = size;
                    }
                    else {
                        low = size;
                    }
                }
                // low is the largest size found to fit the height, or 10 px if none fitted.
                nextSize = low;
            }
        }
        else
        {
            // Multi-line search on the measured height only; the width bound is the max width set
            // on mTestView above.
            while (high - low > mThreshold)
            {
                float size = (high + low)/2;
                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size / mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                int testHeight = mTestView.getMeasuredHeight();

                if (testHeight >= availableHeight)
                    high = size;
                else
                {
                    low = size;
                    nextSize = size;
                }
            }

            mTestPaint.setTextSize(nextSize);
            List<String> lines = new ArrayList<>();
            String[] words = text.split(" ");
            for (String word : words) {
                Log.i("tag", "Word: " + word);
                lines.add(word);
            }
            for (String line : lines) {
                if (mTestPaint.measureText(line) >= availableWidth)
                {
                    List<String> linesbreak = new ArrayList<>();
                }
            }
        }


        // The text is only shrunk or grown within 10 to 400 px, never below the minimum even when
        // that still overflows.
        AutoFitText.this.setTextSize(TypedValue.COMPLEX_UNIT_SP, nextSize / mScaledDensityFactor);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after)
    {
        super.onTextChanged(text, start, before, after);
    }

    /**
     * Does not call the superclass method, and a fit runs only when the width or height actually
     * differs.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight)
    {
        // Fits again when either dimension changed.
        if (width != oldwidth || height != oldheight)
        {
            // Uses the text already set, so this path handles resizes rather than new text.
            refitText(this.getText().toString(), width, height);
        }

    }

    /**
     * The fit runs before super.setText, so it measures the incoming string, not the old one.
     */
    @Override
    public void setText(final CharSequence text, final BufferType type)
    {
        final int w = this.getWidth();
        final int h = this.getHeight();
        // Skipped before the first layout, when the size is still 0; null or empty text is never
        // fitted.
        if (w > 0 && h > 0 && text != null && !text.equals(""))
        {
            refitText(text.toString(), w, h);
        }
        super.setText(text, type);


    }

    @Override
    public void setMaxLines(final int maxlines)
    {
        // Any value other than 1 throws, and 1 switches on single-line mode instead of setting a
        // line limit.
        if (maxlines != 1)
        {
            throw new UnsupportedOperationException("MaxLines != 1 are not implemented in AutoFitText yet, use TextView instead");
        }
        this.setSingleLine(true);
    }

    @Override
    public void setSingleLine(final boolean singleline)
    {
        // The flag chooses which branch refitText takes on its next run; it does not trigger a
        // refit itself.
        this.mSingleLine = singleline;
        super.setSingleLine(singleline);
    }
}
