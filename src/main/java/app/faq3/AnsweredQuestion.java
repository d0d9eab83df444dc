package app.faq3;

import java.util.List;

import zc.b_2;

/**
 * A Question that also carries the list of its answers.
 */
public class AnsweredQuestion extends Question {
    @b_2("answ")
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }
}
