/*
 * Module type that adds no fields or behavior to AbstractModule.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Conversations module class
 */
public class Conversations extends AbstractModule {

    public Conversations() {}
}
