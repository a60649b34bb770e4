/*
 * RecyclerView adapter that shows three kinds of row from a list of QuestionItem. Question rows
 * expand one at a time, the ask row emails the text typed into it, and the navigation row mirrors
 * the activity's back and next buttons. selectedPosition is the shared state: the click listeners
 * write it and call notifyItemChanged, and onBindViewHolder reads it to decide which answer is
 * open. A new listener is created on every bind and captures the position from that bind.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirodex.body.temperature.R;
import com.brirodex.body.temperature.activities.QuestionsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder> {

    public List<QuestionItem> items;
    /**
     * -1 means no row is open. Because it is a single int, at most one answer is expanded at a
     * time.
     */
    public int selectedPosition = -1;
    public QuestionsActivity activity;

    public QuestionsAdapter(List<QuestionItem> data, QuestionsActivity activity, boolean arabic) {
        this.items = data;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        QuestionItem item = items.get(position);

        if (item.isAskQuestion) {
            return 1;
        }

        if (item.isNavigation) {
            return 2;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        QuestionItem item = items.get(position);
        if (item.isAskQuestion) {
            holder.rootView.setOnClickListener(new AnswerClickListener(this, position));
            holder.sendView.setOnClickListener(new AskClickListener(this, holder, position));
        } else if (item.isNavigation) {
            // The enabled state and alpha are copied from the activity's buttons at bind time, so
            // later changes to those buttons only show after this row is rebound.
            holder.backButton.setAlpha(activity.backButton.getAlpha());
            holder.backButton.setEnabled(activity.backButton.isEnabled());
            holder.backButton.setOnClickListener(new PrevClickForwarder(this));
            holder.nextButton.setAlpha(activity.nextButton.getAlpha());
            holder.nextButton.setEnabled(activity.nextButton.isEnabled());
            holder.nextButton.setOnClickListener(new NextClickForwarder(this));
        } else {
            holder.questionView.setText(item.title);
            // number is zero-based, so 0 is shown as "question:1".
            holder.numberView.setText("question:" + (item.number + 1));

            if (position == this.selectedPosition) {
                holder.answerView.setVisibility(View.VISIBLE);
                // This plain-text setText is immediately replaced by the parsed HTML below.
                // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument
                // fromHtml.
                holder.answerView.setText(item.html);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.answerView.setText(Html.fromHtml(item.html, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.answerView.setText(Html.fromHtml(item.html));
                }

                if (item.imageName != null) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    // The image is loaded from assets/images/<imageName>. On IOException the
                    // drawable stays null, so the image view is visible but empty.
                    String assetName = "images/" + item.imageName;
                    Drawable drawable = null;
                    try {
                        InputStream ims = activity.getAssets().open(assetName);
                        Drawable loaded = Drawable.createFromStream(ims, null);
                        ims.close();
                        drawable = loaded;
                    } catch (IOException ignored) {
                    }
                    holder.imageView.setImageDrawable(drawable);

                } else {
                    holder.imageView.setVisibility(View.GONE);
                }

            } else {
                // Recycled holders keep the visibility from their last bind, so a collapsed row
                // must hide both the answer and the image explicitly.
                holder.answerView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
            }

            // The listener captures this bind's position. notifyItemChanged rebinds the row and so
            // refreshes the listener along with it.
            holder.rootView.setOnClickListener(new AnswerToggleListener(this, position, item));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 gets the navigation layout.
        if (viewType == 0) {
            return new QuestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.question_layout, parent, false));
        } else if (viewType == 1) {
            return new QuestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.ask_question, parent, false));
        } else {
            return new QuestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.next_back_btn, parent, false));
        }
    }

    /**
     * One holder class serves all three layouts. findViewById returns null for any id the inflated
     * layout lacks, so onBindViewHolder uses only the fields for the row's own type.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView;
        public TextView questionView;
        public TextView answerView;
        public View rootView;
        public ImageView imageView;
        public View sendView;
        public EditText textInput;
        public View askView;
        public Button nextButton;
        public Button backButton;

        public QuestionViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            rootView = itemLayoutView;
            numberView = itemLayoutView.findViewById(R.id.number);
            questionView = itemLayoutView.findViewById(R.id.question);
            answerView = itemLayoutView.findViewById(R.id.answer);
            imageView = itemLayoutView.findViewById(R.id.image);
            sendView = itemLayoutView.findViewById(R.id.send);
            textInput = itemLayoutView.findViewById(R.id.text);
            askView = itemLayoutView.findViewById(R.id.ask);
            nextButton = itemLayoutView.findViewById(R.id.next);
            backButton = itemLayoutView.findViewById(R.id.back);
        }
    }
}
