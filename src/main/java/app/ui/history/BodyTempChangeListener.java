/*
 * Reacts to the body-temperature slider in the edit dialog by echoing its value into the adapter's
 * bodyTempView and recolouring the slider's track, thumb and bubble by temperature band.
 */
package app.ui.history;

import androidx.core.content.ContextCompat;

import com.brirodex.body.temperature.R;
import com.xw.repo.BubbleSeekBar;

public class BodyTempChangeListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {

    public final HistoryAdapter adapter;
    public BodyTempChangeListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        int barColor;
        // These bands match the stage thresholds in SaveClickListener: 95 or below is blue, 96 to
        // 98 green, 99 to 101 fever, 102 to 104 stage1, and 105 and up stage2; for example, 100
        // picks the fever colour.
        if (progress<=95) {
            barColor = ContextCompat.getColor(adapter.context,R.color.blue);
        } else if (progress >= 96 && progress <= 98) {
            barColor = ContextCompat.getColor(adapter.context,R.color.green);
        } else if (progress >= 99 && progress <= 101) {
            barColor = ContextCompat.getColor(adapter.context,R.color.fever);
        } else if (progress >= 102 && progress <= 104) {
            barColor = ContextCompat.getColor(adapter.context,R.color.stage1);
        } else if (progress >= 105) {
            barColor = ContextCompat.getColor(adapter.context,R.color.stage2);
        } else {
            barColor = ContextCompat.getColor(adapter.context,R.color.white);
        }
        // HistoryAdapter assigns bodyTempView when it opens the edit dialog, before it attaches
        // this listener, so the field is already set here.
        adapter.bodyTempView.setText(String.valueOf(progress));
        bubbleSeekBar.setSecondTrackColor(barColor);
        bubbleSeekBar.setThumbColor(barColor);
        bubbleSeekBar.setBubbleColor(barColor);
    }

}
