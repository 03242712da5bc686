/*
 * Declares what an implementing view must accept beyond CommonMethods: a medicine Datum list, a
 * Question list, and a boolean through isQuestionExits.
 */
package com.talmeza.prince.pharmadra.View;

import com.talmeza.prince.pharmadra.Model.Medicine.Datum;
import com.talmeza.prince.pharmadra.Model.Question.Question;
import com.talmeza.prince.pharmadra.Utils.CommonMethods;

import java.util.List;

public interface HomeView extends CommonMethods {
    void setRecyclerView(List<Datum> listmedicines);
    void setQuestionRecyclerView(List<Question> question);
    void isQuestionExits(boolean questionIsExists);

}
