/*
 * Mirrors the weight slider's integer progress into the adapter's weightView, which
 * SaveClickListener later reads as the weight to store.
 */
package app.ui.history;

import com.xw.repo.BubbleSeekBar;

public class WeightChangeListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {

    public final HistoryAdapter adapter;
    public WeightChangeListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        adapter.weightView.setText(String.valueOf(progress));
    }

}
