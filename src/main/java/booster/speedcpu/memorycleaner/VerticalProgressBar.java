/*
 * ImageView meter that draws its drawable by level. setCurrentValue multiplies the Percent's
 * fraction by 10000, the top of Android's drawable level range, and truncates the result; a
 * fraction of 0.25 gives level 2500.
 */
package booster.speedcpu.memorycleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.device.stats.Percent;

import java.math.BigDecimal;

public class VerticalProgressBar extends ImageView{

    private static final BigDecimal maxLevel = BigDecimal.valueOf(10000);

    public VerticalProgressBar(Context context, AttributeSet attrs){
        super(context, attrs);
        setImageResource(R.drawable.progress_bar);
    }

    public void setCurrentValue(Percent percent){
        int level = percent.toFraction().multiply(maxLevel).intValue();
        setImageLevel(level);
    }
}
