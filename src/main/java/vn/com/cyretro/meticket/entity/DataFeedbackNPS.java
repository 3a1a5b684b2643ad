/*
 * Pairs one question text with its answer. Both fields carry @Expose, so a Gson built to skip
 * unannotated fields still writes them. The only constructor takes both values, and either may be
 * null.
 */
package vn.com.cyretro.meticket.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DataFeedbackNPS implements Serializable {
    @Expose
    public String Question;
    @Expose
    public String Answer;

    public DataFeedbackNPS(String question, String answer) {
        Question = question;
        Answer = answer;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setQuestion(String question) {
        Question = question;
    }
}
