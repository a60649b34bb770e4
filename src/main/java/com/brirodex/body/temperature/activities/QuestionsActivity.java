/*
 * Shows questions loaded from a JSON asset path in pages of ten. The next and back buttons move
 * offset by ten and enable or dim themselves at the ends. The intent must carry the extras
 * "folder", which selects Langs/<folder>/questions.json, and "ask", which opens the last page
 * scrolled to its final row. Each page gets a fresh QuestionsAdapter over that page's slice plus
 * one trailing QuestionItem, and every page turn also calls refreshAd.
 */
package com.brirodex.body.temperature.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirodex.body.temperature.R;

import com.questions.data.loader.QuestionLoader;
import com.brirodex.body.temperature.AdManager;
import app.ui.QuestionItem;
import app.ui.QuestionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends AppCompatActivity {

    public RecyclerView questionList;
    public List<QuestionItem> questions;
    /**
     * Index of the first question on the current page; it stays a multiple of ten.
     */
    public int offset = 0;
    public Button nextButton, backButton;
    public LinearLayoutManager layoutManager;

    public boolean isArabic = false;

    public boolean askMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        questionList = findViewById(R.id.recyclerView);
        questionList.setLayoutManager(layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));


        String folder = getIntent().getExtras().getString("folder");
        askMode = getIntent().getExtras().getBoolean("ask");
        String path = "Langs/" + folder + "/questions.json";

        QuestionLoader.loadQuestions(this,path);
        // A path containing "arab", in any case, marks the list as Arabic; the flag is passed to
        // every adapter.
        isArabic = path.toLowerCase().contains("arab");

        questions = QuestionLoader.loadQuestions(this,path);
        FrameLayout adContainer = findViewById(R.id.native_banner_ad_container);
        AdManager.getInstance(this).loadBanner(this,adContainer);

        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offset += 10;
                // Next is dimmed once no question lies beyond this page. With 23 questions, moving
                // to offset 20 gives 30 ≥ 23, which disables it.
                if (offset + 10 >= questions.size()) {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.5f);
                }
                backButton.setAlpha(1f);
                backButton.setEnabled(true);

                showPage(offset);
                AdManager.getInstance(QuestionsActivity.this).refreshAd();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offset -= 10;
                // Back is dimmed on the first page, where offset is 0.
                if (offset < 10) {
                    backButton.setEnabled(false);
                    backButton.setAlpha(0.5f);
                }
                nextButton.setAlpha(1f);
                nextButton.setEnabled(true);
                showPage(offset);
                AdManager.getInstance(QuestionsActivity.this).refreshAd();

            }
        });

        if(askMode) {
            // Rounds the last index down to a multiple of ten; 23 questions give (22/10)*10 = 20,
            // the start of the last page.
            offset = ((questions.size() - 1) / 10) * 10;
        }
        if (offset + 10 >= questions.size()) {
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);
        }
        if (offset < 10) {
            backButton.setEnabled(false);
            backButton.setAlpha(0.5f);
        }


        if (questions != null) {
            showPage(offset);
        }
    }

    /**
     * Copies up to ten questions starting at offset and appends QuestionItem(false, true) as the
     * page's last row. If offset is past the end, the page stays empty with no trailing row.
     */
    public void showPage(int offset) {
        questionList.scheduleLayoutAnimation();
        List<QuestionItem> pageQuestions = new ArrayList<>();

        if (offset < questions.size()) {
            for (int i = offset; i < questions.size(); i++) {
                pageQuestions.add(questions.get(i));
                if (pageQuestions.size() == 10)
                    break;
            }
            pageQuestions.add(new QuestionItem(false, true));
        }

        QuestionsAdapter questionsAdapter = new QuestionsAdapter(pageQuestions, this,isArabic);
        // In ask mode the appended last row becomes the selected position.
        if (askMode)
            questionsAdapter.selectedPosition = questionsAdapter.items.size()-1;
        questionList.setAdapter(questionsAdapter);

        // askMode is cleared after the first page, so later page turns neither select nor scroll
        // to the last row. The scroll leaves the selected row 20 px from the top.
        if(askMode) {
            askMode = false;
            layoutManager.scrollToPositionWithOffset(questionsAdapter.selectedPosition,20);
        }
    }

    /**
     * Taking a View gives it the signature that a layout onClick attribute needs.
     */
    public void onBackBtn(View view) {
        onBackPressed();
    }
}
