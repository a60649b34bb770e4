/*
 * Turns a JSON asset into the rows of one language's question list. The whole file is read into a
 * string before parsing, and each array element becomes a QuestionItem with its index. A final
 * QuestionItem(true, false) is appended after the try block, so it is added whether reading
 * succeeds or fails.
 */
package com.questions.data.loader;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ui.QuestionItem;

/**
 * Reads the questions of one language from the assets.
 */
public class QuestionLoader {

    /**
     * The file at path is a JSON array of objects with question, answer (HTML), tag and an
     * optional image name. Questions are numbered from zero in file order, and the ask-form row
     * comes last. An unreadable file gives the ask-form row alone.
     */
    public static List<QuestionItem> loadQuestions(Context context, String path) {
        List<QuestionItem> questions = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8))) {
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // The newlines are put back only as separators; JSON ignores them as whitespace.
                json.append(line).append('\n');
            }
            JSONArray array = new JSONArray(json.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject question = array.getJSONObject(i);
                // getString throws when question or answer is absent. optString gives an empty tag
                // and a null image when those keys are missing.
                questions.add(new QuestionItem(question.getString("question"), question.getString("answer"),
                        question.optString("tag"), i, question.optString("image", null)));
            }
        } catch (IOException | JSONException e) {
            // A failure partway through keeps the items already added, because items are added to
            // the list as they are parsed.
            e.printStackTrace();
        }
        questions.add(new QuestionItem(true, false));
        return questions;
    }
}
