/*
 * Holds a list of common questions, each with a title and two solution texts.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserNormalProblemBean {

    /**
     * Stays null until setQuestion runs, and the setter keeps the caller's list reference rather
     * than a copy.
     */
    private ArrayList<Question> question;

    public ArrayList<Question> getQuestion() {
        return question;
    }

    public void setQuestion(ArrayList<Question> question) {
        this.question = question;
    }

    /**
     * This is an inner class, not a static one, so a Question can only be created through an outer
     * instance. All three fields stay null when they are not set.
     */
    public class Question {
        private String q_title;
        private String q_solution_first;
        private String q_solution_second;

        public String getQ_title() {
            return q_title;
        }

        public void setQ_title(String q_title) {
            this.q_title = q_title;
        }

        public String getQ_solution_first() {
            return q_solution_first;
        }

        public void setQ_solution_first(String q_solution_first) {
            this.q_solution_first = q_solution_first;
        }

        public String getQ_solution_second() {
            return q_solution_second;
        }

        public void setQ_solution_second(String q_solution_second) {
            this.q_solution_second = q_solution_second;
        }
    }
}
