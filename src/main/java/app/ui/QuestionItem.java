/*
 * One list row. The first constructor builds a question with an HTML answer, a zero-based number,
 * a tag and an optional image name. The second builds an ask or navigation placeholder whose text
 * fields stay null.
 */
package app.ui;

public class QuestionItem {
    public String title;
    public String html;
    public String tag;
    public int number;
    public boolean isAskQuestion = false;
    public boolean isNavigation = false;
    public String imageName;
    public QuestionItem(String question, String answer, String tag, int number, String imageName) {
        this.title = question;
        this.html = answer;
        this.tag = tag;
        this.number = number;
        this.imageName = imageName;
    }

    public QuestionItem(boolean isAskQuestion, boolean isNavigation) {
        this.isAskQuestion = isAskQuestion;
        this.isNavigation = isNavigation;
    }
}
