/*
 * Plain data holder for one dashboard module, with unknown JSON keys skipped. Jackson binds keys
 * to the getters and setters by name, so getCustom_module_id and setCustom_module_id map to the
 * key custom_module_id while the other properties use camelCase keys such as moduleImageURL. No
 * validation or conversion happens here, and every property may be null when its key is absent.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Container class used as top level entities representing event modules.
 * Used to retrieve data from API.
 */
@SuppressWarnings({"unused", "CanBeFinal"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleItem {

    // Module type as a raw string; this class does not convert it to ModuleType.
    private String type;
    // Boxed Long, so an absent key leaves null instead of 0.
    private Long custom_module_id;
    private String name;
    private String moduleText;
    private String moduleImageURL;
    private String moduleImageExt;
    private String link;
    private String dashboardImageURL;
    // Boxed Boolean, so callers must handle null when the key is absent.
    private Boolean linkIsExternalWebBrowser;
    private String urlLink;

    public Long getCustom_module_id() {
        return custom_module_id;
    }

    public void setCustom_module_id(Long custom_module_id) {
        this.custom_module_id = custom_module_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleText() {
        return moduleText;
    }

    public void setModuleText(String moduleText) {
        this.moduleText = moduleText;
    }

    public String getModuleImageURL() {
        return moduleImageURL;
    }

    public void setModuleImageURL(String moduleImageURL) {
        this.moduleImageURL = moduleImageURL;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getModuleImageExt() {
        return moduleImageExt;
    }

    public void setModuleImageExt(String moduleImageExt) {
        this.moduleImageExt = moduleImageExt;
    }

    public String getDashboardImageURL() {
        return dashboardImageURL;
    }

    public void setDashboardImageURL(String dashboardImageURL) {
        this.dashboardImageURL = dashboardImageURL;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public Boolean getLinkIsExternalWebBrowser() {
        return linkIsExternalWebBrowser;
    }

    public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
        this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
    }
}
