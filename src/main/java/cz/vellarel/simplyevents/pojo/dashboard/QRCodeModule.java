package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * QR check-in module. Has no fields of its own; all data comes from AbstractModule.
 */
public class QRCodeModule extends AbstractModule {
}
