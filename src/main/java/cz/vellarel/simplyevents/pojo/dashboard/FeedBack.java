package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Feedback module.
 */
public class FeedBack extends AAnswerModule {
}
