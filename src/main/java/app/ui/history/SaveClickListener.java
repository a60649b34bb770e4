/*
 * Saves the edit dialog's values for one record. It reads the weight as text from the adapter's
 * weightView and the temperature from the slider, then derives the stage name from the
 * temperature. It then updates that row by id, reloads the list, closes the dialog and asks
 * AdManager to show an ad.
 */
package app.ui.history;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.xw.repo.BubbleSeekBar;

import com.brirodex.body.temperature.AdManager;
import app.model.user.UserRecord;

public class SaveClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final BubbleSeekBar seekBar;
    public final UserRecord record;
    public final AlertDialog dialog;

    public SaveClickListener(HistoryAdapter adapter, BubbleSeekBar seekBar, UserRecord record, AlertDialog dialog) {
        this.adapter = adapter;
        this.seekBar = seekBar;
        this.record = record;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String weight = adapter.weightView.getText().toString();
        // Progress is an int, so the stored temperature is always a whole number; for example, a
        // slider at 100 is saved as the string 100.
        String bodyTemperature = String.valueOf(seekBar.getProgress());
        int storedBodyTemp = Integer.parseInt(bodyTemperature);

        String stage;
        // These are the same bands as in BodyTempChangeListener: 100 falls in 99 to 101 and is
        // saved as Fever, and 95 is saved as Hypothermia.
        if (storedBodyTemp <= 95) {
            stage = "Hypothermia";
        } else if (storedBodyTemp >= 96 && storedBodyTemp <= 98) {
            stage = "Normal";
        } else if (storedBodyTemp >= 99 && storedBodyTemp <= 101) {
            stage = "Fever";
        } else if (storedBodyTemp >= 102 && storedBodyTemp <= 104) {
            stage = "Hyperthermia";
        } else if (storedBodyTemp >= 105) {
            stage = "Hyperpyrexia";
        } else {
            stage = "Nil";
        }
        // The parameters bind in order as weight, bodytemp, stage and id, and the stage names
        // written here must match the ones that HistoryAdapter.getView compares against.
        adapter.database.execSQL("UPDATE brandish_users \n" +
                "SET weight = ?, \n" +
                "bodytemp = ? ,\n" +
                "stage = ? \n" +
                "WHERE id = ?;\n", new String[]{weight, String.valueOf(seekBar.getProgress()), stage, String.valueOf(record.recordId)});

        Toast.makeText(adapter.context, "Body Temperature Values are details are updated", Toast.LENGTH_SHORT).show();

        adapter.reloadRecords();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        AdManager.getInstance(adapter.context).showAd();

    }
}
