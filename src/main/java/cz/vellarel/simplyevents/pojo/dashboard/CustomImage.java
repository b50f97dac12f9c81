package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Custom image module; its image is moduleImageURL.
 */
public class CustomImage extends ACustomModule {
}
