/*
 * Click handler that closes the Speed activity by calling its finish method.
 */
package booster.speedcpu.memorycleaner;

import android.view.View;

class FinishClickListener
    implements android.view.View.OnClickListener
{

    FinishClickListener(Speed speed)
    {
        this.speed = speed;
    }

    public void onClick(View view)
    {
        speed.finish();
    }

    final Speed speed;
}
