package com.talmeza.prince.pharmadra.Model.Question;

import java.util.List;

/**
 * Answer of get_questions: the questions the shop has not answered yet.
 */
public class QuestionResponse {
    private Boolean success;
    private List<Question> question;

    public Boolean getSuccess() {
        return success;
    }

    public List<Question> getQuestion() {
        return question;
    }
}
