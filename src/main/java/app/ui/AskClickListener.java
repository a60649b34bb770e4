/*
 * Sends the text typed in the ask row as an email through a share chooser, then clears the
 * adapter's selection. It reads the input from the holder that was captured at bind time, so the
 * text comes from whichever view that holder currently shows.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brirodex.body.temperature.R;

public class AskClickListener implements View.OnClickListener {
    public final int position;
    public final QuestionsAdapter.QuestionViewHolder holder;
    public final QuestionsAdapter adapter;

    public AskClickListener(QuestionsAdapter adapter, QuestionsAdapter.QuestionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String text = holder.textInput.getText().toString();
        // Input of fewer than 5 characters, such as "Hi" (length 2), only shows a toast. Nothing
        // is sent and the selection is left as it is.
        if (text.length() < 5) {
            Toast.makeText(adapter.activity, "Write your question first", Toast.LENGTH_LONG).show();
        } else {
            String to = adapter.activity.getString(R.string.email_to);
            String subject = adapter.activity.getString(R.string.app_name);

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, text);

            emailIntent.setType("text/html");
            // Restricting the intent to one package means the chooser offers only that app, if it
            // is installed.
            emailIntent.setPackage("com.google.android.gm");
            adapter.activity.startActivity(Intent.createChooser(emailIntent, "Send mail"));
            // Resets the selection to none and rebinds this row once the chooser has been started.
            adapter.selectedPosition = -1;
            adapter.notifyItemChanged(position);
        }
    }
}
