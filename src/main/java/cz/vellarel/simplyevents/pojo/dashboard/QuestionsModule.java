package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Questions (asks) module. Has no fields of its own; all data comes from AbstractModule.
 */
public class QuestionsModule extends AbstractModule {
}
