/*
 * Extends the Gson question model with the list of answers under key answ, which stays null when
 * that key is absent.
 */
package app.faq3;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnsweredQuestion extends Question {
    @SerializedName("answ")
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }
}
