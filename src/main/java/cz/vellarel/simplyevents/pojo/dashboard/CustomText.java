package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Custom text module; its text is moduleText.
 */
public class CustomText extends ACustomModule {
}
