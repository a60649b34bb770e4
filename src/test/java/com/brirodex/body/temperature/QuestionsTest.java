/*
 * Tests the FAQ screen opened from the home screen. It covers paging ten questions at a time, one
 * open answer at a time, the ask form's text check and its mail intent, and ask mode opening on
 * the last page. The h2000dp qualifier gives a screen tall enough for every row of a page to be
 * laid out, which findViewHolderForAdapterPosition needs. Each tap is followed by a second of
 * looper time so list updates and animations finish before rows are read.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirodex.body.temperature.activities.HomeActivity;
import com.brirodex.body.temperature.activities.QuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuestionsTest {

    private static QuestionsActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.faqCard.performClick();
        // The intent captured from the home card is replayed, so the screen gets exactly the
        // folder and ask extras that home sends.
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return questions;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(QuestionsActivity questions, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and then the
        // itemView access throws.
        return questions.questionList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean answerShown(QuestionsActivity questions, int position) {
        return row(questions, position).findViewById(R.id.answer).getVisibility() == View.VISIBLE;
    }

    private static void tap(QuestionsActivity questions, View view) {
        view.performClick();
        idle();
    }

    @Test
    public void pagesAnswersAndTheAskForm() {
        QuestionsActivity questions = openFromHome();
        // The first page has ten question rows plus a row at position 10 with its own back and
        // next buttons.
        assertEquals(11, questions.questionList.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            // QuestionItem indexes start at zero but the number is shown from one, so index 0
            // reads question:1.
            assertEquals("question:" + (i + 1), ((TextView) row(questions, i).findViewById(R.id.number)).getText().toString());
        }
        // On the first page, both the activity's back button and the one in row 10 are disabled.
        assertFalse(questions.backButton.isEnabled());
        assertFalse(row(questions, 10).findViewById(R.id.back).isEnabled());

        tap(questions, row(questions, 0));
        assertTrue(answerShown(questions, 0));
        // Only the start of the answer text is checked.
        assertTrue(((TextView) row(questions, 0).findViewById(R.id.answer)).getText().toString().startsWith("Most adults"));
        ImageView image = row(questions, 0).findViewById(R.id.image);
        // Question 1 has an image, so its image view is visible and holds a drawable. Question 2
        // has none, and its image view is gone.
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        tap(questions, row(questions, 1));
        // Opening row 1 closes row 0, so at most one answer is expanded at a time.
        assertFalse(answerShown(questions, 0));
        assertTrue(answerShown(questions, 1));
        assertEquals(View.GONE, row(questions, 1).findViewById(R.id.image).getVisibility());
        // Tapping an open row again collapses it.
        tap(questions, row(questions, 1));
        assertFalse(answerShown(questions, 1));

        // The in-list next button moves to offset 10.
        tap(questions, row(questions, 10).findViewById(R.id.next));
        // The second page holds four rows, with question 11 first and the ask form at position 2.
        assertEquals(4, questions.questionList.getAdapter().getItemCount());
        assertEquals("question:11", ((TextView) row(questions, 0).findViewById(R.id.number)).getText().toString());
        assertFalse(questions.nextButton.isEnabled());
        // A disabled next button is also dimmed to alpha 0.5.
        assertEquals(0.5f, questions.nextButton.getAlpha(), 0f);
        assertTrue(questions.backButton.isEnabled());

        View ask = row(questions, 2);
        EditText text = ask.findViewById(R.id.text);
        // abcd is refused with a toast and no intent. The exact minimum length is not pinned by
        // this test.
        text.setText("abcd");
        tap(questions, ask.findViewById(R.id.send));
        assertEquals("Write your question first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(questions).getNextStartedActivity());
        text.setText("Is 99 a fever?");
        tap(questions, ask.findViewById(R.id.send));
        // Valid text goes out as a chooser titled Send mail. It wraps an ACTION_SEND intent
        // addressed to the email_to string, with the app name as subject and the typed text as
        // body.
        Intent chooser = shadowOf(questions).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{questions.getString(R.string.email_to)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(questions.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Is 99 a fever?", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Back returns to offset 0 and restores the first page's button states.
        tap(questions, questions.backButton);
        assertEquals("question:1", ((TextView) row(questions, 0).findViewById(R.id.number)).getText().toString());
        assertFalse(questions.backButton.isEnabled());
        assertTrue(questions.nextButton.isEnabled());
    }

    @Test
    public void tappingTheAskRowClosesAnOpenAnswer() {
        QuestionsActivity questions = openFromHome();
        tap(questions, questions.nextButton);
        tap(questions, row(questions, 0));
        assertTrue(answerShown(questions, 0));
        // Tapping the ask row also collapses the open answer, so the one-open-answer rule covers
        // taps on that row too.
        tap(questions, row(questions, 2));
        assertFalse(answerShown(questions, 0));
    }

    @Test
    public void askModeOpensOnTheLastPage() {
        // With ask set to true, the screen opens on the page that holds the ask form. For English
        // that is offset 10, with next disabled.
        Intent intent = new Intent().putExtra("folder", "English").putExtra("ask", true);
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        idle();
        assertEquals(10, questions.offset);
        assertFalse(questions.nextButton.isEnabled());

        // With folder None, the offset stays at 0 and back is disabled. This agrees with the
        // loader returning only the ask-form row when the asset cannot be read.
        questions = Robolectric.buildActivity(QuestionsActivity.class, intent.putExtra("folder", "None")).setup().get();
        assertEquals(0, questions.offset);
        assertFalse(questions.backButton.isEnabled());
    }
}
