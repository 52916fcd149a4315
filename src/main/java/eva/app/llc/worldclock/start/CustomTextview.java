/*
 * Replaces the text view's typeface with the Poppins regular font, loaded from app assets whenever
 * the view is built from a layout.
 */
package eva.app.llc.worldclock.start;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextview extends TextView {

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context){
        Typeface customFont = Typeface.createFromAsset(context.getAssets(),"poppins_regular.ttf");
        setTypeface(customFont);
    }
}
