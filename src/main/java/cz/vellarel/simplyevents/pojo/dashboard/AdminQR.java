/*
 * Jackson fills this module from its JSON and ignores unknown keys. The label size arrives as a
 * code and is stored as the position of a printer library enum constant.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import com.brother.ptouch.sdk.LabelInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class representing QR admin module with properties of printer and QR places.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdminQR extends AbstractModule {

    @JsonProperty("show_print_button")
    private boolean showPrintButton;
    /**
     * Ordinal of a LabelInfo.QL700 constant rather than the label code itself; it stays 0 until
     * setPrinterLabel matches a code.
     */
    @JsonProperty("printer_label")
    private int printerLabel;
    @JsonProperty("places")
    private QRAdminPlace[] places;

    public boolean isShowPrintButton() {
        return showPrintButton;
    }

    public void setShowPrintButton(boolean showPrintButton) {
        this.showPrintButton = showPrintButton;
    }

    public int getPrinterLabel() {
        return printerLabel;
    }

    public QRAdminPlace[] getPlaces() {
        return places;
    }

    public void setPlaces(QRAdminPlace[] places) {
        this.places = places;
    }

    /**
     * Only w50, w54 and w29 are recognized, and any other code leaves the stored value unchanged.
     * A null code throws NullPointerException in the switch. For example, w54 stores
     * LabelInfo.QL700.W54.ordinal().
     */
    public void setPrinterLabel(String printerLabel) {
        switch (printerLabel) {
            case "w50":
                this.printerLabel = LabelInfo.QL700.W50.ordinal();
                break;
            case "w54":
                this.printerLabel = LabelInfo.QL700.W54.ordinal();
                break;
            case "w29":
                this.printerLabel = LabelInfo.QL700.W29.ordinal();
                break;
        }
    }
}
