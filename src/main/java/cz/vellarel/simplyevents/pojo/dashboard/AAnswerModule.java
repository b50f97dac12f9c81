/*
 * Adds a question list to custom dashboard modules such as Voting and FeedBack, with a sort that
 * reorders the list in place.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * A custom module whose card lists questions to answer, such as votes or feedback. The list is
 * null when the JSON has no "questions".
 */
public abstract class AAnswerModule extends ACustomModule {

    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Puts the unanswered questions first and keeps the server's order within each group.
     */
    public void sortQuestions() {
        if (questions != null) {
            // Boolean.compare orders false before true, and Collections.sort is stable. For [A
            // answered, B open, C answered] the result is [B, A, C].
            Collections.sort(questions, (a, b) -> Boolean.compare(a.answered, b.answered));
        }
    }

    /**
     * This class is static and Serializable, so the questions travel with a serialized module.
     */
    public static class Question implements Serializable {
        private String name;
        private boolean answered;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isAnswered() {
            return answered;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }
    }
}
