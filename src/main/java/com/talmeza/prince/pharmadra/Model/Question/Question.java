package com.talmeza.prince.pharmadra.Model.Question;

/**
 * A customer's question about a medicine.
 */
public class Question {
    private int id;
    private String question;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
