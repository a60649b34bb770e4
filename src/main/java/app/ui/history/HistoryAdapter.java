/*
 * Lists stored temperature readings and lets each row be edited or deleted in place. The adapter
 * holds the SQLite database and the UserRecord list that it also passes to its ArrayAdapter base;
 * reloadRecords refills that list from the users table and refreshes the view. Each row's edit
 * button opens a full-screen dialog whose sliders report through WeightChangeListener and
 * BodyTempChangeListener into the weightView and bodyTempView fields, and SaveClickListener writes
 * the result back. The delete button asks for confirmation before removing the row by id and
 * reloading.
 */
package app.ui.history;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirodex.body.temperature.R;
import com.xw.repo.BubbleSeekBar;

import app.model.user.UserRecord;

import java.util.List;
import java.util.Objects;

public class HistoryAdapter extends ArrayAdapter<UserRecord> {

    public Context context;
    public int layoutRes;
    public List<UserRecord> records;
    public SQLiteDatabase database;

    public HistoryAdapter(Context context, int layoutRes, List<UserRecord> records, SQLiteDatabase database) {
        super(context, layoutRes, records);
        this.context = context;
        this.layoutRes = layoutRes;
        this.records = records;
        this.database = database;
    }

    /**
     * Reassigned each time an edit dialog opens and read by the slider listeners and
     * SaveClickListener, so they always point at the views of the most recently opened dialog.
     */
    public TextView weightView, bodyTempView;

    /**
     * Replaces the list contents with every row of the users table in query order, then notifies
     * observers. Columns are read by position, 0 as the int id and 1 to 7 as strings in
     * constructor order, so reordering the table's columns changes which field receives which
     * value.
     */
    public void reloadRecords() {
        Cursor cursor = database.rawQuery("SELECT * FROM brandish_users", null);

        // Clear first so that an emptied table is shown as an empty list
        records.clear();
        // moveToFirst returns false on an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                records.add(new UserRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
            } while (cursor.moveToNext());
        }

        // The cursor can be released here because every row has already been copied into
        // UserRecord objects.
        cursor.close();
        notifyDataSetChanged();
    }

    /**
     * Builds the row for one record: fills the text fields with units appended (age 30 shows as
     * 30Yrs, weight 70 as 70Kgs, temperature 98 as 98℉), colours the row by stage, and wires the
     * edit and delete buttons to this record.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(layoutRes, null);

        // Declared final so that the edit click listener and the delete listener below capture
        // this position's record.
        final UserRecord record = records.get(position);


        TextView textViewName = view.findViewById(R.id.dbname);
        TextView textViewAge = view.findViewById(R.id.dbage);
        TextView textViewWeight = view.findViewById(R.id.dbweight);
        TextView textViewBodytemp = view.findViewById(R.id.dbbodytempvalue);
        TextView textViewDate = view.findViewById(R.id.dbdate);
        TextView textViewTime = view.findViewById(R.id.dbtime);
        ImageView imageViewThermometer = view.findViewById(R.id.thermometer);
        RelativeLayout editButton = view.findViewById(R.id.editinfo);
        RelativeLayout deleteButton = view.findViewById(R.id.deleteinfo);
        TextView textViewStagename = view.findViewById(R.id.stagename);
        RelativeLayout stageBackground = view.findViewById(R.id.bg_color);


        textViewName.setText(record.name);
        textViewAge.setText(record.age + "Yrs");
        textViewWeight.setText(record.weight + "Kgs");
        textViewDate.setText(record.date);
        textViewTime.setText(record.time);
        textViewBodytemp.setText(record.bodyTemp + "℉");


        // stage must be one of the five names that SaveClickListener writes. Any other value only
        // turns the temperature white and leaves the icon, stage name and background as inflated,
        // and a null stage throws NullPointerException here.
        if (record.stage.equals("Hypothermia")) {
            textViewBodytemp.setTextColor(context.getResources().getColor(R.color.blue));
            imageViewThermometer.setImageResource(R.drawable.brandishapps_bodytemperatureapp_ic_temperaturemeter_blue);
            textViewStagename.setText(record.stage);
            stageBackground.setBackgroundColor(context.getResources().getColor(R.color.blue));

        } else if (record.stage.equals("Normal")) {
            textViewBodytemp.setTextColor(context.getResources().getColor(R.color.green));
            imageViewThermometer.setImageResource(R.drawable.brandishapps_bodytemperatureapp_ic_temperaturemeter_green);
            textViewStagename.setText(record.stage);
            stageBackground.setBackgroundColor(context.getResources().getColor(R.color.green));

        } else if (record.stage.equals("Fever")) {
            textViewBodytemp.setTextColor(context.getResources().getColor(R.color.fever));
            imageViewThermometer.setImageResource(R.drawable.brandishapps_bodytemperatureapp_ic_temperaturemeter_fever);
            textViewStagename.setText(record.stage);
            stageBackground.setBackgroundColor(context.getResources().getColor(R.color.fever));

        } else if (record.stage.equals("Hyperthermia")) {
            textViewBodytemp.setTextColor(context.getResources().getColor(R.color.stage1));
            imageViewThermometer.setImageResource(R.drawable.brandishapps_bodytemperatureapp_ic_temperaturemeter_stage1);
            textViewStagename.setText(record.stage);
            stageBackground.setBackgroundColor(context.getResources().getColor(R.color.stage1));


        } else if (record.stage.equals("Hyperpyrexia")) {
            textViewBodytemp.setTextColor(context.getResources().getColor(R.color.stage2));
            imageViewThermometer.setImageResource(R.drawable.brandishapps_bodytemperatureapp_ic_temperaturemeter_stage2);
            textViewStagename.setText(record.stage);
            stageBackground.setBackgroundColor(context.getResources().getColor(R.color.stage2));

        } else {
            textViewBodytemp.setTextColor(context.getResources().getColor(R.color.white));
        }


        // Opens a full-screen edit dialog preloaded with this record's weight and temperature.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View editView = layoutInflater.inflate(R.layout.user_update_details, null);

                dialogBuilder.setView(editView);
                final AlertDialog editDialog = dialogBuilder.create();
                // A transparent background plus the MATCH_PARENT size below lets the dialog
                // layout fill the window.
                Objects.requireNonNull(editDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                BubbleSeekBar bubbleSeekWeight = editView.findViewById(R.id.UserWeight);
                BubbleSeekBar bubbleSeekBodyTemperature = editView.findViewById(R.id.UserBodyTemp);
                // These assignments overwrite the adapter-wide fields so that the listeners below
                // and SaveClickListener work with this dialog's views.
                weightView = editView.findViewById(R.id.weight);
                bodyTempView = editView.findViewById(R.id.bodytemp);

                // Float.parseFloat needs weight and bodyTemp to be numeric strings; a non-numeric
                // value throws NumberFormatException before the dialog is shown.
                bubbleSeekWeight.setProgress(Float.parseFloat(record.weight));
                bubbleSeekBodyTemperature.setProgress(Float.parseFloat(record.bodyTemp));
                weightView.setText(record.weight);
                bodyTempView.setText(record.bodyTemp);

                // Both listeners write into the weightView and bodyTempView assigned above, so
                // those assignments must happen before this point.
                bubbleSeekWeight.setOnProgressChangedListener(new WeightChangeListener(HistoryAdapter.this));
                bubbleSeekBodyTemperature.setOnProgressChangedListener(new BodyTempChangeListener(HistoryAdapter.this));

                editDialog.show();

                // Save receives only the temperature slider; it reads the weight back from
                // weightView as text.
                editView.findViewById(R.id.SaveBodyTempDetails).setOnClickListener(new SaveClickListener(HistoryAdapter.this, bubbleSeekBodyTemperature, record, editDialog));
            }
        });


        // Deletion goes through a confirmation dialog before any SQL runs.
        deleteButton.setOnClickListener(new DeleteClickListener(HistoryAdapter.this, record));
        return view;
    }

    /**
     * Bound to one row's record: a click shows a Yes/Cancel dialog, and only Yes reaches
     * DeleteConfirmListener.
     */
    public class DeleteClickListener implements View.OnClickListener {

        private final HistoryAdapter adapter;
        private final UserRecord record;

        public DeleteClickListener(HistoryAdapter adapter, UserRecord record) {
            this.adapter = adapter;
            this.record = record;
        }

        @Override
        public void onClick(View v) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Are you sure?");

            alertDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));

            // Cancel adds nothing beyond the dialog's own dismissal, so the row stays.
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        /**
         * Deletes the row whose id equals the enclosing listener's record.recordId, passed as a
         * bound parameter, then reloads the list from the table so the removed row disappears.
         */
        public class DeleteConfirmListener implements DialogInterface.OnClickListener {

            private final DeleteClickListener listener;
            public DeleteConfirmListener(DeleteClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.adapter.database.execSQL("DELETE FROM brandish_users WHERE id = ?", new Integer[]{record.recordId});
                listener.adapter.reloadRecords();
                listener.adapter.notifyDataSetChanged();
            }
        }

    }
}
